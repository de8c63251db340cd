/*
 * Binds each oil grade to a today_oil_price_item row, showing its name and its price followed by
 * the unit 元/升.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.TodayOildayBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Rows of TodayOilPriceAct: one oil grade and its price per litre.
 */
public class TodayOilPriceAdapter extends SuperBaseAdapter<TodayOildayBean.DataBean> {

    public TodayOilPriceAdapter(Context context, List<TodayOildayBean.DataBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TodayOildayBean.DataBean item, int position) {
        TextView oil_name = holder.getView(R.id.oil_name);
        TextView oil_price = holder.getView(R.id.oil_price);
        oil_name.setText(item.getName());
        // The price is appended as returned, so 7.5 reads 7.5元/升; no rounding or formatting is
        // applied.
        oil_price.setText(item.getPrice() + "元/升");
    }

    @Override
    protected int getItemViewLayoutId(int position, TodayOildayBean.DataBean item) {
        return R.layout.today_oil_price_item;
    }
}
