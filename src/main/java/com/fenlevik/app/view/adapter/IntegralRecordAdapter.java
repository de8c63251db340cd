/*
 * Binds each points record into a row. Its time is formatted with AppTools, and positive amounts
 * get a plus sign.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.IntegralRecordBean;
import com.fenlevik.app.utils.AppTools;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Points-record rows: what it was, when, and the signed amount ("+10", "-100").
 */
public class IntegralRecordAdapter extends SuperBaseAdapter<IntegralRecordBean.DataBean> {

    public IntegralRecordAdapter(Context context, List<IntegralRecordBean.DataBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralRecordBean.DataBean item, int position) {
        TextView title = holder.getView(R.id.record_title);
        TextView time = holder.getView(R.id.record_time);
        TextView amount = holder.getView(R.id.record_amount);
        title.setText(item.getTitle());
        // add_time goes straight to AppTools with a full date-and-time pattern.
        time.setText(AppTools.timestampTotime(item.getAdd_time(), "yyyy-MM-dd HH:mm"));
        // Only amounts above 0 get "+"; a negative one carries its own minus sign, and 0 shows as
        // "0".
        amount.setText((item.getAmount() > 0 ? "+" : "") + item.getAmount());
    }

    @Override
    protected int getItemViewLayoutId(int position, IntegralRecordBean.DataBean item) {
        return R.layout.integral_record_item;
    }
}
