/*
 * A ListView adapter over a caller-owned list of trains. getView inflates item_train_number only
 * when no recycled view is offered. It then rewrites every text on each call: train number,
 * departure and arrival times, both stations, run time, and one seat summary line built from the
 * train's seat list.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.TrainNumberListBean;

import java.util.List;

/**
 * 车次列表: one row per train with its times, stations and the tickets left per seat type.
 */
public class TrainNumberListAdapter extends BaseAdapter {

    private Context context;
    private List<TrainNumberListBean.DataBean> list;

    public TrainNumberListAdapter(Context context, List<TrainNumberListBean.DataBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_number, parent, false);
        }
        TrainNumberListBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.train_no)).setText(bean.getTrainNo());
        ((TextView) convertView.findViewById(R.id.start_time)).setText(bean.getStartTime());
        ((TextView) convertView.findViewById(R.id.arrive_time)).setText(bean.getArriveTime());
        ((TextView) convertView.findViewById(R.id.from_station)).setText(bean.getFromStation());
        ((TextView) convertView.findViewById(R.id.to_station)).setText(bean.getToStation());
        ((TextView) convertView.findViewById(R.id.run_time)).setText(bean.getRunTime());
        // Each seat becomes name:count张, or name:无 when the count is zero or less, followed by two
        // spaces. For example, 二等座 with 5 and 一等座 with 0 give 二等座:5张  一等座:无 once trim drops the
        // trailing spaces. A train with an empty seat list shows an empty line.
        StringBuilder seats = new StringBuilder();
        for (TrainNumberListBean.DataBean.SeatBean seat : bean.getSeats()) {
            seats.append(seat.getSeatName() + ":" + (seat.getNum() > 0 ? seat.getNum() + "张" : "无") + "  ");
        }
        ((TextView) convertView.findViewById(R.id.seat_txt)).setText(seats.toString().trim());
        return convertView;
    }
}
