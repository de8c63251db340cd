/*
 * Fills hot_act_item_view rows of a BaseQuickAdapter with an activity's title, its add time as a
 * year-month-day date and a rounded image loaded by Glide. The layout id is handed to the base
 * class in the constructor, and the base class calls convert for each row it binds.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevik.app.GlideApp;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.HotActBean;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.customview.GlideRoundTransform;

import java.util.List;

public class HotActAdapter extends BaseQuickAdapter<HotActBean.DataBean,BaseViewHolder>{
    OnItemExChangeClickListener onItemExChangeClickListener;
    private List<HotActBean.DataBean> data;
    private Context context;

    public HotActAdapter(@Nullable List<HotActBean.DataBean> data) {
        super(R.layout.hot_act_item_view,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotActBean.DataBean item) {
        // add_time is passed straight to AppTools.timestampTotime, which renders it with the
        // "yyyy-MM-dd" pattern.
        String time = AppTools.timestampTotime(item.getAdd_time(), "yyyy-MM-dd");
        helper.setText(R.id.news_title,item.getTitle());
        helper.setText(R.id.news_time,time);
        // mContext is the base adapter's context. nodata_img is shown when the image fails to
        // load.
        GlideApp.with(mContext).load(item.getImage()).transform(new GlideRoundTransform(context,5)).error(R.mipmap.nodata_img).into((ImageView) helper.getView(R.id.news_img));
    }


    public void setOnItemExChangeClickListener(OnItemExChangeClickListener onItemExChangeClickListener) {
        this.onItemExChangeClickListener = onItemExChangeClickListener;
    }

    public interface OnItemExChangeClickListener {
        void onClick(int pos);
    }

}
