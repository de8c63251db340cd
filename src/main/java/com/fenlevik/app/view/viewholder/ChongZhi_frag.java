/*
 * Holds seven public view fields, three LinearLayouts and four TextViews, for the recharge page;
 * it declares no methods, leaving behavior to ViewHolder and its users.
 */
package com.fenlevik.app.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the 充值 page (layout chongzhi_frag).
 */
public class ChongZhi_frag extends ViewHolder {

    public TextView balance_txt;
    public LinearLayout price_view;
    public TextView price_txt;
    public LinearLayout weixin_view;
    public LinearLayout alipay_view;
    public TextView pay_type_txt;
    public TextView recharge_btn;
}
