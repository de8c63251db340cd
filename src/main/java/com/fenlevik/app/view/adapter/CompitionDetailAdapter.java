/*
 * Binds each plan of a match into a row of four text fields. The price is shown as points and the
 * creation time as month-day hour:minute.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.CompitionDetailBean;
import com.fenlevik.app.utils.AppTools;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Plan rows of a match (CompitionDetailAct): title, author, price in points and date.
 */
public class CompitionDetailAdapter extends SuperBaseAdapter<CompitionDetailBean.DataBean.ListBean> {

    public CompitionDetailAdapter(Context context, List<CompitionDetailBean.DataBean.ListBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompitionDetailBean.DataBean.ListBean item, int position) {
        TextView plan_title = holder.getView(R.id.plan_title);
        TextView plan_author = holder.getView(R.id.plan_author);
        TextView plan_price = holder.getView(R.id.plan_price);
        TextView plan_time = holder.getView(R.id.plan_time);

        plan_title.setText(item.getTitle());
        plan_author.setText(item.getNickname());
        // A price of 20 shows as "20积分".
        plan_price.setText(item.getPrice() + "积分");
        // create_time arrives as a string of digits; parseLong throws NumberFormatException on
        // anything else, and AppTools formats the number with the given pattern.
        plan_time.setText(AppTools.timestampTotime(Long.parseLong(item.getCreate_time()), "MM-dd HH:mm"));
    }

    @Override
    protected int getItemViewLayoutId(int position, CompitionDetailBean.DataBean.ListBean item) {
        return R.layout.compition_detail_item;
    }
}
