/*
 * Lists the cabin seats of one flight, each row showing cabin name, price with ￥ and seats left.
 * Count and rows are read from the list passed to the constructor, so a caller that changes that
 * list must call notifyDataSetChanged.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.CheckAllAirLineListBean;

import java.util.List;

/**
 * 舱位列表: cabin name, price and seats left of one flight.
 */
public class AirLineSeatListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null, since getCount calls size on it.
     */
    private List<CheckAllAirLineListBean.DataBean.AirSeatsBean.AirSeatBean> list;

    public AirLineSeatListAdapter(Context context, List<CheckAllAirLineListBean.DataBean.AirSeatsBean.AirSeatBean> list) {
        this.context = context;
        this.list = list;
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
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one and inflates a new row only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_airline_seat, parent, false);
        }
        CheckAllAirLineListBean.DataBean.AirSeatsBean.AirSeatBean seat = list.get(position);
        ((TextView) convertView.findViewById(R.id.seat_name)).setText(seat.getSeatName());
        ((TextView) convertView.findViewById(R.id.seat_price)).setText("￥" + seat.getParPrice());
        ((TextView) convertView.findViewById(R.id.seat_num)).setText(seat.getSeatNum() > 0 ? "余" + seat.getSeatNum() + "张" : "已售完");
        return convertView;
    }
}
