/*
 * Displays an order that was just created and forwards it to payment. onCreate reads three intent
 * extras: the order info for the number and total, a trip record that may be either a flight or a
 * train, and the passenger list. The trip header is filled by checking the trip's runtime type, so
 * the flight and train flows can both use this screen. Pay sends the order number and the total,
 * as a string, to PayAct.
 */
package com.fenlevik.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.CheckAllAirLineListBean;
import com.fenlevik.app.bean.TainOrderInfo;
import com.fenlevik.app.bean.TrainNumberListBean;
import com.fenlevik.app.bean.TrainPassengerInfo;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.view.activity.PayAct;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情: the ticket order just made (trip, passengers, total), and paying it.
 */
public class TrainTickersOrderDetailActivity extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.trip_no)
    TextView tripNo;
    @BindView(R.id.trip_city)
    TextView tripCity;
    @BindView(R.id.trip_time)
    TextView tripTime;
    @BindView(R.id.passenger_txt)
    TextView passengerTxt;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.pay_btn)
    TextView payBtn;

    /**
     * Set once in onCreate and read again by the pay button, so it has to hold data for the whole
     * life of the screen.
     */
    private TainOrderInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_tickers_order_detail);
        ButterKnife.bind(this);
        titleName.setText("订单详情");

        Intent intent = getIntent();
        info = (TainOrderInfo) intent.getSerializableExtra("tainOrderInfo");
        // Either bean type is accepted under this key. Any other type, or a missing extra, fails
        // both instanceof checks and leaves the three trip views as the layout defines them.
        Serializable trip = intent.getSerializableExtra("train_trip_info");
        if (trip instanceof CheckAllAirLineListBean.DataBean) {
            CheckAllAirLineListBean.DataBean air = (CheckAllAirLineListBean.DataBean) trip;
            tripNo.setText(air.getFlightCompanyName() + air.getFlightNo());
            tripCity.setText(air.getOrgCityName() + " - " + air.getDstCityName());
            tripTime.setText(air.getDate() + "  " + air.getDepTime() + " - " + air.getArriTime());
        } else if (trip instanceof TrainNumberListBean.DataBean) {
            TrainNumberListBean.DataBean train = (TrainNumberListBean.DataBean) trip;
            tripNo.setText(train.getTrainNo());
            tripCity.setText(train.getFromStation() + " - " + train.getToStation());
            tripTime.setText(train.getDate() + "  " + train.getStartTime() + " - " + train.getArriveTime());
        }

        // Unchecked cast: the extra has to be a serialized List of passenger beans.
        List<TrainPassengerInfo.DataBean> passengers = (List<TrainPassengerInfo.DataBean>) intent.getSerializableExtra("passengerInfo");
        // One line per passenger, name then ID number, with a newline between entries and none
        // after the last. Passengers A and B give "A  idA\nB  idB".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < passengers.size(); i++) {
            builder.append(passengers.get(i).getName() + "  " + passengers.get(i).getId_card());
            if (i != passengers.size() - 1) {
                builder.append("\n");
            }
        }
        passengerTxt.setText(builder.toString());
        orderNo.setText("订单号：" + info.getData().getOrderno());
        orderPrice.setText("￥" + info.getData().getTotal_pay_cash());
    }

    @OnClick({R.id.ic_back, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.pay_btn:
                Intent intent = new Intent();
                intent.putExtra("orderno", info.getData().getOrderno());
                // Appending "" makes the extra a String whatever type the getter returns.
                intent.putExtra("price", info.getData().getTotal_pay_cash() + "");
                ActivityUtils.push(this, PayAct.class, intent);
                break;
        }
    }
}
