package com.fenlevik.app.view.activity;

import com.fenlevik.app.view.fragment.AssetDetailsFrag;

/**
 * 资产详情
 */
public class AssetDetailsAct extends BasicFragmentActivity<AssetDetailsFrag>{
}
