/*
 * Ties BasicFragmentActivity to SelectFrag as its type argument, adding no members.
 */
package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.SelectFrag;

public class SelectAct extends BasicFragmentActivity<SelectFrag> {


}
