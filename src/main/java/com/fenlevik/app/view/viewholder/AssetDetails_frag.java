/*
 * Holds four TextViews and the RecyclerView huikuan_list as public fields; it has no methods, so
 * all behavior comes from ViewHolder and the screens using it.
 */
package com.fenlevik.app.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the 资产详情 page (layout assetdetails_frag).
 */
public class AssetDetails_frag extends ViewHolder {

    public TextView total_txt;
    public TextView able_txt;
    public TextView frozen_txt;
    public TextView history_txt;
    public RecyclerView huikuan_list;
}
