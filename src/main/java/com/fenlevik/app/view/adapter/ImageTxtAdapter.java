/*
 * Shows question-and-answer categories as rows with a title and an image, and opens
 * QuestionAnwserDetaiAct for the row that is tapped. Each row's click handler navigates directly,
 * passing the item's id as class_id along with its title. There is no login check. The context is
 * cast to Activity for navigation, so it must be one.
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
import com.fenlevik.app.bean.QuestionAnwserBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.view.activity.QuestionAnwserDetaiAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

//首页图标解释文字
public class ImageTxtAdapter extends SuperBaseAdapter<QuestionAnwserBean.DataBean> {

    private OnItemClickListener onItemClickListener;
    Context context;
    public ImageTxtAdapter(Context context, List<QuestionAnwserBean.DataBean> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final QuestionAnwserBean.DataBean item,final int position) {
         TextView text=holder.getView(R.id.text);
         ImageView img=holder.getView(R.id.img);
         LinearLayout item_view=holder.getView(R.id.item_view);


         text.setText(item.getTitle());
        // Glide loads the pics value into the image, with nodata_img shown if loading fails.
        GlideApp.with(context).load(item.getPics()).error(R.mipmap.nodata_img).into(img);

        // A fresh handler is set on every bind, so a recycled row always opens the item it
        // currently shows.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("class_id",item.getId());
                intent.putExtra("title",item.getTitle());
                ActivityUtils.push((Activity) context, QuestionAnwserDetaiAct.class,intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, QuestionAnwserBean.DataBean item) {
        return R.layout.img_txt_item_view;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
