/*
 * Binds each fuel-card order into a row. A tap on the row goes to one optional listener, together
 * with the position given at bind time.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyOilCardOrderListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Order rows of MyOilCardOrderListAct: content, status, amount and time. A tap hands the row's
 * data index to the listener.
 */
public class MyOilCardOrderListAdapter extends SuperBaseAdapter<MyOilCardOrderListBean.DataBean> {
    /**
     * Read when the tap happens, so it may be set after the rows are bound; while null, taps do
     * nothing.
     */
    private OnItemClickListener onItemClickListener;

    public MyOilCardOrderListAdapter(Context context, List<MyOilCardOrderListBean.DataBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOilCardOrderListBean.DataBean item, final int position) {
        TextView order_content = holder.getView(R.id.order_content);
        TextView order_status = holder.getView(R.id.order_status);
        TextView order_price = holder.getView(R.id.order_price);
        TextView order_time = holder.getView(R.id.order_time);
        order_content.setText(item.getContent());
        order_status.setText(item.getStatus_text());
        // A price of 100 shows as "￥100"; the value is appended as it comes, with no number
        // formatting.
        order_price.setText("￥" + item.getPrice());
        // order_time is shown as given, with no reformatting.
        order_time.setText(item.getOrder_time());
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
    protected int getItemViewLayoutId(int position, MyOilCardOrderListBean.DataBean item) {
        return R.layout.oil_card_order_item;
    }

    /**
     * Receives the bound position of the tapped order row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
