/*
 * A plain ListView adapter over a caller-supplied list of repayment entries. getCount and getItem
 * read the list directly. getView inflates refund_plan_item only for a new row, then rewrites all
 * four texts on every call, so a reused row never keeps the previous entry's values.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.RefundPlanInfo;

import java.util.List;

/**
 * Repayment rows: the loan, the amount (capital plus interest) and the due date, with the paid
 * date once it is paid.
 */
public class RefundPlanAdapter extends BaseAdapter {
    private Context context;
    private List<RefundPlanInfo.DataBean.ListBean> list;

    public RefundPlanAdapter(Context context, List<RefundPlanInfo.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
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
        // Row ids are just positions, so an entry's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already holds the layout, so inflation happens only for new rows.
        // Passing parent with attachToRoot false lets the layout params come from the list.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.refund_plan_item, parent, false);
        }
        RefundPlanInfo.DataBean.ListBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.refund_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.refund_money)).setText(item.getMoney() + "元");
        ((TextView) convertView.findViewById(R.id.refund_detail)).setText("本金" + item.getDue_capital() + "元 利息" + item.getDue_interest() + "元");
        String time = "到期日 " + item.getEnd_time();
        // The paid date is appended only when it is non-null and non-empty. With end time E and no
        // pay time the row reads 到期日 E; once pay time P is set it reads 到期日 E  还款日 P.
        if (item.getPay_time() != null && item.getPay_time().length() > 0) {
            time = time + "  还款日 " + item.getPay_time();
        }
        ((TextView) convertView.findViewById(R.id.refund_time)).setText(time);
        return convertView;
    }
}
