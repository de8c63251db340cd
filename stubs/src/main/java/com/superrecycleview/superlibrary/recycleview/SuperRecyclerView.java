// Stand-in for superrecycleview's SuperRecyclerView (com.superrecycleview.superlibrary.recycleview),
// written for this project: a RecyclerView that wraps the adapter it is given between a refresh
// header (always wrapped position 0, so a row's data index is getLayoutPosition() - 1 when the
// adapter has no header views) and, while load-more is enabled, a load-more footer (the last
// position). A pull down at the top of the list, with refresh enabled, calls onRefresh; a scroll
// that comes to rest with the last row on screen, with load-more enabled, calls onLoadMore.
// completeRefresh and completeLoadMore hide the indicators again. With a GridLayoutManager that
// still has its default span lookup, the refresh header, the adapter's header views and the
// footer take the full width.
package com.superrecycleview.superlibrary.recycleview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

public class SuperRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 1;

    private LoadingListener loadingListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private WrapAdapter wrapAdapter;

    /** The header view now on screen, and how far it is pulled open (0 = closed). */
    private View headerView;
    private int headerHeight;
    private View footerView;

    private float lastTouchY = -1;

    public SuperRecyclerView(Context context) {
        super(context);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        if (!enabled) {
            refreshing = false;
            setHeaderHeight(0);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (loadMoreEnabled == enabled) {
            return;
        }
        loadMoreEnabled = enabled;
        loadingMore = false;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Accepted for the callers; this stand-in has one refresh indicator.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * Accepted for the callers; this stand-in has one load-more indicator.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void completeRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void completeLoadMore() {
        loadingMore = false;
        showFooter();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        useFullWidthSpans();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        useFullWidthSpans();
    }

    private void useFullWidthSpans() {
        if (!(getLayoutManager() instanceof GridLayoutManager) || wrapAdapter == null) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        if (!(grid.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup)) {
            return;
        }
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return wrapAdapter.isFullWidth(position) ? grid.getSpanCount() : 1;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastTouchY < 0) {
            lastTouchY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastTouchY;
                lastTouchY = e.getRawY();
                if (refreshEnabled && !refreshing && loadingListener != null && atTop()
                        && (dy > 0 || headerHeight > 0)) {
                    setHeaderHeight(Math.max(0, headerHeight + (int) (dy / 2)));
                    if (headerHeight > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastTouchY = -1;
                if (!refreshing && headerHeight > 0) {
                    if (headerHeight >= refreshHeight() && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        refreshing = true;
                        setHeaderHeight(refreshHeight());
                        loadingListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !loadMoreEnabled || loadingMore || refreshing
                || loadingListener == null) {
            return;
        }
        if (atEnd()) {
            loadingMore = true;
            showFooter();
            loadingListener.onLoadMore();
        }
    }

    /**
     * Whether the refresh header is on screen at the top, i.e. the list is scrolled to its start.
     */
    private boolean atTop() {
        View header = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(0);
        return header != null && header.getTop() >= getPaddingTop();
    }

    /**
     * Whether the last row before the load-more footer is on screen.
     */
    private boolean atEnd() {
        return getLayoutManager().findViewByPosition(wrapAdapter.getItemCount() - 2) != null;
    }

    private int refreshHeight() {
        return (int) (50 * getResources().getDisplayMetrics().density);
    }

    private void setHeaderHeight(int height) {
        headerHeight = height;
        if (headerView != null) {
            bindHeader(headerView);
        }
    }

    private void bindHeader(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = headerHeight;
        view.setLayoutParams(params);
        ((LinearLayout) view).getChildAt(0).setVisibility(refreshing ? VISIBLE : GONE);
        ((TextView) ((LinearLayout) view).getChildAt(1)).setText(
                refreshing ? "正在刷新..." : headerHeight >= refreshHeight() ? "松开刷新" : "下拉刷新");
    }

    private void showFooter() {
        if (footerView != null) {
            bindFooter(footerView);
        }
    }

    private void bindFooter(View view) {
        view.setVisibility(loadingMore ? VISIBLE : GONE);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = loadingMore ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        view.setLayoutParams(params);
    }

    private LinearLayout indicator(String text) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        layout.setPadding(0, padding, 0, padding);
        ProgressBar progress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        layout.addView(progress);
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.parseColor("#999999"));
        label.setPadding(padding, 0, 0, 0);
        layout.addView(label);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return layout;
    }

    /**
     * Puts the refresh header before the given adapter's positions and the load-more footer
     * after them, and passes the adapter's change notices on with that shift.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + 1 + i, toPosition + 1 + i);
                }
            }
        };

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(observer);
        }

        void release() {
            adapter.unregisterAdapterDataObserver(observer);
        }

        boolean isFooter(int position) {
            return loadMoreEnabled && position == getItemCount() - 1;
        }

        boolean isFullWidth(int position) {
            if (position == 0 || isFooter(position)) {
                return true;
            }
            return adapter instanceof SuperBaseAdapter
                    && position - 1 < ((SuperBaseAdapter) adapter).getHeaderViewCount();
        }

        @Override
        public int getItemCount() {
            return 1 + adapter.getItemCount() + (loadMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new ViewHolder(indicator("下拉刷新")) {
                };
            }
            if (viewType == TYPE_LOAD_MORE_FOOTER) {
                return new ViewHolder(indicator("正在加载...")) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position == 0) {
                headerView = holder.itemView;
                bindHeader(headerView);
            } else if (isFooter(position)) {
                footerView = holder.itemView;
                bindFooter(footerView);
            } else {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
