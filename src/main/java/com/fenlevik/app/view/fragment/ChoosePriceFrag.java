/*
 * Lets the user pick a top-up amount and hands it back to the activity that started this one. The
 * preset grid and the typed field both end in backWith, which sets the result and closes the host
 * activity.
 */
package com.fenlevik.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.fenlevik.app.R;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.viewholder.ChoosePrice_frag;

/**
 * 选择充值金额: a tap on a preset amount, or "确定" with a typed amount, returns it to the caller
 * as the "price" result.
 */
public class ChoosePriceFrag extends BasicFragment<ChoosePrice_frag> {
    /**
     * These strings are both the grid's labels and the values returned, so grid position n returns
     * PRICES[n]; for example, the fourth cell returns "500".
     */
    private static final String[] PRICES = {"50", "100", "200", "500", "1000", "2000"};

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "选择充值金额", null);
        viewHolder.price_grid.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.choose_price_item, R.id.price_txt, PRICES));
        viewHolder.price_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                backWith(PRICES[position]);
            }
        });
        viewHolder.confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = viewHolder.price_edit.getText().toString().trim();
                // An empty field, or a value of zero or less, is refused with a toast. For
                // example, "0" stops here, while " 30.5 " is returned as "30.5".
                if (TextUtils.isEmpty(price) || Double.parseDouble(price) <= 0) {
                    AppTools.toast("请输入充值金额");
                    return;
                }
                backWith(price);
            }
        });
    }

    /**
     * Sets RESULT_OK with the amount string under "price" and finishes the host activity, so the
     * caller reads the amount in its onActivityResult.
     */
    private void backWith(String price) {
        Intent intent = new Intent();
        intent.putExtra("price", price);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
