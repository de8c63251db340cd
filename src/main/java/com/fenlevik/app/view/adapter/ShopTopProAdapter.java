/*
 * Binds each product category to a shop_top_pro_item cell: the category title, plus its image
 * loaded by Glide, with nodata_img shown when the load fails. No click handling is set on the
 * cells here.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlevik.app.GlideApp;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.ShopBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * The mall's product categories, five to a row: an icon and a name each.
 */
public class ShopTopProAdapter extends SuperBaseAdapter<ShopBean.DataBean.ProClassBean> {
    /**
     * Held for the Glide call in convert.
     */
    Context context;

    public ShopTopProAdapter(Context context, List<ShopBean.DataBean.ProClassBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopBean.DataBean.ProClassBean item, int position) {
        ImageView pro_img = holder.getView(R.id.pro_img);
        TextView pro_title = holder.getView(R.id.pro_title);
        pro_title.setText(item.getTitle());
        // Loaded without any transform, so each icon keeps its own shape.
        GlideApp.with(context).load(item.getImages()).error(R.mipmap.nodata_img).into(pro_img);
    }

    @Override
    protected int getItemViewLayoutId(int position, ShopBean.DataBean.ProClassBean item) {
        return R.layout.shop_top_pro_item;
    }
}
