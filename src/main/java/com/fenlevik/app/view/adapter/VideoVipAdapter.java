/*
 * Binds each membership option to a video_vip_itemview row with its name, title and 支付…元 price,
 * and keeps one selection in the parallel isClicks list. A tap clears every flag, sets the flag
 * for the tapped row, redraws all rows, and passes convert's position to the optional listener.
 * Each bind colours the price and background from that row's flag.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.VideoVipBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Video membership rows (site, term, price) with a single selection. Nothing is selected until the
 * first tap.
 */
public class VideoVipAdapter extends SuperBaseAdapter<VideoVipBean.DataBean> {
    private OnItemClickListener onItemClickListener;
    /**
     * Selection flags indexed like the data list; after a tap exactly one is true.
     */
    List<Boolean> isClicks = new ArrayList<>();

    /**
     * The same list object handed to the superclass, used here only for its size when padding
     * isClicks.
     */
    List<VideoVipBean.DataBean> data = new ArrayList<>();

    Context context;
    public VideoVipAdapter(Context context, List<VideoVipBean.DataBean> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, VideoVipBean.DataBean item, final int position) {
        RelativeLayout item_view = holder.getView(R.id.item_view);
        TextView vip_name = holder.getView(R.id.vip_name);
        TextView vip_title = holder.getView(R.id.vip_title);
        TextView vip_price = holder.getView(R.id.vip_price);

        // Appends one false per data item on every bind, so isClicks has at least data.size()
        // entries before the get below.
        for (int i=0;i<data.size();i++) {
            isClicks.add(false);
        }
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the holder at tap time, so it reflects where the row sits now rather
                // than where it was when bound.
                int clickPosition = holder.getLayoutPosition();
                for (int i=0;i<isClicks.size();i++) {
                    isClicks.set(i,false);
                }
                //getLayoutPosition=0的时候为头布局，所以数据要-1
                isClicks.set(clickPosition-1,true);
                notifyDataSetChanged();
                if (onItemClickListener != null) {onItemClickListener.onItemClick(position);}
            }
        });
        // Selected rows get the zhuti_org price colour and the rec_yellow_bg2 background. All
        // others get color_999999 and bg_gray_rec_5, so both branches reset a recycled row.
        if(isClicks.get(position)){
            vip_price.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.rec_yellow_bg2));
        }else{
            vip_price.setTextColor(context.getResources().getColor(R.color.color_999999));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rec_5));
        }
        vip_name.setText(item.getName());
        vip_title.setText(item.getTitle());
        // A dis_price of 30 gives 支付30元.
        vip_price.setText("支付" + item.getDis_price() + "元");
    }

    @Override
    protected int getItemViewLayoutId(int position, VideoVipBean.DataBean item) {
        return R.layout.video_vip_itemview;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
