// Stand-in for superrecycleview's SuperBaseAdapter (com.superrecycleview.superlibrary.adapter),
// written for this project: a list adapter over mData whose rows come from the layout that
// getItemViewLayoutId names and are filled by convert, with optional header views above the data.
// Adapter positions: the header views first, then the data; getItemCount counts both. In a
// SuperRecyclerView the whole adapter sits one position below the list's refresh header.
package com.superrecycleview.superlibrary.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE + 100;

    public List<T> mData;
    private final Context context;
    private final List<View> headerViews = new ArrayList<>();

    public SuperBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.mData = data;
    }

    /**
     * Binds one data row; position is the index in mData.
     */
    protected abstract void convert(BaseViewHolder holder, T item, int position);

    /**
     * The row layout for the item at this index in mData.
     */
    protected abstract int getItemViewLayoutId(int position, T item);

    /**
     * Adds a view shown above the data, below the headers added before it.
     */
    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + (mData == null ? 0 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return HEADER_TYPE_BASE + position;
        }
        int index = position - headerViews.size();
        return getItemViewLayoutId(index, mData.get(index));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int header = viewType - HEADER_TYPE_BASE;
        if (header >= 0 && header < headerViews.size()) {
            View view = headerViews.get(header);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(view);
        }
        Context inflaterContext = context != null ? context : parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(inflaterContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headerViews.size()) {
            return;
        }
        int index = position - headerViews.size();
        convert(holder, mData.get(index), index);
    }

    /**
     * The number of header views, for a list that lays them out across its full width.
     */
    public int getHeaderViewCount() {
        return headerViews.size();
    }
}
