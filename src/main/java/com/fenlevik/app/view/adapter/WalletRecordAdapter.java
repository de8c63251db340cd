/*
 * Binds wallet top-up records to list rows: each row is inflated from wallet_record_item and
 * filled with the amount, a pay-way label and the formatted time. The adapter keeps the caller's
 * list itself rather than a copy, so changes the caller makes show once notifyDataSetChanged is
 * called.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.WalletRecordBean;
import com.fenlevik.app.utils.AppTools;

import java.util.List;

/**
 * Top-up rows: the amount, how it was paid and when.
 */
public class WalletRecordAdapter extends BaseAdapter {
    private Context context;
    private List<WalletRecordBean.DataBean.ListBean> list;

    public WalletRecordAdapter(Context context, List<WalletRecordBean.DataBean.ListBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The list hands back recycled rows. Only a missing row is inflated, and all three
            // fields are set again below so a reused row never keeps old text.
            convertView = LayoutInflater.from(context).inflate(R.layout.wallet_record_item, parent, false);
        }
        // Only the exact pay_type "alipay" gives the Alipay label; any other value, null included,
        // is shown as a WeChat top-up.
        WalletRecordBean.DataBean.ListBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.wallet_money)).setText("+" + item.getMoney() + "元");
        ((TextView) convertView.findViewById(R.id.wallet_pay_type)).setText("alipay".equals(item.getPay_type()) ? "支付宝充值" : "微信充值");
        ((TextView) convertView.findViewById(R.id.wallet_time)).setText(AppTools.timestampTotime(item.getAdd_time(), "yyyy-MM-dd HH:mm"));
        return convertView;
    }
}
