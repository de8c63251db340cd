package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.RepaymentFrag;

/**
 * 我要还款
 */
public class RepaymentAct extends BasicFragmentActivity<RepaymentFrag> {


}
