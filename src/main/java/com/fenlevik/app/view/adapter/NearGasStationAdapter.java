/*
 * Binds nearby gas station entries into list rows built on SuperBaseAdapter, with one layout for
 * every row. For each non-null item, convert fills the name, type, address, distance and price
 * text. It also wires the row's navigation button to an optional map-click listener, which
 * receives the position the row was bound at. The listener can be set at any time, because it is
 * read only when the button is tapped.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.NearByGasStationBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class NearGasStationAdapter extends SuperBaseAdapter<NearByGasStationBean.DataBean> {
    private OnItemClickListener onItemClickListener;
    private OnItemMapClickListener onItemMapClickListener;

    Context context;
    public NearGasStationAdapter(Context context, List<NearByGasStationBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final NearByGasStationBean.DataBean item,final int position) {
        // Views are fetched before the null check, so a null item leaves a recycled row showing
        // the text and click handler from its previous binding.
        TextView gas_name = holder.getView(R.id.gas_name);
        TextView gas_type = holder.getView(R.id.gas_type);
        TextView gas_loacation = holder.getView(R.id.gas_loacation);
        TextView distance_txt = holder.getView(R.id.distance_txt);
        TextView oid_price = holder.getView(R.id.oid_price);

        TextView navigation_btn = holder.getView(R.id.navigation_btn);
        if(item !=null){
            gas_name.setText(item.getName());
            gas_loacation.setText(item.getAddress());
            gas_type.setText(item.getType());
            // Distance gets a bare meter suffix, so 350 shows as "350m". Concatenating the price
            // with an empty string on the next line turns it into text whatever its type.
            distance_txt.setText(item.getDistance() + "m");
            oid_price.setText(""+item.getPrice());
            // A new listener is set on every bind, replacing the one from the row's previous item.
            // It captures the position passed to this bind.
            navigation_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemMapClickListener != null) {
                        onItemMapClickListener.onMapClick(position);
                    }
                }
            });
        }

    }



    @Override
    protected int getItemViewLayoutId(int position, NearByGasStationBean.DataBean item) {
        return R.layout.near_gas_station_list_item;
    }


    public interface OnItemMapClickListener {
        void onMapClick(int position);
    }
    /**
     * The stored listener is checked for null only at tap time, so rows bound before this call
     * still reach it.
     */
    public void setOnItemMapClickListener(OnItemMapClickListener onItemMapClickListener) {
        this.onItemMapClickListener = onItemMapClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemDeleteListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
