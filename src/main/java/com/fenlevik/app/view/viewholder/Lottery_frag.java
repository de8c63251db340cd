package com.fenlevik.app.view.viewholder;

import android.widget.TextView;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the 积分抽奖 page (layout lottery_frag).
 */
public class Lottery_frag extends ViewHolder {

    public TextView integral_txt;
    public TextView result_txt;
    public TextView draw_btn;
}
