package com.fenlevik.app.view.viewholder;

import android.widget.ListView;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the choice list page (layout select_frag).
 */
public class Select_frag extends ViewHolder {

    public ListView select_list;
}
