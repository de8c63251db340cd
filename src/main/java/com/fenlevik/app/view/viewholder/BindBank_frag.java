/*
 * Holds two LinearLayout rows and three TextViews, including next_btn, as public fields; it
 * declares no methods, so behavior lives in ViewHolder and its users.
 */
package com.fenlevik.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the 绑定银行卡 page (layout bindbank_frag).
 */
public class BindBank_frag extends ViewHolder {

    public LinearLayout account_type_view;
    public TextView account_type_txt;
    public LinearLayout role_type_view;
    public TextView role_type_txt;
    public TextView next_btn;
}
