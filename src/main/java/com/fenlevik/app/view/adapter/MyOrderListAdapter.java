/*
 * Binds each order into a row and wires the row to an optional click listener. For unpaid orders
 * it also wires a cancel button to a second listener. Whether a row shows the button depends on
 * the order status and on whether setOnItemCancelClickListener was called before that row was
 * bound.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyOrderListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Order rows of the phone, video and violation order lists: title, status, content, price and
 * time. An unpaid row (status 0) shows a cancel button when a cancel listener is set.
 */
public class MyOrderListAdapter extends SuperBaseAdapter<MyOrderListBean.DataBean> {
    private OnItemClickListener onItemClickListener;
    /**
     * Checked in convert rather than at tap time, so it has to be set before binding; rows bound
     * earlier keep the button hidden until they are drawn again.
     */
    private OnItemCancelClickListener onItemCancelClickListener;

    public MyOrderListAdapter(Context context, List<MyOrderListBean.DataBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderListBean.DataBean item, final int position) {
        LinearLayout item_view = holder.getView(R.id.item_view);
        TextView order_title = holder.getView(R.id.order_title);
        TextView order_status = holder.getView(R.id.order_status);
        TextView order_content = holder.getView(R.id.order_content);
        TextView order_price = holder.getView(R.id.order_price);
        TextView order_time = holder.getView(R.id.order_time);
        TextView cancel_btn = holder.getView(R.id.cancel_btn);
        order_title.setText(item.getTitle());
        order_status.setText(item.getStatus_text());
        order_content.setText(item.getContent());
        order_price.setText("￥" + item.getPrice());
        order_time.setText(item.getOrder_time());
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the listener at tap time; while null, the tap does nothing.
                if (onItemClickListener != null) {onItemClickListener.onItemClick(position);}
            }
        });
        // Example: status 0 with a cancel listener shows the button; status 0 without one, or any
        // other status, hides it.
        if (item.getStatus() == 0 && onItemCancelClickListener != null) {
            cancel_btn.setVisibility(View.VISIBLE);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound position of the unpaid order.
                    onItemCancelClickListener.onCancel(position);
                }
            });
        } else {
            // Hiding it here matters because holders are reused: without this, a paid order could
            // keep the cancel button shown for an earlier unpaid row.
            cancel_btn.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, MyOrderListBean.DataBean item) {
        return R.layout.my_order_list_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemCancelClickListener {
        void onCancel(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemCancelClickListener(OnItemCancelClickListener listener) {
        onItemCancelClickListener = listener;
    }
}
