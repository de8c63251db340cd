package com.fenlevik.app.view.viewholder;

import android.widget.GridView;
import android.widget.TextView;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the "兑换加息券" page (layout mygold_frag).
 */
public class MyGold_frag extends ViewHolder {

    public TextView my_gold;
    public GridView jifen_gridview;
    public TextView exchange_btn;
}
