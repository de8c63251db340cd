/*
 * Binds home carousel entries to a layout chosen by the caller through BaseQuickAdapter. Its
 * convert step fills no views, so each row shows the layout as inflated. A position-based
 * exchange-click listener can be stored through the setter.
 */
package com.fenlevik.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevik.app.bean.HomeBean;

import java.util.List;

public class FindFragAdapter extends BaseQuickAdapter<HomeBean.DataBean.CarouselBean, BaseViewHolder> {


    public FindFragAdapter(int layoutResId, @Nullable List<HomeBean.DataBean.CarouselBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.CarouselBean item) {

    }

    /**
     * Callback that takes the position of the row that was acted on.
     */
    public interface OnItemExChangeClickListener {
        public void onClick(int position);
    }

    OnItemExChangeClickListener onItemExChangeClickListener;

    public void setOnItemExChangeClickListener(OnItemExChangeClickListener onItemExChangeClickListener) {
        this.onItemExChangeClickListener = onItemExChangeClickListener;
    }
}
