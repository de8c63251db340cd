/*
 * Sets up the about screen, whose only work after the base class setup is to set the header title
 * shown to the user.
 */
package com.fenlevik.app.view.fragment;

import android.os.Bundle;

import com.fenlevik.app.view.viewholder.GuanYu_frag;

/**
 * function: 关于界面
 */

public class GuanYuFrag extends BasicFragment<GuanYu_frag> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "关于我们", null);
    }
}
