package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * The five balance rows of MyAccountAct. The values come by position (available, frozen, history,
 * winning, reward), and the row labels follow the same order.
 */
public class MyAccountAdapter extends SuperBaseAdapter<String> {
    private static final String[] LABELS = {"可用积分", "冻结积分", "累计获得", "累计中奖", "累计奖励"};

    public MyAccountAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        TextView name = holder.getView(R.id.account_item_name);
        TextView value = holder.getView(R.id.account_item_value);
        name.setText(LABELS[position]);
        value.setText(item);
    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.my_account_item;
    }
}
