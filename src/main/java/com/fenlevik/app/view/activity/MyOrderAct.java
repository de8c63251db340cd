/*
 * Shows a fixed menu of order kinds and sends every click through onViewClicked, which dispatches
 * on the view id. The three ticket rows go through pushTicketOrders, which builds the title and
 * order_type extras that TrainTicketsOrderListAct receives. The recharge row opens
 * RechargeOrderListActivity without any extras.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlevik.app.R;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.view.activity.trainticket.TrainTicketsOrderListAct;

/**
 * 我的订单: the order kinds; each row opens its order list. Ticket orders are told apart by
 * order_type (1 train, 2 air, 3 coach); the recharge orders have their own menu.
 */
public class MyOrderAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.train_order_view)
    RelativeLayout trainOrderView;
    @BindView(R.id.air_order_view)
    RelativeLayout airOrderView;
    @BindView(R.id.car_order_view)
    RelativeLayout carOrderView;
    @BindView(R.id.recharge_order_view)
    RelativeLayout rechargeOrderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_menu);
        ButterKnife.bind(this);
        // The title is fixed in code, so this screen ignores any title the caller might pass.
        titleName.setText("我的订单");
    }

    /**
     * Every id listed here needs a matching case below; an id with no case would be bound but do
     * nothing when clicked.
     */
    @OnClick({R.id.ic_back, R.id.train_order_view, R.id.air_order_view, R.id.car_order_view, R.id.recharge_order_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.train_order_view:
                pushTicketOrders("火车票订单", 1);
                break;
            case R.id.air_order_view:
                pushTicketOrders("机票订单", 2);
                break;
            case R.id.car_order_view:
                pushTicketOrders("汽车票订单", 3);
                break;
            case R.id.recharge_order_view:
                // The recharge list is opened without a title or type.
                ActivityUtils.push(this, RechargeOrderListActivity.class);
                break;
        }
    }

    /**
     * All three ticket kinds share one list screen, and only the extras differ; for example, the
     * air row sends title 机票订单 with order_type 2.
     */
    private void pushTicketOrders(String title, int orderType) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("order_type", orderType);
        ActivityUtils.push(this, TrainTicketsOrderListAct.class, intent);
    }
}
