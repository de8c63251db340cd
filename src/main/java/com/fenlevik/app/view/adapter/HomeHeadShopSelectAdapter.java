/*
 * Shows a list of image URLs as rounded pictures loaded with Glide, and sets each picture's height
 * from the list length and its position. Taps are reported to a listener by position. That
 * listener is optional: it is set through setOnItemClickListener, and taps made before it is set,
 * or while it is null, do nothing.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenlevik.app.GlideApp;
import com.fenlevik.app.R;
import com.fenlevik.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class HomeHeadShopSelectAdapter extends SuperBaseAdapter<String> {

    private OnItemClickListener onItemClickListener;
    Context context;
    public HomeHeadShopSelectAdapter(Context context, List<String> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final String item, final int position) {
        final ImageView news_img=holder.getView(R.id.news_img);

        // Each string is used as the image source, with corner radius 5 through
        // GlideRoundTransform and loadfaild_img shown if loading fails.
        GlideApp.with(context).load(item).transform(new GlideRoundTransform(context,5)).error(R.mipmap.loadfaild_img).into(news_img);
        // The cast requires the image's parent in img_item_view to be a LinearLayout; any other
        // parent gives a ClassCastException here.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) news_img.getLayoutParams();

        // With more than two images the first is 400 and the rest 300, in raw pixels. With two or
        // fewer each gets the layout's own height back.
        if(mData.size()>2){
            if(position==0){
                layoutParams.height=400;
                news_img.setLayoutParams(layoutParams);
            }else {
                layoutParams.height=300;
                news_img.setLayoutParams(layoutParams);
            }
        }else {
            // Every branch sets a height because holders are recycled: a holder sized 400 earlier
            // must be reset once the list drops to two items.
            layoutParams.height=context.getResources().getDimensionPixelSize(R.dimen.img_item_height);
            news_img.setLayoutParams(layoutParams);
        }
       news_img.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (onItemClickListener != null) {
                   // The position passed is the one captured when this row was bound.
                   onItemClickListener.onItemClick(position);
               }
           }
       });
    }
    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.img_item_view;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
