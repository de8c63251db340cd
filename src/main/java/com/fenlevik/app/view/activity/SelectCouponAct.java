package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.SelectCouponFrag;

/**
 * 选择优惠券
 */
public class SelectCouponAct extends BasicFragmentActivity<SelectCouponFrag> {


}
