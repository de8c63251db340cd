/*
 * Lists selectable card top-up amounts. Each row shows a price and a yuan label, orange when
 * selected and gray otherwise. On each bind, convert pads isClicks, applies the preset match to
 * the row being bound if no tap has happened yet, and then colors the row from its entry. A tap
 * clears every entry and marks the bound position. It then stores a preference flag through
 * SPUtil, rebinds all rows and calls the optional listener.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.OidcardPackageBean;
import com.fenlevik.app.utils.SPUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Price rows with a single selection in isClicks. Before the first tap, rows whose price equals
 * presetMoney are preselected.
 */
public class OidCardPriceAdapter extends SuperBaseAdapter<OidcardPackageBean.DataBean.OilBean> {
    private OnItemClickListener onItemClickListener;
    /**
     * Indexed by data position. It is padded in convert so the row being read always has an entry.
     */
    List<Boolean> isClicks = new ArrayList<>();
    /**
     * Stays 0 until the first tap. After that, presetMoney no longer drives the selection.
     */
    int firstClick = 0;
    /**
     * Compared with exact double equality, so "50" and "50.0" both match 50.0, while any price
     * that parses to a different value does not.
     */
    double presetMoney ;
    List<OidcardPackageBean.DataBean.OilBean> data = new ArrayList<>();

    Context context;
    public OidCardPriceAdapter(Context context, List<OidcardPackageBean.DataBean.OilBean> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    /**
     * Rebinds every row so the presetMoney match is applied. This only takes effect while firstClick
     * is 0.
     */
    public void setPresetMoney(double presetMoney){
        this.presetMoney = presetMoney;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OidcardPackageBean.DataBean.OilBean item,final int position) {
        TextView money = holder.getView(R.id.money);
        TextView yuan = holder.getView(R.id.yuan);
        RelativeLayout item_view = holder.getView(R.id.item_view);
        // Appends data.size() false entries on each bind. Reads and resets touch only the first
        // data.size() entries.
        for (int i=0;i<data.size();i++) {
            isClicks.add(false);
        }
        //未点击过时，价格与设定金额相同的项默认选中
        if(firstClick==0){
            for (int i=0;i<data.size();i++) {
                // Price strings must parse as doubles. Double.parseDouble throws
                // NumberFormatException on empty or non-numeric text, and each pass updates only
                // this row's entry.
                double price = Double.parseDouble(data.get(position).getPrice());
                isClicks.set(position, presetMoney== price);
            }

        }


        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新的时候,先全部置为false
                for (int i=0;i<data.size();i++) {
                    isClicks.set(i,false);
                }
                firstClick = 1;
                // Marks the bound position directly, unlike OidCardPackageAdapter, which uses the
                // layout position minus one.
                isClicks.set(position,true);
                //记得刷新
                notifyDataSetChanged();
                //记录已点击
                SPUtil.putAndApply(context,"priceClick",1);

                if (onItemClickListener != null) {onItemClickListener.onItemClick(position);}
            }
        });
        if(isClicks.get(position)){
            money.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            yuan.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.rec_yellow_bg2));
        }else{
            money.setTextColor(context.getResources().getColor(R.color.color_999999));
            yuan.setTextColor(context.getResources().getColor(R.color.color_999999));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rec_5));
        }

        // The price is displayed as the raw model string, so "100" shows as "100", not as the
        // parsed double.
        money.setText(item.getPrice());
    }

    @Override
    protected int getItemViewLayoutId(int position, OidcardPackageBean.DataBean.OilBean item) {
        return R.layout.oidcard_pac_price_itemview;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

}
