/*
 * Binds each violation record into a row and keeps one chosen row. A tap stores the chosen data
 * index both in the selectPosition field and through SPUtil, then redraws the list. On each bind,
 * convert compares the row's position with that field to pick the background. The constructor
 * resets the stored value first, so a fresh adapter never reports an earlier list's choice.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.CarInquiryDeailBean;
import com.fenlevik.app.utils.SPUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * A car's violation records with a single selection. The selected data index is written to SPUtil
 * "selectPosition", where CarInquiryDetailAct reads it; -1 means nothing is selected.
 */
public class CarQdetailListAdapter extends SuperBaseAdapter<CarInquiryDeailBean.DataBean> {
    /**
     * Used for the row drawables in convert and as the SPUtil context in the click handler.
     */
    Context context;
    /**
     * Data index of the highlighted row; -1 equals no position, so no row is highlighted until the
     * first tap.
     */
    private int selectPosition = -1;

    public CarQdetailListAdapter(Context context, List<CarInquiryDeailBean.DataBean> data) {
        super(context, data);
        this.context = context;
        // A new list starts with nothing selected.
        SPUtil.putAndApply(context, "selectPosition", -1);
    }

    @Override
    protected void convert(final BaseViewHolder holder, CarInquiryDeailBean.DataBean item, int position) {
        LinearLayout item_view = holder.getView(R.id.item_view);
        TextView wz_content = holder.getView(R.id.wz_content);
        TextView wz_time = holder.getView(R.id.wz_time);
        TextView wz_address = holder.getView(R.id.wz_address);
        TextView wz_money = holder.getView(R.id.wz_money);
        TextView wz_status = holder.getView(R.id.wz_status);
        wz_content.setText(item.getContent());
        wz_time.setText(item.getTime());
        wz_address.setText(item.getAddress());
        // For money 200 and score 3 this reads "罚款200元  扣3分".
        wz_money.setText("罚款" + item.getMoney() + "元  扣" + item.getScore() + "分");
        wz_status.setText(item.getStatus_text());
        // Every bind sets one of the two backgrounds, so a recycled row never keeps the highlight
        // of the item it showed before.
        item_view.setBackground(context.getResources().getDrawable(position == selectPosition ? R.drawable.rec_yellow_bg2 : R.drawable.bg_gray_rec_5));
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //getLayoutPosition=0的时候为头布局，所以数据要-1
                selectPosition = holder.getLayoutPosition() - 1;
                // Example: a tap on the first record, at layout position 1, stores 0, the same
                // index convert compares against.
                SPUtil.putAndApply(context, "selectPosition", selectPosition);
                // Redraws all rows so the old highlight is cleared and the new one drawn in the
                // same pass.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, CarInquiryDeailBean.DataBean item) {
        return R.layout.car_qdetail_list_item;
    }
}
