package com.fenlevik.app.view.viewholder;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * A "new" row of the home product list (layout home_list_item_new).
 */
public class Home_list_item_new extends ViewHolder {

    public TextView home_item_apr;
    public TextView home_item_qixian;
    public TextView home_item_qitou;
    public ProgressBar home_progress;
}
