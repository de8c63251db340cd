/*
 * Lists the passengers chosen for a booking in item_train_reserve_passenger rows showing name, ID
 * card and phone. Taps on each row's delete button go to an optional listener. The adapter removes
 * nothing itself; removal and refreshing are left to whoever handles the callback.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.TrainPassengerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 预定乘客: the chosen passengers of a booking, each with a delete button.
 */
public class TrainNumberReserveListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so getCount returns 0 until setList is called.
     */
    private List<TrainPassengerInfo.DataBean> list = new ArrayList<>();
    /**
     * Optional; delete taps are ignored while it is null.
     */
    private OnItemDeleteClickListener deleteClickListener;

    public TrainNumberReserveListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so the caller's removals show after notifyDataSetChanged.
     */
    public void setList(List<TrainPassengerInfo.DataBean> list) {
        this.list = list;
    }

    public void setDeleteClickListener(OnItemDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_reserve_passenger, parent, false);
        }
        TrainPassengerInfo.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.passenger_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.passenger_id_card)).setText("身份证 " + bean.getId_card());
        ((TextView) convertView.findViewById(R.id.passenger_phone)).setText("手机号 " + bean.getPhone());
        // A new listener is attached on each getView, so the reported position is the one from the
        // latest bind of this recycled view.
        convertView.findViewById(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    deleteClickListener.onDeleteClick(position);
                }
            }
        });
        return convertView;
    }

    public interface OnItemDeleteClickListener {
        void onDeleteClick(int position);
    }
}
