package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.ForgetPwdFrag;

/**
 * Screen that hosts ForgetPwdFrag (忘记交易密码) through BasicFragmentActivity; it adds nothing of
 * its own.
 */
public class ForgetPwdAct extends BasicFragmentActivity<ForgetPwdFrag> {
}
