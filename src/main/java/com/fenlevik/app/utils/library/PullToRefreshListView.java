/*
 * Fills PullToRefreshBase with a ListView. The list's unselectable header row carries the
 * pull-down indicator. The two readiness checks tell the base class whether the list sits at its
 * very top or very bottom, so it knows when a drag starts a pull. The adapter, empty-view and
 * click-listener setters pass straight to the inner list.
 */
package com.fenlevik.app.utils.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A pull-to-refresh ListView. Its refresh indicator is the list's one header row, so item
 * positions passed to listeners are one past the adapter index.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // Passing false makes the header row unselectable, and it takes position 0 ahead of the
        // adapter's rows.
        listView.addHeaderView(headerLayout, null, false);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        // Ready when position 0, the header row, is visible and its top is not above the top
        // padding. A list with no children counts as ready.
        return listView.getFirstVisiblePosition() == 0
                && (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        int count = listView.getChildCount();
        // getCount includes the header, so with 10 items it is 11 and position 10 must be visible.
        // The last child must also end within the bottom padding.
        return listView.getLastVisiblePosition() == listView.getCount() - 1
                && (count == 0 || listView.getChildAt(count - 1).getBottom() <= listView.getHeight() - listView.getPaddingBottom());
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}
