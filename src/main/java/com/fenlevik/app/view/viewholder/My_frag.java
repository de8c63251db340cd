package com.fenlevik.app.view.viewholder;

import android.view.View;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the "我的" page (layout my_frag).
 */
public class My_frag extends ViewHolder {

    public View my_fuwu;
    public View my_wenti;
    public View my_huancun;
    public View my_fangui;
    public View my_guanyu;
}
