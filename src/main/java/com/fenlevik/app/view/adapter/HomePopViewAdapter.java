/*
 * Lists message items in a popup, each showing its text and its creation time formatted as
 * month-day hour:minute. A tap on a row passes that row's position to an optional listener.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.HomeBean2;
import com.fenlevik.app.utils.AppTools;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 权力福利弹框
 */

public class HomePopViewAdapter extends SuperBaseAdapter<HomeBean2.DataBean.MsgBean> {
    List<String> stringList = new ArrayList<>();

    private OnItemClickListener onItemClickListener;
    Context context;
    public HomePopViewAdapter(Context context, List<HomeBean2.DataBean.MsgBean> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeBean2.DataBean.MsgBean item,final int position) {
        TextView pop_plan_title=holder.getView(R.id.pop_plan_title);
        TextView pop_plan_time=holder.getView(R.id.pop_plan_time);
        RelativeLayout item_view=holder.getView(R.id.item_view);

        pop_plan_title.setText(item.getMsg());
        // create_time must be a numeric string: Long.parseLong throws NumberFormatException on
        // null or non-digit text, which fails the bind.
        String totime = AppTools.timestampTotime(Long.parseLong(item.getCreate_time()), "MM-dd HH:mm");
        pop_plan_time.setText(totime);

        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener taps are ignored; the position is the one captured at bind
                // time.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }
    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.MsgBean item) {
        return R.layout.home_popview_list_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
