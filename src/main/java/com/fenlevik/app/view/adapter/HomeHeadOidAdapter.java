/*
 * Binds discount package items into home_head_oid_item rows: each row shows the month count, the
 * sale value as a discount with two font sizes, and a saving worked out against a fixed 500 per
 * month. Tapping a row sends a user who is not logged in to LoginAct. A logged-in user goes to
 * OilCardPackageAct, with the package's months, price, sale and a select flag of 1 as Intent
 * extras. The adapter's context is cast to Activity for navigation, so it must be constructed with
 * an Activity.
 */
package com.fenlevik.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.HomeBean2;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.service.MyApplication;
import com.fenlevik.app.view.activity.LoginAct;
import com.fenlevik.app.view.activity.OilCardPackageAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.text.DecimalFormat;
import java.util.List;

//首页权益
public class HomeHeadOidAdapter extends SuperBaseAdapter<HomeBean2.DataBean.OilIndexBean> {

    private OnItemClickListener onItemClickListener;
    Context context;

    public HomeHeadOidAdapter(Context context, List<HomeBean2.DataBean.OilIndexBean> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeBean2.DataBean.OilIndexBean item,final int position) {
        final TextView tvMonth = holder.getView(R.id.tv_month);
        TextView tvExample = holder.getView(R.id.tv_example);
        TextView tvDiscount = holder.getView(R.id.tv_discount);
        TextView tvDecrease = holder.getView(R.id.tv_decrease);
        ConstraintLayout item_view = holder.getView(R.id.tem_view);
        tvMonth.setText(item.getNum() + "个月套餐");
        //小数点处理
        DecimalFormat df = new DecimalFormat("#.0");
        // Double.valueOf throws NumberFormatException when sale is not numeric, so such an item
        // fails while its row is being bound.
        double sale = Double.valueOf(item.getSale());
        String dis = df.format(sale) + "折";
        //对textview中的文字设置字体大小
        SpannableString ss = new SpannableString(dis);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(30, true);
        // The span covers only index 0, the first digit, at 30dp. For "8.5折" that is "8"; index 1
        // (".") keeps the TextView's own size.
        ss.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置折扣数字后面的"折"字的大小

        AbsoluteSizeSpan zheSizeSpan = new AbsoluteSizeSpan(15, true);
        // The span runs from index 2 to the end at 15dp: "5折" in "8.5折", but ".0折" in "10.0折",
        // because the first span then covers only the "1".
        ss.setSpan(zheSizeSpan, 2, dis.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDiscount.setText(ss);
        int money = 500;
        // Example: num 3 and sale "8.5" give 3*500*(10-8.5)/10 = 225, shown as "省225元". The int
        // cast drops any fraction.
        int saving = (int) (item.getNum() * money * (10 - Double.valueOf(item.getSale())) / 10);
        tvDecrease.setText("省" + saving + "元");
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is read on each tap, so it reflects the moment of the tap, not the
                // moment of binding.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push((Activity) context, LoginAct.class);
                } else {
                    // Price and sale are parsed only at tap time, so a non-numeric value throws
                    // NumberFormatException inside the click handler.
                    double gt_money = Double.parseDouble(item.getPrice());
                    double zhekou = Double.parseDouble(item.getSale());
                    Intent intent = new Intent();
                    intent.putExtra("month", item.getNum());
                    intent.putExtra("gt_money", gt_money);
                    intent.putExtra("zhekou", zhekou);
                    intent.putExtra("select", 1);
                    ActivityUtils.push((Activity) context, OilCardPackageAct.class,intent);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.OilIndexBean item) {
        return R.layout.home_head_oid_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
