package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.GuanYuFrag;

/**
 * 关于我们: hosts GuanYuFrag.
 */
public class GuanYuAct extends BasicFragmentActivity<GuanYuFrag> {
}
