/*
 * Binds each coupon into a row. It picks the value to show by coupon type and turns the end time
 * and used status into text.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyRewardBean;
import com.fenlevik.app.utils.AppTools;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Coupon rows: the value ("￥10" for a cash coupon, "+1.5%" for an interest coupon), its name,
 * its end date and whether it is used.
 */
public class MyRewardAdapter extends SuperBaseAdapter<MyRewardBean.DataBean> {

    public MyRewardAdapter(Context context, List<MyRewardBean.DataBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyRewardBean.DataBean item, int position) {
        TextView value = holder.getView(R.id.reward_value);
        TextView title = holder.getView(R.id.reward_title);
        TextView time = holder.getView(R.id.reward_time);
        TextView status = holder.getView(R.id.reward_status);
        // Type 2 shows the interest rate; every other type shows the money amount.
        if (item.getType() == 2) {
            value.setText("+" + item.getInterest() + "%");
        } else {
            value.setText("￥" + item.getMoney());
        }
        title.setText(item.getTitle());
        // end_time is formatted as a date only, after the "有效期至" prefix.
        time.setText("有效期至" + AppTools.timestampTotime(item.getEnd_time(), "yyyy-MM-dd"));
        // Only status 0 reads as unused; any other value reads as used.
        status.setText(item.getStatus() == 0 ? "未使用" : "已使用");
    }

    @Override
    protected int getItemViewLayoutId(int position, MyRewardBean.DataBean item) {
        return R.layout.my_reward_item;
    }
}
