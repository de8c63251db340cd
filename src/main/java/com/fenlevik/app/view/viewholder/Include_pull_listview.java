package com.fenlevik.app.view.viewholder;

import com.fenlevik.app.framework.reflection.ViewHolder;
import com.fenlevik.app.utils.library.PullToRefreshListView;

/**
 * A page holding one pull-to-refresh list (layout include_pull_listview).
 */
public class Include_pull_listview extends ViewHolder {

    public PullToRefreshListView pl_listview;
}
