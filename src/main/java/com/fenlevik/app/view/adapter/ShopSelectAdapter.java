/*
 * Binds each loaded product to a shop_select_item cell with its cover, title and a combined price
 * line. Tapping a cell opens ProductDetailAct with the product id. Unlike ShopAdapter, no rounding
 * transform is applied to the cover.
 */
package com.fenlevik.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlevik.app.GlideApp;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.ProductLoadMoreBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.view.activity.ProductDetailAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Product cells of the mall list (ShopSelectAct): picture, title and prices. Tapping a cell opens
 * the product.
 */
public class ShopSelectAdapter extends SuperBaseAdapter<ProductLoadMoreBean.DataBean> {

    /**
     * Must be an Activity, because the click handler casts it for ActivityUtils.push; a
     * non-Activity context throws ClassCastException on tap.
     */
    Context context;

    public ShopSelectAdapter(Context context, List<ProductLoadMoreBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProductLoadMoreBean.DataBean item, int position) {
        ImageView product_img = holder.getView(R.id.product_img);
        TextView product_title = holder.getView(R.id.product_title);
        TextView product_price = holder.getView(R.id.product_price);
        LinearLayout item_view = holder.getView(R.id.item_view);

        // A failed load falls back to nodata_img.
        GlideApp.with(context).load(item.getCover()).error(R.mipmap.nodata_img).into(product_img);
        product_title.setText(item.getTitle());
        // Both prices share one text view, separated by two spaces: dis_price 59 and price 99 give
        // ¥59  原价¥99.
        product_price.setText("¥" + item.getDis_price() + "  原价¥" + item.getPrice());
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The id is sent under the key id, the same extra ShopAdapter uses for the detail
                // screen.
                intent.putExtra("id", item.getId());
                ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ProductLoadMoreBean.DataBean item) {
        return R.layout.shop_select_item;
    }
}
