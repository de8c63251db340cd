package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.BaoZhangFrag;

/**
 * 保障
 */
public class BaoZhangAct extends BasicFragmentActivity<BaoZhangFrag> {

}
