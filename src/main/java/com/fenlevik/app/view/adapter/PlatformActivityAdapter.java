/*
 * Binds each platform activity to one home_platform_activity_item cell. The title goes into the
 * text view, and Glide loads the image URL with rounded corners, falling back to the no-data
 * picture when loading fails.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlevik.app.GlideApp;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.HomeBean2;
import com.fenlevik.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 平台活动: the home page's horizontal row of platform activities, an image with its title each.
 */
public class PlatformActivityAdapter extends SuperBaseAdapter<HomeBean2.DataBean.PlatformActivity> {
    /**
     * Kept from the constructor because convert needs a Context for each Glide request it starts.
     */
    Context context;

    public PlatformActivityAdapter(Context context, List<HomeBean2.DataBean.PlatformActivity> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean2.DataBean.PlatformActivity item, int position) {
        ImageView activity_img = holder.getView(R.id.activity_img);
        TextView activity_title = holder.getView(R.id.activity_title);
        activity_title.setText(item.getTitle());
        // Passes a rounding radius of 5 to GlideRoundTransform along with the context. A failed
        // load shows nodata_img instead of leaving the cell blank.
        GlideApp.with(context)
                .load(item.getImages())
                .transform(new GlideRoundTransform(context, 5))
                .error(R.mipmap.nodata_img)
                .into(activity_img);
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.PlatformActivity item) {
        return R.layout.home_platform_activity_item;
    }
}
