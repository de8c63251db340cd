package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.RechargeRecordFrag;

/**
 * Class Note:充值记录
 */

public class RechargeRecordAct extends BasicFragmentActivity<RechargeRecordFrag> {
}
