/*
 * Binds each news item into a row and makes the row open WebViewMarkAct. The page gets a details
 * address built from the item's id, plus the item's title. The constructor's context is kept for
 * that navigation, and it must be an Activity.
 */
package com.fenlevik.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.MessageBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.activity.WebViewMarkAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * News rows of MessageActivity: title, intro and date. Tapping a row opens the item's page.
 */
public class MessageAdapter extends SuperBaseAdapter<MessageBean.DataBean> {

    /**
     * Cast to Activity on each tap, so an adapter built with another kind of Context throws
     * ClassCastException when a row is tapped.
     */
    Context context;

    public MessageAdapter(Context context, List<MessageBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MessageBean.DataBean item, int position) {
        TextView news_title = holder.getView(R.id.news_title);
        TextView news_intro_txt = holder.getView(R.id.news_intro_txt);
        TextView news_time = holder.getView(R.id.news_time);
        LinearLayout item_view = holder.getView(R.id.item_view);

        news_title.setText(item.getTitle());
        news_intro_txt.setText(item.getContent());
        // create_time must be a string of digits, or parseLong throws NumberFormatException while
        // the row is bound.
        news_time.setText(AppTools.timestampTotime(Long.parseLong(item.getCreate_time()), "yyyy-MM-dd HH:mm"));
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details address carries the item's id as its query value, so each row opens
                // its own page; the title goes along as the "title" extra.
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.service.example/v1/find/news_details?id=" + item.getId());
                intent.putExtra("title", item.getTitle());
                ActivityUtils.push((Activity) context, WebViewMarkAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, MessageBean.DataBean item) {
        return R.layout.message_list_item;
    }
}
