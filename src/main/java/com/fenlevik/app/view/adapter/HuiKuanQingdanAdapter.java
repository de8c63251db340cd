/*
 * Fills huikuan_view2 rows of a BaseQuickAdapter with a repayment entry's title, start and end
 * time, expected interest and invested capital. The layout id goes to the base class in the
 * constructor, and the base class calls convert for each row.
 */
package com.fenlevik.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.HuiKuanListInfo;

import java.util.List;

public class HuiKuanQingdanAdapter extends BaseQuickAdapter<HuiKuanListInfo.DataBean.ListBean,BaseViewHolder>{
    OnItemExChangeClickListener onItemExChangeClickListener;

    public HuiKuanQingdanAdapter(@Nullable List<HuiKuanListInfo.DataBean.ListBean> list) {
        super(R.layout.huikuan_view2,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiKuanListInfo.DataBean.ListBean item) {
        helper.setText(R.id.huikuan_product_title,item.getTitle());
        // Times are shown as the bean holds them, with no formatting here.
        helper.setText(R.id.start_time,item.getAdd_time());
        // Amounts get "元" appended by string concatenation; a due_interest of 12.5 shows as
        // "12.5元".
        helper.setText(R.id.yuqi_shouyi,item.getDue_interest()+"元");
        helper.setText(R.id.invest_money,item.getDue_capital()+"元");
        helper.setText(R.id.end_time,item.getEnd_time());
    }

    public void setOnItemExChangeClickListener(OnItemExChangeClickListener onItemExChangeClickListener) {
        this.onItemExChangeClickListener = onItemExChangeClickListener;
    }

    public interface OnItemExChangeClickListener {
        void onClick(int pos);
    }

}
