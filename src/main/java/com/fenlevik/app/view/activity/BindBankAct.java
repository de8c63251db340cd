package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.BindBankFrag;

/**
 * 绑定银行卡
 */
public class BindBankAct extends BasicFragmentActivity<BindBankFrag> {
}
