/*
 * Hosts BankFrag through BasicFragmentActivity and adds no behaviour of its own.
 */
package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.BankFrag;

public class BankAct extends BasicFragmentActivity<BankFrag> {


}
