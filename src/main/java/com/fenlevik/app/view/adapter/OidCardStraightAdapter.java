/*
 * Lists fixed card top-up options, each with a face price and a payment amount. Tapping a row
 * makes it the only highlighted one. There is no preselection: isClicks starts all false, so no
 * row is highlighted until the first tap. On tap, the listener set in convert clears every entry
 * and marks the tapped row by its layout position. It then rebinds all rows and notifies the
 * optional listener.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.OidCardStraightBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class OidCardStraightAdapter extends SuperBaseAdapter<OidCardStraightBean.DataBean.OilBean> {
    private OnItemClickListener onItemClickListener;
    /**
     * One entry per data index. It is padded during convert and cleared across its whole size on
     * each tap.
     */
    List<Boolean> isClicks = new ArrayList<>();

    List<OidCardStraightBean.DataBean.OilBean> data = new ArrayList<>();

    Context context;
    public OidCardStraightAdapter(Context context, List<OidCardStraightBean.DataBean.OilBean> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OidCardStraightBean.DataBean.OilBean item, final int  position) {
        TextView money = holder.getView(R.id.money);
        TextView pay = holder.getView(R.id.pay);
        TextView yuan = holder.getView(R.id.yuan);
        RelativeLayout item_view = holder.getView(R.id.item_view);

        // Appends data.size() false entries per bind, so the list grows with every bind. The first
        // bind already supplies an entry for every data index.
        for (int i=0;i<data.size();i++) {
            isClicks.add(false);
        }

        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Layout position includes the header at 0. Tapping the third data row gives 3 and
                // marks index 2, which get(position) reads when that row rebinds.
                int clickPosition = holder.getLayoutPosition();

                //刷新的时候,先全部置为false
                for (int i=0;i<isClicks.size();i++) {
                    isClicks.set(i,false);
                }
                //重点代码，getLayoutPosition=0的时候为头布局，所以数据要-1
                isClicks.set(clickPosition-1,true);
                //记得刷新
                notifyDataSetChanged();

                // The listener gets the position captured when the row was bound.
                if (onItemClickListener != null) {onItemClickListener.onItemClick(position);}
            }
        });
        if(isClicks.get(position)){
            money.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            pay.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            yuan.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.rec_yellow_bg2));
        }else{
            money.setTextColor(context.getResources().getColor(R.color.color_999999));
            pay.setTextColor(context.getResources().getColor(R.color.color_999999));
            yuan.setTextColor(context.getResources().getColor(R.color.color_999999));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rec_5));
        }

        money.setText(item.getPrice());
        // The payment text wraps the discounted price, so 95 becomes "支付95元".
        pay.setText("支付"+item.getDis_price()+"元");
    }

    @Override
    protected int getItemViewLayoutId(int position, OidCardStraightBean.DataBean.OilBean item) {
        return R.layout.oidcard_straight_itemview;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

}
