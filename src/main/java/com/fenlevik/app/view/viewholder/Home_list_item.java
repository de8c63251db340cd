/*
 * Holds the row's seven TextViews and its ProgressBar as public fields, one set per row; the class
 * declares no methods, so filling them is up to the code that uses the holder.
 */
package com.fenlevik.app.view.viewholder;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * A "hot" row of the home product list (layout home_list_item).
 */
public class Home_list_item extends ViewHolder {

    public TextView home_pro_type;
    public TextView home_item_type;
    public TextView product_act_txt1;
    public TextView product_act_txt2;
    public TextView home_item_apr;
    public TextView home_item_qixian;
    public TextView rest_ketou_money;
    public ProgressBar home_progress;
}
