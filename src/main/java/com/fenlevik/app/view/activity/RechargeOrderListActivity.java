/*
 * Shows a menu of order categories and opens the matching order-list screen when one is tapped.
 * onCreate inflates the layout, binds the views through ButterKnife (which also wires the clicks)
 * and sets the title. onViewClicked then switches on the clicked view's id. The two oil-card
 * entries share one list screen and are told apart by an "orderType" extra. The phone, video and
 * traffic-query entries each open their own screen, and each of these launches passes a "title"
 * extra.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlevik.app.R;
import com.fenlevik.app.framework.activity.ActivityUtils;

public class RechargeOrderListActivity extends AppCompatActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.oid_recharge_view)
    RelativeLayout oidRechargeView;
    @BindView(R.id.oid_get_view)
    RelativeLayout oidGetView;
    @BindView(R.id.phone_recharge_view)
    RelativeLayout phoneRechargeView;
    @BindView(R.id.weizhang_view)
    RelativeLayout weizhangView;
    @BindView(R.id.video_rech_view)
    RelativeLayout video_rech_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_order_list);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and the title can only be set once titleName is bound.
        ButterKnife.bind(this);
        titleName.setText("选择订单类型");
    }

    /**
     * Only these six ids reach this handler, so every case below is one of them; other bound views
     * such as finishBtn get no click behaviour here.
     */
    @OnClick({R.id.ic_back, R.id.oid_get_view, R.id.phone_recharge_view, R.id.oid_recharge_view, R.id.weizhang_view, R.id.video_rech_view})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;

            // orderType 1 here and 3 below are the only difference between the two oil-card
            // launches of MyOilCardOrderListAct, apart from their titles.
            case R.id.oid_recharge_view:
                intent = new Intent();
                intent.putExtra("orderType", 1);
                intent.putExtra("title","油卡充值订单");
                ActivityUtils.push(this, MyOilCardOrderListAct.class, intent);

                break;
            case R.id.oid_get_view:
                intent = new Intent();
                intent.putExtra("orderType", 3);
                intent.putExtra("title","油卡领取订单");
                ActivityUtils.push(this, MyOilCardOrderListAct.class, intent);
                break;

            // This and the next two screens get only a title extra and no orderType.
            case R.id.phone_recharge_view:
                intent = new Intent();
                intent.putExtra("title","手机充值订单");
                ActivityUtils.push(this, MyPhoneOrderListAct.class, intent);

                break;
            case R.id.video_rech_view:
                intent = new Intent();
                intent.putExtra("title","视频充值订单");
                ActivityUtils.push(this, MyVdieoRechOrderListAct.class, intent);
                break;

            case R.id.weizhang_view:
                intent = new Intent();
                intent.putExtra("title","违章查询订单");
                ActivityUtils.push(this, MyTrafficVQueryOrdeListrAct.class, intent);
                break;
        }
    }


}
