/*
 * Shows news entries as rows with a title and a formatted creation time, and opens a web view
 * screen for the tapped entry. For each non-null item, convert formats the item's timestamp
 * through AppTools and sets the title. On tap it starts WebViewMarkAct through ActivityUtils,
 * passing a details URL built from the item id and the title as extras.
 */
package com.fenlevik.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.FindBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.activity.WebViewMarkAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class NewsAdapter extends SuperBaseAdapter<FindBean.DataBean.NewsBean> {
    private OnItemDeleteListener onItemDeleteListener;

    Context context;
    public NewsAdapter(Context context, List<FindBean.DataBean.NewsBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final FindBean.DataBean.NewsBean item, int position) {
        TextView news_title = holder.getView(R.id.news_title);
        TextView news_intro_txt = holder.getView(R.id.news_intro_txt);
        LinearLayout item_view = holder.getView(R.id.item_view);

        if(item !=null){
            // create_time arrives as a string and must hold a whole number. Long.parseLong throws
            // NumberFormatException for empty or non-numeric text, which stops binding of this
            // row. The pattern yields year-month-day followed by hours and minutes.
            String totime = AppTools.timestampTotime(Long.parseLong(item.getCreate_time()), "yyyy-MM-dd HH:mm");
            news_title.setText(item.getTitle());
            news_intro_txt.setText(totime);

            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras keys url and title are what the target screen receives. The url
                    // ends with the item id appended as a query parameter.
                    Intent intent = new Intent();
                    intent.putExtra("url","https://api.fuel-app.example/v1/find/news_details?id="+item.getId());
                    intent.putExtra("title",item.getTitle());
                    // The adapter's context must be an Activity because it is cast here to start
                    // the next screen. An application context would throw ClassCastException on
                    // tap.
                    ActivityUtils.push((Activity) context, WebViewMarkAct.class, intent);
                }
            });
        }


    }

    @Override
    protected int getItemViewLayoutId(int position, FindBean.DataBean.NewsBean item) {
        return R.layout.news_list_item;
    }

    public interface OnItemDeleteListener {
        void onDeleteClick(int position);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

}
