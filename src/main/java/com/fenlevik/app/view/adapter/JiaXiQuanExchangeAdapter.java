/*
 * Feeds a grid of exchangeable interest coupons, reusing cell views and filling the interest and
 * gold price of each. One index, set through setSelection, decides which cell gets the highlighted
 * background and text colour. Every other cell is reset to the plain look.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyGoldBean;

import java.util.List;

/**
 * Grid of the interest coupons on offer ("+1%加息券", its gold price). The cell given to
 * setSelection is highlighted; -1 highlights none.
 */
public class JiaXiQuanExchangeAdapter extends BaseAdapter {
    private Context context;
    private List<MyGoldBean.DataBean.ListBean> list;
    /**
     * Grid position of the highlighted cell; -1 never equals a position, so no cell is
     * highlighted.
     */
    private int selection = -1;

    public JiaXiQuanExchangeAdapter(Context context, List<MyGoldBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only stores the index; cells change on their next getView, for example after
     * notifyDataSetChanged.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }

    @Override
    public int getCount() {
        // list must not be null, as size() is called on it directly.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.jiaxiquan_item, parent, false);
        }
        MyGoldBean.DataBean.ListBean item = list.get(position);
        TextView interest = convertView.findViewById(R.id.jiaxiquan_interest);
        TextView gold = convertView.findViewById(R.id.jiaxiquan_gold);
        // An interest of 1.5 and gold 100 give "+1.5%加息券" and "100金币".
        interest.setText("+" + item.getInterest() + "%加息券");
        gold.setText(item.getGold() + "金币");
        // Both branches set background and colour, so a reused cell never shows an earlier
        // highlight.
        if (position == selection) {
            convertView.setBackgroundResource(R.drawable.rec_yellow_bg2);
            interest.setTextColor(context.getResources().getColor(R.color.zhuti_org));
        } else {
            convertView.setBackgroundResource(R.drawable.bg_gray_rec_5);
            interest.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        return convertView;
    }
}
