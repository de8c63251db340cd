package com.fenlevik.app.view.viewholder;

import android.widget.TextView;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the 充值成功 page (layout rechargesucceed_frag).
 */
public class RechargeSucceed_frag extends ViewHolder {

    public TextView money_txt;
    public TextView done_btn;
    public TextView record_btn;
}
