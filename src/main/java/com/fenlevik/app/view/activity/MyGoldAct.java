/*
 * Declares no members, so it runs only what BasicFragmentActivity does with MyGoldFrag.
 */
package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.MyGoldFrag;

public class MyGoldAct extends BasicFragmentActivity<MyGoldFrag> {
}
