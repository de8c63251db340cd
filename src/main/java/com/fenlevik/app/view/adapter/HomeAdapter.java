/*
 * Feeds a ListView with project entries using two row layouts chosen by new_preferential.
 * getItemViewType maps 1 to NEW and every other value to HOT, and getViewTypeCount reports 2.
 * getView reuses a convertView through the holder stored in its tag, or creates the holder through
 * ReflectUtils when there is no convertView. HOT rows show the title, term, rate, remaining
 * amount, progress and badges; NEW rows show the rate, term, progress and minimum amount.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenlevik.app.bean.HomeBean;
import com.fenlevik.app.framework.reflection.ReflectUtils;
import com.fenlevik.app.view.viewholder.Home_list_item;
import com.fenlevik.app.view.viewholder.Home_list_item_new;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter {
    /**
     * HOT and NEW double as view-type ids, so they must stay between 0 and getViewTypeCount() - 1.
     */
    public static int HOT = 0;
    public static int NEW = 1;
    private LayoutInflater m_inflater;
    private List<HomeBean.DataBean.ProjectBean> list = new ArrayList<>();
    /**
     * Rewritten by each getView call and read only within that call.
     */
    int currentType = -1;
    private Context context;

    private onItemDeleteListener mOnItemDeleteListener;

    /**
     * The given list replaces the empty default and may be null, in which case getCount reports
     * zero rows.
     */
    public HomeAdapter(Context context, List<HomeBean.DataBean.ProjectBean> list) {
        this.context = context;
        this.list = list;
        m_inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return (list != null) ? list.size() : 0;
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: new_preferential 6 is neither 0 nor 1, so it maps to HOT and later shows the 活
        // badge.
        return list.get(position).getNew_preferential() == 0 ? HOT : (list.get(position).getNew_preferential() == 1 ? NEW : HOT);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final HomeBean.DataBean.ProjectBean bean = list.get(position);
        currentType = getItemViewType(position);
        if (currentType == HOT) {
            Home_list_item viewHolderHot;
            // ListView only hands back a convertView built for the same view type, which is why
            // its tag can be cast to the HOT holder.
            if (convertView == null) {
                viewHolderHot = ReflectUtils.injectViewHolder(Home_list_item.class, m_inflater, null);
                convertView = viewHolderHot.getRootView();
                convertView.setTag(viewHolderHot);
            } else {
                viewHolderHot = (Home_list_item) convertView.getTag();
            }
            // is_reappearance 0 hides the second badge, and any other value shows it. Setting the
            // view in both states keeps reused rows correct.
            if (bean.getIs_reappearance() == 0) {
                viewHolderHot.product_act_txt2.setVisibility(View.GONE);
            } else {
                viewHolderHot.product_act_txt2.setVisibility(View.VISIBLE);
            }
            viewHolderHot.home_item_type.setText(bean.getTitle());
            viewHolderHot.home_item_qixian.setText("出借期限：" + bean.getDuration() + "天");
            viewHolderHot.home_item_apr.setText(bean.getUser_interest() + "");
            viewHolderHot.rest_ketou_money.setText("剩余金额：" + bean.getAble() + "元");
            viewHolderHot.home_progress.setProgress((int) bean.getResidue());
            // Only HOT rows can carry the value 6, since NEW means exactly 1. A value of 6
            // switches both badges to the activity text.
            if (bean.getNew_preferential() == 6) {
                viewHolderHot.home_pro_type.setText("活");
                viewHolderHot.product_act_txt1.setText("活动标");
            } else {
                viewHolderHot.home_pro_type.setText("热");
                viewHolderHot.product_act_txt1.setText("热门标");
            }

        } else if (currentType == NEW) {
            Home_list_item_new viewHolderNews;
            if (convertView == null) {
                viewHolderNews = ReflectUtils.injectViewHolder(Home_list_item_new.class, m_inflater, null);
                convertView = viewHolderNews.getRootView();
                convertView.setTag(viewHolderNews);
            } else {
                viewHolderNews = (Home_list_item_new) convertView.getTag();
            }
            viewHolderNews.home_item_apr.setText(bean.getUser_interest() + "");
            viewHolderNews.home_item_qixian.setText("出借期限: " + bean.getDuration() + "天");
            viewHolderNews.home_progress.setProgress((int) bean.getResidue());
            viewHolderNews.home_item_qitou.setText(bean.getMoney_min() + "元起投");

        }

        return convertView;
    }

    public interface onItemDeleteListener {
        public void onDeleteClick(int position);
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
}
