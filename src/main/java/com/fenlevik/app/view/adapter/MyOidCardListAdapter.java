/*
 * Binds each fuel card into a row, loading its picture with GlideApp and falling back to the
 * shiyou2 image on failure. convert gives the row and its delete button separate click handlers.
 * Each handler passes the position received at bind time to its own optional listener, set through
 * setOnItemClickListener and setDeleteListener respectively.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlevik.app.GlideApp;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyPersonalInfo;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Fuel-card rows of MyOilCardListAct: picture, name and number, and a delete button. A tap on the
 * row and a tap on delete each hand the row's data index to their listener.
 */
public class MyOidCardListAdapter extends SuperBaseAdapter<MyPersonalInfo.DataBean.FuelcardBean> {
    /**
     * Both listener fields are read at tap time, so one set after binding still gets taps; a null
     * one makes its taps do nothing.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;
    /**
     * Held for GlideApp.with in convert.
     */
    Context context;

    public MyOidCardListAdapter(Context context, List<MyPersonalInfo.DataBean.FuelcardBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyPersonalInfo.DataBean.FuelcardBean item, final int position) {
        ImageView oid_icon = holder.getView(R.id.oid_icon);
        TextView oidcard_name = holder.getView(R.id.oidcard_name);
        TextView oidcard_num = holder.getView(R.id.oidcard_num);
        oidcard_name.setText(item.getName());
        oidcard_num.setText(item.getCardno());
        // The error() drawable replaces the card picture when loading fails.
        GlideApp.with(context)
                .load(item.getPic())
                .error(R.mipmap.shiyou2)
                .into(oid_icon);
        holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Uses a listener separate from the row's, so the host can tell a delete tap from a row
        // tap on the same index.
        holder.getView(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteListener != null) {
                    onItemDeleteListener.onItemDeleteClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, MyPersonalInfo.DataBean.FuelcardBean item) {
        return R.layout.my_oidcard_list_item;
    }

    /**
     * Receives the bound position of the tapped card row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Receives the bound position of the row whose delete button was tapped.
     */
    public interface OnItemDeleteListener {
        void onItemDeleteClick(int position);
    }

    public void setDeleteListener(OnItemDeleteListener listener) {
        onItemDeleteListener = listener;
    }
}
