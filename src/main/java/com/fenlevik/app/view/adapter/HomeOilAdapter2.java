/*
 * Binds discount package items into home_oilpac_list2_item rows that show the sale value, the
 * months, the discounted total and the amount saved. Tapping a row opens the package screen. The
 * saving treats price as a per-month amount and dis_price as the package total. Without login a
 * tap goes to LoginAct. With login it starts OilCardPackageAct with months, price, sale and select
 * = 1, the same extras HomeHeadOidAdapter sends. The context is cast to Activity for navigation,
 * so it must be one.
 */
package com.fenlevik.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.HomeBean2;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.service.MyApplication;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.activity.LoginAct;
import com.fenlevik.app.view.activity.OilCardPackageAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

//首页权益
public class HomeOilAdapter2 extends SuperBaseAdapter<HomeBean2.DataBean.OilIndexBean> {

    private OnItemClickListener onItemClickListener;
    Context context;

    public HomeOilAdapter2(Context context, List<HomeBean2.DataBean.OilIndexBean> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeBean2.DataBean.OilIndexBean item, final int position) {
        final TextView zhekou = holder.getView(R.id.zhekou);
        TextView month = holder.getView(R.id.month);
        TextView money = holder.getView(R.id.money);
        final TextView spare_money = holder.getView(R.id.spare_money);

        LinearLayout item_view = holder.getView(R.id.item_view);

        zhekou.setText(""+item.getSale());
        month.setText(item.getNum() + "个月套餐");
        money.setText(item.getDis_price());

        int num = item.getNum();
        // Both parses run during binding, so a non-numeric price or dis_price throws
        // NumberFormatException before the row shows.
        double gt_price = Double.parseDouble(item.getPrice());
        double gt_disPrice = Double.parseDouble(item.getDis_price());
        // Example: num 6, price "100" and dis_price "540" give 6*100 - 540 = 60. A dis_price above
        // num*price makes this negative.
        double sparePrice = (num*gt_price) - gt_disPrice;

        // Rounded to cents, as in "(省225元)".
        spare_money.setText("(省"+AppTools.scienceTurnNum(sparePrice)+"元)");
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is read at tap time.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push((Activity) context, LoginAct.class);
                } else {
                    double gt_money = Double.parseDouble(item.getPrice());
                    // Sale is parsed only here, so a non-numeric sale still displays as text but
                    // throws when the row is tapped.
                    double zhekou = Double.parseDouble(item.getSale());
                    Intent intent = new Intent();
                    intent.putExtra("month", item.getNum());
                    intent.putExtra("gt_money",gt_money );
                    intent.putExtra("zhekou",zhekou );
                    intent.putExtra("select", 1);
                    ActivityUtils.push((Activity) context, OilCardPackageAct.class, intent);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.OilIndexBean item) {
        return R.layout.home_oilpac_list2_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
