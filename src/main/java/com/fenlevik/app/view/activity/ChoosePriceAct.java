package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.ChoosePriceFrag;

/**
 * 选择充值金额界面
 */
public class ChoosePriceAct extends BasicFragmentActivity<ChoosePriceFrag>{
}
