/*
 * A plain RecyclerView adapter that shows package entries as text rows built from
 * home_head_oid_item. Each row holds the months, a yen price, a discount price and the sale value
 * followed by 折. Holders get their views through ButterKnife binding in MyViewHolder, and
 * onBindViewHolder only sets text on them. The list passed in is kept by reference, so changes to
 * it show after a notify call.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.HomeBean2;

import java.util.ArrayList;
import java.util.List;

//首页权益
public class HomeOidAdapter extends RecyclerView.Adapter<HomeOidAdapter.MyViewHolder> {
    private Context context;
    OnItemClickListener onItemClickListener;
    LayoutInflater inflater;
    private PlanDetailTallyAdapter tallyAdapter;
    private List<HomeBean2.DataBean.OilIndexBean> mList = new ArrayList<>();
    int type;
    int planType;

    public HomeOidAdapter(Context context, List<HomeBean2.DataBean.OilIndexBean> mList) {
        // This replaces the initial empty list. A null list is allowed, because getItemCount then
        // reports 0.
        this.mList = mList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        return new MyViewHolder(inflater.inflate(R.layout.home_head_oid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HomeBean2.DataBean.OilIndexBean listBean = mList.get(position);
        holder.month.setText(listBean.getNum() + "个月");
        holder.product_price.setText("￥" + listBean.getPrice());
        holder.discount.setText("" + listBean.getDis_price());
        // The sale is shown as given, so "8.5" becomes "8.5折". HomeHeadOidAdapter reformats the
        // same field to one decimal.
        holder.zheshu.setText(listBean.getSale() + "折");
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_month)
        TextView month;//月
        @BindView(R.id.tv_example)
        TextView product_price;
        @BindView(R.id.tv_discount)
        TextView discount;
        @BindView(R.id.tv_decrease)
        TextView zheshu;
        @BindView(R.id.tem_view)
        RelativeLayout tem_view;



        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds the @BindView fields once per holder; rebinding a recycled row reuses these
            // references.
            ButterKnife.bind(this, itemView);
        }


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int pos);
    }


}
