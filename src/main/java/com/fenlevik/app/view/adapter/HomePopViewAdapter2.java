/*
 * Shows a numbered list of strings in a popup, one per row of home_popview_list_item2. The number
 * comes from the row's position and the text is the string itself.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 权力福利弹框2
 */

public class HomePopViewAdapter2 extends SuperBaseAdapter<String> {
    List<String> stringList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    Context context;

    public HomePopViewAdapter2(Context context, List<String> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final String item, final int position) {
        TextView pop_plan_title = holder.getView(R.id.pop_plan_title);
        TextView num_txt = holder.getView(R.id.num_txt);


        // Numbering is 1-based from the adapter position: position 0 shows "1" and position 4
        // shows "5". The empty-string prefix turns the int into text for setText.
        num_txt.setText(""+(position+1));
        pop_plan_title.setText(item);

    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.home_popview_list_item2;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
