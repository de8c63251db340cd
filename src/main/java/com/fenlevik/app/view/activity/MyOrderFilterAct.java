/*
 * Lets the user choose the ticket kind in a radio group and, on confirm, opens the ticket order
 * list with the matching title and order_type, then closes this screen. The back button closes the
 * screen without opening anything.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlevik.app.R;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.view.activity.trainticket.TrainTicketsOrderListAct;

/**
 * 筛选 for the ticket orders: pick the kind of ticket, and confirm shows that kind's order list
 * in place of the one this screen was opened from.
 */
public class MyOrderFilterAct extends AppCompatActivity {

    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.order_type_group)
    RadioGroup orderTypeGroup;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_filter);
        ButterKnife.bind(this);
        // The title is set in code rather than taken from the caller.
        actionbarTvTitle.setText("筛选");
    }

    @OnClick({R.id.actionbar_ll_left, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ll_left:
                ActivityUtils.pop(this);
                break;
            case R.id.confirm_btn:
                Intent intent = new Intent();
                // When no choice is checked, the group returns -1, so the default branch applies
                // and the train list opens with order_type 1.
                switch (orderTypeGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_air:
                        intent.putExtra("title", "机票订单");
                        intent.putExtra("order_type", 2);
                        break;
                    case R.id.rb_car:
                        intent.putExtra("title", "汽车票订单");
                        intent.putExtra("order_type", 3);
                        break;
                    default:
                        intent.putExtra("title", "火车票订单");
                        intent.putExtra("order_type", 1);
                        break;
                }
                // The list this screen was opened from is closed and opened again with the new kind.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The new intent carries the same extra keys that MyOrderAct sends, so the list
                // screen reads a filter choice exactly like a menu choice.
                ActivityUtils.push(this, TrainTicketsOrderListAct.class, intent);
                // The filter screen closes after the list opens, so pressing back from the list
                // does not return here.
                finish();
                break;
        }
    }
}
