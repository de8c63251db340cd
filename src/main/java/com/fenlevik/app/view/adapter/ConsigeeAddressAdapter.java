/*
 * Binds each address into a row and forwards taps on its edit label to one optional listener. The
 * host registers that listener with setOnItemEditListener. convert attaches a click handler that
 * passes on the position it was given at bind time.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.ConsigeeAddressBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Address rows (name, phone, address). A tap on the edit label reports the row's data index.
 */
public class ConsigeeAddressAdapter extends SuperBaseAdapter<ConsigeeAddressBean.DataBean> {
    /**
     * Read when the tap happens, so a listener set after the rows are bound still receives their
     * taps; while null, taps are ignored.
     */
    private OnItemEditListener onItemEditListener;

    public ConsigeeAddressAdapter(Context context, List<ConsigeeAddressBean.DataBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsigeeAddressBean.DataBean item, final int position) {
        TextView name = holder.getView(R.id.address_name);
        TextView phone = holder.getView(R.id.address_phone);
        TextView address = holder.getView(R.id.address_detail);
        TextView edit = holder.getView(R.id.address_edit);
        name.setText(item.getName());
        phone.setText(item.getPhone());
        address.setText(item.getAddress());
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemEditListener != null) {
                    // position is the index convert received for this row, captured when the row
                    // was bound.
                    onItemEditListener.onItemEdit(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, ConsigeeAddressBean.DataBean item) {
        return R.layout.consigee_address_item;
    }

    /**
     * Receives the bound position of the row whose edit label was tapped.
     */
    public interface OnItemEditListener {
        void onItemEdit(int position);
    }

    public void setOnItemEditListener(OnItemEditListener listener) {
        onItemEditListener = listener;
    }
}
