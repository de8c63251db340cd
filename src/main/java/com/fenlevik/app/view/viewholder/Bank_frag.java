package com.fenlevik.app.view.viewholder;

import android.widget.TextView;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the 我的银行卡 page (layout bank_frag).
 */
public class Bank_frag extends ViewHolder {

    public TextView bank_name;
    public TextView card_no;
    public TextView account_type;
    public TextView role_type;
}
