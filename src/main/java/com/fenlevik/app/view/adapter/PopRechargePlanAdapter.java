/*
 * Fills each pop_rchge_plan_item row from one plan entry: the period number, the price prefixed
 * with the yuan sign, and the time string as given.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.PhoneRechargeListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Rows of the recharge-plan popup (pop_rchge_plan_view): the period, its amount and its date.
 */
public class PopRechargePlanAdapter extends SuperBaseAdapter<PhoneRechargeListBean.DataBean.PlanBean> {

    public PopRechargePlanAdapter(Context context, List<PhoneRechargeListBean.DataBean.PlanBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhoneRechargeListBean.DataBean.PlanBean item, int position) {
        TextView plan_no = holder.getView(R.id.plan_no);
        TextView plan_price = holder.getView(R.id.plan_price);
        TextView plan_time = holder.getView(R.id.plan_time);
        plan_no.setText(item.getNo());
        // The price is joined as text, so a price of 30 shows as ￥30. String concatenation does
        // not skip null, so a null price would show as ￥null.
        plan_price.setText("￥" + item.getPrice());
        plan_time.setText(item.getTime());
    }

    @Override
    protected int getItemViewLayoutId(int position, PhoneRechargeListBean.DataBean.PlanBean item) {
        // Every row uses this one layout, whatever its position or item.
        return R.layout.pop_rchge_plan_item;
    }
}
