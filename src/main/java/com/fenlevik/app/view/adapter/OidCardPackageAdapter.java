/*
 * Shows card package options as a single-selection list. Each row displays a discount, a months
 * label, a sold count and an optional tag icon. Selection is kept in isClicks, one Boolean per
 * data index. Until the first tap, setMonth decides which row is marked: the row whose num equals
 * month. After a tap, only the tapped row is marked, and firstClick turns the month rule off. A
 * tap also stores a preference flag through SPUtil and notifies the optional listener. Each change
 * calls notifyDataSetChanged, so all rows rebind and recolor from isClicks.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.OidcardPackageBean;
import com.fenlevik.app.utils.SPUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OidCardPackageAdapter extends SuperBaseAdapter<OidcardPackageBean.DataBean.OilMealBean> {
    private OnItemClickListener onItemClickListener;
    /**
     * Indexed by data position. convert pads it with false entries before reading, so it holds at
     * least data.size() entries when get(position) runs.
     */
    List<Boolean> isClicks = new ArrayList<>();
    /**
     * 0 means no tap yet, so month decides the selection. The first tap sets it to 1, and nothing
     * in this class resets it.
     */
    int firstClick ;
    int dimen;
    /**
     * Package length to preselect, compared against each item's num while firstClick is 0.
     */
    int month ;

    List<OidcardPackageBean.DataBean.OilMealBean> data = new ArrayList<>();

    Context context;
    public OidCardPackageAdapter(Context context, List<OidcardPackageBean.DataBean.OilMealBean> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    /**
     * Calling this after the first tap changes nothing visible, because firstClick is then 1 and
     * the month match is skipped.
     */
    public void setMonth(int month){
        this.month = month;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OidcardPackageBean.DataBean.OilMealBean item,final int position) {
        TextView tv_month = holder.getView(R.id.tv_month);
        TextView tv_discount = holder.getView(R.id.tv_discount);
        TextView tv_sold_num = holder.getView(R.id.tv_sold_num);
        ImageView iv_tag = holder.getView(R.id.iv_tag);
        ConstraintLayout cl_background = holder.getView(R.id.cl_background);
        // Appends data.size() false entries on every bind, so the list keeps growing. Reads and
        // the reset loop only touch the first data.size() entries.
        for (int i=0;i<data.size();i++) {
            isClicks.add(false);
        }
            /**
             * 首先进来的默认选中为0
             */
        if(firstClick==0){
            // Each pass sets only this row's entry. With month 6, for example, the row whose num
            // is 6 becomes true and every other row becomes false as it is bound.
            for (int i=0;i<data.size();i++) {
                //如果获取的列表里面有对应的月份就把它置true
                isClicks.set(position, month==data.get(position).getNum());
            }

        }


        cl_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the header at layout position 0, tapping the first data row gives 1 and
                // marks index 0.
                int clickPosition = holder.getLayoutPosition();
                //刷新的时候,先全部置为false
                for (int i=0;i<data.size();i++) {
                    isClicks.set(i,false);
                }
                //重点代码，getLayoutPosition=0的时候为头布局，所以数据要-1
                isClicks.set(clickPosition-1,true);
                //点击后置为1，不再按月份默认选中
                firstClick=1 ;
                //记得刷新
                notifyDataSetChanged();

                //记录已点击
                SPUtil.putAndApply(context,"pacClicked",1);
                // The listener receives the position captured at bind time, not the adjusted
                // layout position.
                if (onItemClickListener != null) {onItemClickListener.onItemClick(position);}
            }
        });
        if(isClicks.get(position)){
            cl_background.setBackgroundResource(R.drawable.bg_item_home_rv_3_checked);
            tv_discount.setTextColor(context.getResources().getColor(R.color.white));
            // Month text stays white in both states. Only the background, the discount and sold
            // colors, and the tag icon differ.
            tv_month.setTextColor(Color.parseColor("#FFFFFF"));
            tv_sold_num.setTextColor(Color.parseColor("#FFFFFF"));
            // getTag is compared without a null check, so a null tag throws NullPointerException.
            // Tags other than the two listed hide the icon.
            if(item.getTag().equals("限购")){
                iv_tag.setVisibility(View.VISIBLE);
                iv_tag.setImageResource(R.drawable.ic_package_limit_selected);
            }else if(item.getTag().equals("活动")){
                iv_tag.setVisibility(View.VISIBLE);
                iv_tag.setImageResource(R.drawable.ic_package_hot_selected);
            }else{
                iv_tag.setVisibility(View.GONE);
            }
        }else{
            cl_background.setBackgroundResource(R.drawable.bg_item_package);
            tv_discount.setTextColor(Color.parseColor("#000000"));
            tv_month.setTextColor(Color.parseColor("#FFFFFF"));
            tv_sold_num.setTextColor(Color.parseColor("#000000"));
            if(item.getTag().equals("限购")){
                iv_tag.setVisibility(View.VISIBLE);
                iv_tag.setImageResource(R.drawable.ic_package_limit_unselected);
            }else if(item.getTag().equals("活动")){
                iv_tag.setVisibility(View.VISIBLE);
                iv_tag.setImageResource(R.drawable.ic_package_hot_unselected);
            }else{
                iv_tag.setVisibility(View.GONE);
            }
        }

        //对“xx折”字体进行处理
        DecimalFormat df = new DecimalFormat("#.0");
        // For a dis_sale of "8.5" the text is "8.5折". The span over index 0 enlarges "8" to 35dip,
        // the span over indexes 2 to 3 sets "5折" to 18dip, and the dot keeps the view's own size.
        // Double.valueOf throws on non-numeric text.
        String dis_sale = df.format(Double.valueOf(item.getDis_sale()));
        SpannableString ss = new SpannableString(dis_sale+"折");
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(35, true);
        ss.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan zheSizeSpan = new AbsoluteSizeSpan(18, true);
        ss.setSpan(zheSizeSpan, 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_discount.setText(ss);

        // Sold count and months are shown as given by the model, for example 12 becomes "已售12份".
        tv_sold_num.setText("已售"+item.getQuota()+"份");
        tv_month.setText(item.getNum()+"个月套餐");
    }

    @Override
    protected int getItemViewLayoutId(int position, OidcardPackageBean.DataBean.OilMealBean item) {
        return R.layout.oidcard_package_itemview;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

}
