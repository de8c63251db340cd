package com.fenlevik.app.view.viewholder;

import android.widget.ListView;
import android.widget.TextView;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the 我要还款 page (layout repayment_frag).
 */
public class Repayment_frag extends ViewHolder {

    public TextView total_due;
    public ListView due_list;
    public TextView nodata_txt;
}
