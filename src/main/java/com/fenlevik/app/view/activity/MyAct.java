package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.MyFrag;

/**
 * The "我的" service page: hosts MyFrag (chat, FAQ, cache, feedback, about, message centre).
 */
public class MyAct extends BasicFragmentActivity<MyFrag> {
}
