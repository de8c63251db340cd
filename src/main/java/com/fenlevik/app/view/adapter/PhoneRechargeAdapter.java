/*
 * Binds each phone package into a row and tracks the chosen row in isClicks, a list of flags read
 * by bind position. A tap clears every flag, sets the one at the tapped layout position minus one,
 * redraws all rows and then calls the optional listener with the row's bind position. convert
 * draws a row in orange with the highlight background when its flag is set, and grey otherwise.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.PhoneRechargeListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone package rows (months and discount) on the straight oil-card row layout, with a single
 * selection. Nothing is selected until the first tap.
 */
public class PhoneRechargeAdapter extends SuperBaseAdapter<PhoneRechargeListBean.DataBean.PhoneTeamBean> {
    private OnItemClickListener onItemClickListener;
    /**
     * One flag per data index, where true marks the chosen package; the list starts empty and
     * convert fills it with false entries.
     */
    List<Boolean> isClicks = new ArrayList<>();

    /**
     * Holds the constructor's list; its size sets how many flags convert appends.
     */
    List<PhoneRechargeListBean.DataBean.PhoneTeamBean> data = new ArrayList<>();

    Context context;
    public PhoneRechargeAdapter(Context context, List<PhoneRechargeListBean.DataBean.PhoneTeamBean> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final PhoneRechargeListBean.DataBean.PhoneTeamBean item, final int position) {
        TextView money = holder.getView(R.id.money);
        TextView pay = holder.getView(R.id.pay);
        TextView yuan = holder.getView(R.id.yuan);
        RelativeLayout item_view = holder.getView(R.id.item_view);

        // Each bind appends one false per data item, so isClicks is at least as long as the data
        // before isClicks.get(position) reads it below.
        for (int i=0;i<data.size();i++) {
            isClicks.add(false);
        }

        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so it reflects where the row sits now rather than when it was
                // bound.
                int clickPosition = holder.getLayoutPosition();
                // Clearing every flag first keeps at most one flag set.
                for (int i=0;i<isClicks.size();i++) {
                    isClicks.set(i,false);
                }
                //getLayoutPosition=0的时候为头布局，所以数据要-1
                isClicks.set(clickPosition-1,true);
                // Redraws every row so the old choice turns grey and the new one orange.
                notifyDataSetChanged();
                // Example: a tap on the first package, at layout position 1, sets flag 0 and
                // passes its bind position 0 to the listener.
                if (onItemClickListener != null) {onItemClickListener.onItemClick(position);}
            }
        });
        // Both branches set colours and background, so a reused row does not keep an earlier
        // style.
        if(isClicks.get(position)){
            money.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            pay.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            yuan.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.rec_yellow_bg2));
        }else{
            money.setTextColor(context.getResources().getColor(R.color.color_999999));
            pay.setTextColor(context.getResources().getColor(R.color.color_999999));
            yuan.setTextColor(context.getResources().getColor(R.color.color_999999));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rec_5));
        }
        // e.g. num 3 and sale "9.5" give "3个月" and "9.5折".
        money.setText(item.getNum()+"");
        yuan.setText("个月");
        pay.setText(item.getSale()+"折");
    }

    @Override
    protected int getItemViewLayoutId(int position, PhoneRechargeListBean.DataBean.PhoneTeamBean item) {
        return R.layout.oidcard_straight_itemview;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Read at tap time; while null, a tap still moves the selection but reports nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

}
