/*
 * Binds each mall product to a home_list3 row: name, discounted price, original price labelled 原价,
 * and a cover loaded through Glide with a rounded corner radius of 3. Tapping the row builds an
 * Intent carrying the product id under the key id. It then starts ProductDetailAct through
 * ActivityUtils.push, which requires the stored context to be an Activity.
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
import com.fenlevik.app.bean.ShopBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.view.activity.ProductDetailAct;
import com.fenlevik.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * The mall's product grid (home_list3 rows under the mall header); tapping a row opens the product
 * detail screen.
 */
public class ShopAdapter extends SuperBaseAdapter<ShopBean.DataBean.ShopIndexBean> {
    /**
     * The same context given to the superclass, stored here for the Glide requests and for the
     * Activity cast in the click handler.
     */
    Context context;

    /**
     * The context must be an Activity: the click handler casts it for ActivityUtils.push.
     */
    public ShopAdapter(Context context, List<ShopBean.DataBean.ShopIndexBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopBean.DataBean.ShopIndexBean item, int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_count = holder.getView(R.id.product_count);
        ImageView product_img = holder.getView(R.id.product_img);
        LinearLayout home_list_item_view = holder.getView(R.id.home_list_item_view);

        product_name.setText(item.getTitle());
        // dis_price is shown as the selling price and price as the original. For dis_price 59 and
        // price 99, the row reads ￥59 and 原价￥99.
        product_price.setText("￥" + item.getDis_price());
        product_count.setText("原价￥" + item.getPrice());
        // A failed cover load shows product_null_icon.
        GlideApp.with(context)
                .load(item.getCover())
                .transform(new GlideRoundTransform(context, 3))
                .error(R.mipmap.product_null_icon)
                .into(product_img);
        // The listener captures the final item, so each bind attaches the id of the product this
        // recycled row currently shows.
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The product id travels under the extra key id, with whatever type getId returns.
                intent.putExtra("id", item.getId());
                ActivityUtils.push(((Activity) context), ProductDetailAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ShopBean.DataBean.ShopIndexBean item) {
        return R.layout.home_list3;
    }
}
