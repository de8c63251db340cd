/*
 * Feeds a RecyclerView with video entries. onCreateViewHolder inflates a row, and MyViewHolder
 * looks up its image and title views once. onBindViewHolder then fills them for each position,
 * loading the cover through GlideApp with GlideRoundTransform and falling back to nodata_img when
 * loading fails.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlevik.app.GlideApp;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.FuliBean;
import com.fenlevik.app.view.customview.GlideRoundTransform;

import java.util.List;

/**
 * The welfare page's horizontal list of video memberships: a cover and a title each.
 */
public class FuliHeadAdapter extends RecyclerView.Adapter<FuliHeadAdapter.MyViewHolder> {
    /**
     * May be null, in which case getItemCount reports 0 rows and no bind happens.
     */
    private List<FuliBean.DataBean.VideoBean> mList;
    private Context context;

    public FuliHeadAdapter(List<FuliBean.DataBean.VideoBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, since RecyclerView adds the row view
        // itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.fuli_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FuliBean.DataBean.VideoBean item = mList.get(position);
        holder.video_title.setText(item.getTitle());
        // The load is tied to the adapter's context, and error() puts nodata_img into the image
        // view when the cover fails to load.
        GlideApp.with(context)
                .load(item.getImages())
                .transform(new GlideRoundTransform(context, 5))
                .error(R.mipmap.nodata_img)
                .into(holder.video_img);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Keeps the two views found once per inflated row, so each bind skips findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView video_img;
        TextView video_title;

        MyViewHolder(View itemView) {
            super(itemView);
            video_img = itemView.findViewById(R.id.video_img);
            video_title = itemView.findViewById(R.id.video_title);
        }
    }
}
