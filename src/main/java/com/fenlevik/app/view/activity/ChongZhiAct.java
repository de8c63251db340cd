package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.ChongZhiFrag;

/**
 * 充值界面
 */
public class ChongZhiAct extends BasicFragmentActivity<ChongZhiFrag> {

}
