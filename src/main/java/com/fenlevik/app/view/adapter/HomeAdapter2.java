/*
 * Lists shop products with name, sold count, discounted price and a rounded cover. Tapping a row
 * opens ProductDetailAct with the item's id. The context passed in is used both for Glide and,
 * cast to Activity, for navigation, so it must be an Activity.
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
import com.fenlevik.app.bean.HomeBean2;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.view.activity.ProductDetailAct;
import com.fenlevik.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class HomeAdapter2 extends SuperBaseAdapter<HomeBean2.DataBean.ShopIndexBean> {
    Context context;

    public HomeAdapter2(Context context, List<HomeBean2.DataBean.ShopIndexBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean2.DataBean.ShopIndexBean item, int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_count = holder.getView(R.id.product_count);
        ImageView product_img = holder.getView(R.id.product_img);
        LinearLayout home_list_item_view = holder.getView(R.id.home_list_item_view);

        product_name.setText(item.getTitle());
        product_count.setText("已售" + item.getSold_num() + "件");
        // The price is prefixed with a full-width yen sign, so 9.9 shows as ￥9.9.
        product_price.setText("￥" + item.getDis_price());
        // A failed cover load shows product_null_icon instead.
        GlideApp.with(context)
                .load(item.getCover())
                .transform(new GlideRoundTransform(context, 3))
                .error(R.mipmap.product_null_icon)
                .into(product_img);
        // The whole row is the tap target. Each bind replaces the listener, so the id extra always
        // comes from the item the row currently shows.
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                ActivityUtils.push(((Activity) context), ProductDetailAct.class, intent);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int viewType, HomeBean2.DataBean.ShopIndexBean item) {
        // Every product uses home_list3, which must hold the five views looked up in convert.
        return R.layout.home_list3;
    }


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
