package com.fenlevik.app.view.viewholder;

import android.widget.ListView;
import android.widget.TextView;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the 充值记录 page (layout rechargerecord_frag).
 */
public class RechargeRecord_frag extends ViewHolder {

    public ListView record_list;
    public TextView nodata_txt;
}
