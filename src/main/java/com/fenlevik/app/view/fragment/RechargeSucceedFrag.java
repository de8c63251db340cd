/*
 * Confirms a finished top-up, with the amount taken from the host activity's "money" extra. It
 * offers two exits: closing the page, or opening the recharge records.
 */
package com.fenlevik.app.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.view.activity.RechargeRecordAct;
import com.fenlevik.app.view.viewholder.RechargeSucceed_frag;

/**
 * 充值成功: shows the amount of the "money" extra; "完成" closes it, "查看记录" opens the records.
 */
public class RechargeSucceedFrag extends BasicFragment<RechargeSucceed_frag> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "充值成功", null);
        // The extra is joined as it is, so "200" gives "成功充值200元"; a missing extra prints as null.
        viewHolder.money_txt.setText("成功充值" + getActivity().getIntent().getStringExtra("money") + "元");
        viewHolder.done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });
        viewHolder.record_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The records page is pushed first, and then this page is popped.
                ActivityUtils.push(getActivity(), RechargeRecordAct.class);
                ActivityUtils.pop(getActivity());
            }
        });
    }
}
