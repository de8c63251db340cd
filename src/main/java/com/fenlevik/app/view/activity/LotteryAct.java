/*
 * Hosts LotteryFrag inside BasicFragmentActivity and adds nothing of its own.
 */
package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.LotteryFrag;

public class LotteryAct extends BasicFragmentActivity<LotteryFrag> {

}
