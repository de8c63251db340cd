/*
 * Shows saved passengers in item_train_select_passenger rows and tracks which ones are ticked in a
 * set of passenger ids rather than positions. Tapping a row flips that passenger's id in the set
 * and redraws the list so the check icon updates. getSelectList walks the current list in order
 * and returns the passengers whose ids are ticked. Delete taps are only reported by position,
 * leaving removal to the listener.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.TrainPassengerInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 常用乘客: tap a row to tick or untick it; the delete button reports the row's position.
 */
public class TrainSelectPassengerListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Empty until setList is called, so no rows show before then.
     */
    private List<TrainPassengerInfo.DataBean> list = new ArrayList<>();
    //勾选的乘客id
    private Set<Integer> selectIds = new HashSet<>();
    private OnItemDeleteClickListener deleteClickListener;

    public TrainSelectPassengerListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference without clearing selectIds, so passengers who are also in the new list
     * stay ticked.
     */
    public void setList(List<TrainPassengerInfo.DataBean> list) {
        this.list = list;
    }

    public void setDeleteClickListener(OnItemDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * The ticked passengers in list order.
     */
    public ArrayList<TrainPassengerInfo.DataBean> getSelectList() {
        // The result follows list order, not tick order: in list A, B, C, ticking C and then A
        // yields A, C.
        ArrayList<TrainPassengerInfo.DataBean> selectList = new ArrayList<>();
        for (TrainPassengerInfo.DataBean bean : list) {
            if (selectIds.contains(bean.getId())) {
                selectList.add(bean);
            }
        }
        return selectList;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_select_passenger, parent, false);
        }
        final TrainPassengerInfo.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.passenger_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.passenger_id_card)).setText("身份证 " + bean.getId_card());
        ((TextView) convertView.findViewById(R.id.passenger_phone)).setText("手机号 " + bean.getPhone());
        ImageView selectIcon = convertView.findViewById(R.id.select_icon);
        // The icon is chosen on every bind, so a recycled row never shows the previous passenger's
        // tick state.
        selectIcon.setImageResource(selectIds.contains(bean.getId()) ? R.drawable.travel_check_on : R.drawable.travel_check_off);
        convertView.findViewById(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set.remove returns false when the id was absent. One tap therefore adds an
                // unticked id, or removes a ticked one.
                if (!selectIds.remove(bean.getId())) {
                    selectIds.add(bean.getId());
                }
                // Redraws all rows so this row's icon reflects the new state.
                notifyDataSetChanged();
            }
        });
        convertView.findViewById(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position from bind time; the list change and refresh are up to the
                // listener.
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
