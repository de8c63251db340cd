package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.RechargeSucceedFrag;

/**
 * 充值成功
 */

public class RechargeSucceedAct extends BasicFragmentActivity<RechargeSucceedFrag> {
}
