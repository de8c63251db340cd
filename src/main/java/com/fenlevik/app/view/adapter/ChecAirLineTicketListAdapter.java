/*
 * Feeds a ListView of flights from a list handed in through setList; until then the count is 0.
 * getView reuses a row view when one is given and fills the time, city and flight fields. It then
 * scans the flight's seats for the lowest par price to show as the starting fare.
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
 * 航班列表: one row per flight with its times, airports and lowest cabin price.
 */
public class ChecAirLineTicketListAdapter extends BaseAdapter {

    private Context context;
    private List<CheckAllAirLineListBean.DataBean> list;

    public ChecAirLineTicketListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the reference; the list redraws after notifyDataSetChanged, which this does
     * not call.
     */
    public void setList(List<CheckAllAirLineListBean.DataBean> list) {
        this.list = list;
    }

    /**
     * Empties the stored list in place, so the list object passed to setList is emptied too, then
     * redraws; with no list set it only redraws.
     */
    public void clearData() {
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        // A reused row is refilled in full below, so no field keeps the previous flight's text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_airline_ticket_list, parent, false);
        }
        CheckAllAirLineListBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.dep_time)).setText(bean.getDepTime());
        ((TextView) convertView.findViewById(R.id.arri_time)).setText(bean.getArriTime());
        ((TextView) convertView.findViewById(R.id.dep_city)).setText(bean.getOrgCityName());
        ((TextView) convertView.findViewById(R.id.arri_city)).setText(bean.getDstCityName());
        ((TextView) convertView.findViewById(R.id.flight_name)).setText(bean.getFlightCompanyName() + bean.getFlightNo() + "  " + bean.getPlaneType());
        // -1 marks that no price has been seen yet; with an empty seat list it stays -1 and the
        // row shows "￥-1.0起".
        double min = -1;
        for (CheckAllAirLineListBean.DataBean.AirSeatsBean.AirSeatBean seat : bean.getAirSeats().getAirSeat()) {
            // parPrice is a string; a value that is not a number makes parseDouble throw
            // NumberFormatException while the row is drawn.
            double price = Double.parseDouble(seat.getParPrice());
            // Seat prices 900, 650 and 720 leave min at 650.0, shown as "￥650.0起".
            if (min < 0 || price < min) {
                min = price;
            }
        }
        ((TextView) convertView.findViewById(R.id.min_price)).setText("￥" + min + "起");
        return convertView;
    }
}
