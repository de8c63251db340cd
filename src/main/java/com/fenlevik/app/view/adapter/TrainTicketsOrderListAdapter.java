/*
 * Binds each ticket order to an item_train_tickets_order row. The ticket kind comes from the
 * adapter-wide type when it is positive, otherwise from the order itself. The state label comes
 * from stateText, and the pay and cancel buttons are shown according to the order's state and
 * status pair. Both buttons report only the position, so the cancel listener receives both cancel
 * and delete taps and must tell them apart by the order's state.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.TrainTicketOrderListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 车票订单: one row per order with its trip, total and state; 待支付 shows pay, 待支付/处理中 show
 * cancel, 已取消 shows delete.
 */
public class TrainTicketsOrderListAdapter extends SuperBaseAdapter<TrainTicketOrderListBean.DataBean> {

    //订单类型: 1 火车票, 2 机票, 3 汽车票; -1 全部
    private int type;
    /**
     * While a listener is null, tapping its button does nothing.
     */
    private OnItemCancelClickListener cancelClickListener;
    private OnItemPayClickListener payClickListener;

    public TrainTicketsOrderListAdapter(Context context, List<TrainTicketOrderListBean.DataBean> data) {
        super(context, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItemCancelClickListener(OnItemCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TrainTicketOrderListBean.DataBean item, final int position) {
        TextView order_type = holder.getView(R.id.order_type);
        TextView order_state = holder.getView(R.id.order_state);
        TextView trip_city = holder.getView(R.id.trip_city);
        TextView trip_time = holder.getView(R.id.trip_time);
        TextView order_price = holder.getView(R.id.order_price);
        TextView cancel_btn = holder.getView(R.id.cancel_btn);
        TextView pay_btn = holder.getView(R.id.pay_btn);

        // The default type of 0, or -1, defers to each order: with type -1 and order_type 2 the
        // row is labelled 机票. With type 3, every row is labelled 汽车票 whatever its own order_type.
        int itemType = type > 0 ? type : item.getOrder_type();
        // Any kind other than 2 or 3, including 1 and unknown values, is labelled 火车票.
        order_type.setText((itemType == 2 ? "机票 " : itemType == 3 ? "汽车票 " : "火车票 ") + item.getTrip_no());
        order_state.setText(stateText(item.getState(), item.getStatus()));
        trip_city.setText(item.getStart_city() + " - " + item.getEnd_city());
        trip_time.setText(item.getDate() + " " + item.getStart_time() + "  共" + item.getPassenger_num() + "人");
        order_price.setText("￥" + item.getTotal_pay_cash());

        // Pay is offered only for state 2 with status 0, the pair stateText labels 待支付.
        pay_btn.setVisibility(item.getState() == 2 && item.getStatus() == 0 ? View.VISIBLE : View.GONE);
        // The single cancel_btn doubles as a delete button. State 2 with status 0 or 1 shows 取消订单,
        // state 9 with status 0 shows 删除订单, and every other pair hides it. The text is set on each
        // bind so a recycled row does not keep the other label.
        if (item.getState() == 2 && (item.getStatus() == 0 || item.getStatus() == 1)) {
            cancel_btn.setVisibility(View.VISIBLE);
            cancel_btn.setText("取消订单");
        } else if (item.getState() == 9 && item.getStatus() == 0) {
            cancel_btn.setVisibility(View.VISIBLE);
            cancel_btn.setText("删除订单");
        } else {
            cancel_btn.setVisibility(View.GONE);
        }
        // Listeners are attached whatever the visibility; a GONE button cannot be tapped.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onCancel(position);
                }
            }
        });
        pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payClickListener != null) {
                    payClickListener.onPay(position);
                }
            }
        });
    }

    /**
     * The tab of the order list that holds a state/status pair.
     */
    private String stateText(int state, int status) {
        // Each pair matches at most one branch. An unlisted pair such as state 1 with status 0
        // falls through to an empty label.
        if (state == 2 && status == 0) {
            return "待支付";
        } else if (state == 2 && status == 1) {
            return "处理中";
        } else if (state == 1 && status == 1) {
            return "已完成";
        } else if (state == 9 && status == 0) {
            return "已取消";
        } else if (state == 1 && status == 2) {
            return "退款";
        }
        return "";
    }

    @Override
    protected int getItemViewLayoutId(int position, TrainTicketOrderListBean.DataBean item) {
        return R.layout.item_train_tickets_order;
    }

    public interface OnItemCancelClickListener {
        void onCancel(int position);
    }

    public interface OnItemPayClickListener {
        void onPay(int position);
    }
}
