/*
 * Shows welfare-center tasks with a title, a subtitle and a state button whose text and colors
 * follow the task's state. The button is registered as a child view, so its taps reach
 * BaseQuickAdapter's child-click callback rather than a handler here.
 */
package com.fenlevik.app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.FuLiZhongXinBean;
import com.fenlevik.app.bean.HomeBean;

import java.util.List;

public class FuliZhongxinAdapter extends BaseQuickAdapter<FuLiZhongXinBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    private List<HomeBean.DataBean.CarouselBean> data;


    public FuliZhongxinAdapter(@Nullable List<FuLiZhongXinBean.DataBean.ListBean> data) {
        // The layout is fixed to fulizhongxin_item_view, and data may be null.
        super(R.layout.fulizhongxin_item_view,data);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, FuLiZhongXinBean.DataBean.ListBean item) {
        helper.setText(R.id.flzx_item_title,item.getTitle());
        helper.setText(R.id.flzx_item_content,item.getSub_title());
        helper.addOnClickListener(R.id.flzx_item_btn);
        // State 0 gives an orange 去完成 button on rec_yellow_bg; any other value gives a white 已完成
        // button on rec_grid_bg. Each branch sets text, color and background because rows are
        // reused.
        if(item.getState()==0){
            helper.setText(R.id.flzx_item_btn,"去完成").setTextColor(R.id.flzx_item_btn,ContextCompat.getColor(mContext,R.color.zhuti_org));
            helper.setText(R.id.flzx_item_btn,"去完成").setBackgroundRes(R.id.flzx_item_btn,R.drawable.rec_yellow_bg);
        }else {
            helper.setText(R.id.flzx_item_btn,"已完成").setTextColor(R.id.flzx_item_btn,Color.WHITE);
            helper.setText(R.id.flzx_item_btn,"已完成").setBackgroundRes(R.id.flzx_item_btn,R.drawable.rec_grid_bg);
        }
    }

    public interface OnItemBtnClickListener {
        public void onClick(int position);
    }

    OnItemBtnClickListener onItemClickListener;

    public void setOnItemExChangeClickListener(OnItemBtnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
