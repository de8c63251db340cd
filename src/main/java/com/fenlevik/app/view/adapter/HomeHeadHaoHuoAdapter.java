/*
 * Binds featured shop items to a fixed layout with an image and a title, and reports row taps by
 * position to a listener set from outside. No navigation happens here; the caller decides what a
 * tap does.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlevik.app.GlideApp;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.HomeBean2;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeHeadHaoHuoAdapter extends SuperBaseAdapter<HomeBean2.DataBean.ShopPinBean> {
    Context context;
    List<HomeBean2.DataBean.ShopPinBean> haohuoList = new ArrayList<>();

    public HomeHeadHaoHuoAdapter(Context context, List<HomeBean2.DataBean.ShopPinBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean2.DataBean.ShopPinBean item, final int position) {
        ImageView img = holder.getView(R.id.img);
        TextView title = holder.getView(R.id.title);
        LinearLayout item_view = holder.getView(R.id.item_view);
        // No rounding transform is applied here, and nodata_img shows when loading fails.
        GlideApp.with(context)
                .load(item.getImages())
                .error(R.mipmap.nodata_img)
                .into(img);
        title.setText(item.getTitle());
        // The position is the one passed when the row was bound, and each bind sets a fresh
        // listener. With no listener set, the tap is ignored.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int viewType, HomeBean2.DataBean.ShopPinBean item) {
        // All items share home_haohuo_item_view regardless of viewType.
        return R.layout.home_haohuo_item_view;
    }


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
