/*
 * Binds each passenger of a booked order to an item_train_order_pop row, showing the name and the
 * ID card number prefixed with 身份证. No phone or delete button is bound here.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.TainOrderInfo;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 订单乘客: the passengers of a booked order.
 */
public class TrainOrderPopAdapter extends SuperBaseAdapter<TainOrderInfo.DataBean.PassengerBean> {

    public TrainOrderPopAdapter(Context context, List<TainOrderInfo.DataBean.PassengerBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TainOrderInfo.DataBean.PassengerBean item, int position) {
        TextView passenger_name = holder.getView(R.id.passenger_name);
        TextView passenger_id_card = holder.getView(R.id.passenger_id_card);
        passenger_name.setText(item.getName());
        // The label and the number are joined by one space, with the number shown exactly as
        // returned.
        passenger_id_card.setText("身份证 " + item.getId_card());
    }

    @Override
    protected int getItemViewLayoutId(int position, TainOrderInfo.DataBean.PassengerBean item) {
        return R.layout.item_train_order_pop;
    }
}
