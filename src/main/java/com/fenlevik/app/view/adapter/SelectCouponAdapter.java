/*
 * Shows each coupon in a select_coupon_item row and forwards taps on the row's item_view to an
 * optional listener, passing the position given to convert. The listener field is read when the
 * tap happens, not when the row is bound, so a listener set after the list is shown still takes
 * effect.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.CouponListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Coupon rows of SelectCouponFrag: amount, condition, title and end date. A tap hands the row's
 * data index to the listener.
 */
public class SelectCouponAdapter extends SuperBaseAdapter<CouponListBean.DataBean> {
    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public SelectCouponAdapter(Context context, List<CouponListBean.DataBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponListBean.DataBean item, final int position) {
        TextView coupon_money = holder.getView(R.id.coupon_money);
        TextView coupon_full = holder.getView(R.id.coupon_full);
        TextView coupon_title = holder.getView(R.id.coupon_title);
        TextView coupon_time = holder.getView(R.id.coupon_time);
        coupon_money.setText("￥" + item.getMoney());
        // The threshold reads as 满X元可用; for example, full_money 100 gives 满100元可用.
        coupon_full.setText("满" + item.getFull_money() + "元可用");
        coupon_title.setText(item.getTitle());
        coupon_time.setText("有效期至" + item.getEnd_time());
        // A new listener is set on every bind, so a recycled view reports the position it was last
        // bound to rather than its first one.
        holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, CouponListBean.DataBean item) {
        return R.layout.select_coupon_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
