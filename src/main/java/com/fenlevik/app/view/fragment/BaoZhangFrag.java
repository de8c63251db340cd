package com.fenlevik.app.view.fragment;

import android.os.Bundle;

import com.fenlevik.app.view.viewholder.BaoZhang_frag;

/**
 * 安全保障: a static page on how the account's money is kept (bank custody, real-name account,
 * custody password).
 */
public class BaoZhangFrag extends BasicFragment<BaoZhang_frag> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "安全保障", null);
    }
}
