/*
 * Books seats on one train: onCreate reads the chosen train and seat index from the launching
 * Intent, fills the header and unit price, and binds an adapter to the passenger list. Passengers
 * come back from TrainSelectPassengerActivity under request code 100 and replace the list; every
 * change to the list is followed by showTotal. Tapping recharge validates the form and posts the
 * order with what 1. A code 200 reply stores orderno and starts status polling with what 2 through
 * callIsSuccessHttp, which repeats every 3 seconds until the server answers 200 with passengers,
 * answers 201, or 25 retries have run. onDestroy cancels the last status request.
 */
package com.fenlevik.app.view.activity.trainticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.TainOrderInfo;
import com.fenlevik.app.bean.TrainNumberListBean;
import com.fenlevik.app.bean.TrainPassengerInfo;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.MyListView;
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.activity.WebViewMarkAct;
import com.fenlevik.app.view.adapter.TrainNumberReserveListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 火车票预定下单: the chosen train and seat, passengers, contact, total, and the booking.
 */
public class TrainTicketReServerActivity extends AppCompatActivity {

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
    @BindView(R.id.train_start_city)
    TextView trainStartCity;
    @BindView(R.id.train_start_time)
    TextView trainStartTime;
    @BindView(R.id.train_banci_txt)
    TextView trainBanciTxt;
    @BindView(R.id.huochepiao_jiantou_hui)
    ImageView huochepiaoJiantouHui;
    @BindView(R.id.train_experence_time)
    TextView trainExperenceTime;
    @BindView(R.id.train_end_city)
    TextView trainEndCity;
    @BindView(R.id.train_end_time)
    TextView trainEndTime;
    @BindView(R.id.buy_tickets_intro)
    TextView buyTicketsIntro;
    @BindView(R.id.train_reserve_listview)
    MyListView trainReserveListview;
    @BindView(R.id.train_reserve_add_user)
    LinearLayout trainReserveAddUser;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.total_people_count)
    TextView total_people_count;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.train_reserve_type)
    TextView trainReserveType;
    @BindView(R.id.train_reserve_price)
    TextView trainReservePrice;
    @BindView(R.id.train_ticket_intro1)
    LinearLayout trainTicketIntro1;
    @BindView(R.id.train_ticket_intro3)
    RelativeLayout trainTicketIntro3;
    @BindView(R.id.train_ticket_intro2)
    TextView trainTicketIntro2;
    @BindView(R.id.buy_intro_txt)
    TextView buyIntroTxt;
    @BindView(R.id.book_agreement_btn)
    TextView book_agreement_btn;
    @BindView(R.id.edit_name)
    TextView edit_name;
    @BindView(R.id.edit_phone)
    TextView edit_phone;
    @BindView(R.id.train_tickers_reserve_view)
    LinearLayout train_tickers_reserve_view;
    @BindView(R.id.schedule_btn)
    RelativeLayout schedule_btn;

    /**
     * The train chosen on the previous screen; it stays null if the Intent has no "trainInfo"
     * extra, and then the header is left unfilled, the timetable does not open and booking is
     * refused.
     */
    private TrainNumberListBean.DataBean trainInfo;
    /**
     * Index into trainInfo.getSeats() of the chosen seat class, defaulting to 0; it is also sent
     * as "position" in the order request.
     */
    private int seatPosition;
    /**
     * Unit price parsed from the chosen seat; it stays 0.0 when trainInfo is null, so the total
     * then always shows zero.
     */
    private double price;
    /**
     * Passenger list handed to the adapter; it is only changed in place (remove, clear, addAll)
     * and each change is followed by notifyDataSetChanged and showTotal.
     */
    private List<TrainPassengerInfo.DataBean> trainInfos = new ArrayList<>();
    private TrainNumberReserveListAdapter adapter;
    /**
     * Latest status-poll request, kept so the timeout branch and onDestroy can cancel it; null
     * until the first order is accepted.
     */
    private Request<JSONObject> trainRequest;
    /**
     * Order number from the save reply; each status poll sends it.
     */
    private String orderno = "";
    /**
     * Number of status retries so far; at 25 polling stops, which is about 25 retries spaced 3
     * seconds apart after the first unresolved reply.
     */
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_ticket_re_server);
        ButterKnife.bind(this);
        titleName.setText("车次详情");
        trainInfo = (TrainNumberListBean.DataBean) getIntent().getSerializableExtra("trainInfo");
        // A missing extra falls back to the first seat class.
        seatPosition = getIntent().getIntExtra("seatPosition", 0);
        if (trainInfo != null) {
            initSetting();
        }
        adapter = new TrainNumberReserveListAdapter(this);
        // Deleting a row removes that index from trainInfos, then refreshes the list and
        // recomputes the total.
        adapter.setDeleteClickListener(new TrainNumberReserveListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                trainInfos.remove(position);
                adapter.notifyDataSetChanged();
                showTotal();
            }
        });
        adapter.setList(trainInfos);
        trainReserveListview.setAdapter(adapter);
    }

    private void initSetting() {
        // seatPosition must be a valid index into getSeats(), or get throws.
        TrainNumberListBean.DataBean.SeatBean seat = trainInfo.getSeats().get(seatPosition);
        // Replaces the "车次详情" title set in onCreate with the travel date.
        titleName.setText(trainInfo.getDate());
        trainStartCity.setText(trainInfo.getFromStation());
        trainStartTime.setText(trainInfo.getStartTime());
        trainEndCity.setText(trainInfo.getToStation());
        trainEndTime.setText(trainInfo.getArriveTime());
        trainBanciTxt.setText(trainInfo.getTrainNo());
        trainExperenceTime.setText(trainInfo.getRunTime());
        trainReserveType.setText(seat.getSeatName());
        trainReservePrice.setText("￥" + seat.getPrice());
        // The price string is shown raw above; parseDouble throws NumberFormatException if it is
        // not numeric.
        price = Double.parseDouble(seat.getPrice());
        // Runs before any passenger exists, so the first total reads "￥0.0" for 0 people.
        showTotal();
    }

    /**
     * Total is unit price times passenger count as a double; for example 553.5 with 2 passengers
     * shows "￥1107.0".
     */
    private void showTotal() {
        // This local count is the passenger count, separate from the polling counter field.
        int count = trainInfos.size();
        moneyAll.setText("￥" + (price * count));
        total_people_count.setText("预定总价(共" + count + "人)");
    }

    /**
     * The timetable arrow and schedule_btn share one branch and both open the stop list.
     */
    @OnClick({R.id.ic_back, R.id.huochepiao_jiantou_hui, R.id.train_reserve_add_user, R.id.recharge, R.id.buy_intro_txt, R.id.book_agreement_btn, R.id.schedule_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.huochepiao_jiantou_hui:
            case R.id.schedule_btn:
                showScheduleDialog();
                break;
            case R.id.train_reserve_add_user:
                Intent intent = new Intent(this, TrainSelectPassengerActivity.class);
                // Request code 100 is the one onActivityResult accepts.
                startActivityForResult(intent, 100);
                break;
            case R.id.buy_intro_txt:
                // Both notice buttons open WebViewMarkAct with a "url" and a "title" extra; only
                // the page id and title differ.
                Intent intent2 = new Intent();
                intent2.putExtra("url", "https://api.ticketapp.example/v1/index/html5/id/10");
                intent2.putExtra("title", "火车票购买须知");
                ActivityUtils.push(this, WebViewMarkAct.class, intent2);
                break;
            case R.id.book_agreement_btn:
                Intent intent3 = new Intent();
                intent3.putExtra("url", "https://api.ticketapp.example/v1/index/html5/id/9");
                intent3.putExtra("title", "购票须知");
                ActivityUtils.push(this, WebViewMarkAct.class, intent3);
                break;
            case R.id.recharge:
                // Checks run in order (passengers, train, contact name, contact phone); the first
                // failure shows a toast and returns before any request is built.
                if (trainInfos.size() == 0) {
                    AppTools.toast("请添加乘客信息");
                    return;
                }
                if (trainInfo == null) {
                    AppTools.toast("火车票信息异常");
                    return;
                }
                if (StringUtil.isEmpty(edit_name.getText().toString())) {
                    AppTools.toast("请输入联系人姓名");
                    return;
                }
                if (StringUtil.isEmpty(edit_phone.getText().toString())) {
                    AppTools.toast("请输入联系人电话");
                    return;
                }
                // Each passenger becomes "name,phone,id_card", joined by ";" with none trailing;
                // two passengers give "n1,p1,c1;n2,p2,c2".
                StringBuilder passengers = new StringBuilder();
                for (int i = 0; i < trainInfos.size(); i++) {
                    passengers.append(trainInfos.get(i).getName() + "," + trainInfos.get(i).getPhone() + "," + trainInfos.get(i).getId_card());
                    if (i != trainInfos.size() - 1) {
                        passengers.append(";");
                    }
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticketapp.example/v1/order/transport_order_save", RequestMethod.POST);
                // Needs SharedInfo to hold user info with data, or this call chain throws.
                request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                request.add("token", SharedInfo.getInstance().gettToken());
                // order_type 1 is the train code, the same value TrainTicketSelectActivity sends
                // for train orders.
                request.add("order_type", 1);
                request.add("item_id", trainInfo.getItem_id());
                request.add("trip_no", trainInfo.getTrainNo());
                request.add("date", trainInfo.getDate());
                request.add("start_addr", trainInfo.getFromStation());
                request.add("end_addr", trainInfo.getToStation());
                request.add("position", seatPosition);
                request.add("passengers", passengers.toString());
                request.add("contact_name", edit_name.getText().toString());
                request.add("contact_tel", edit_phone.getText().toString());
                // what 1 routes the reply to the save branch of objectListener.
                CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                break;
        }
    }

    /**
     * 时刻表: each stop with its arrival and departure time
     */
    private void showScheduleDialog() {
        if (trainInfo == null) {
            return;
        }
        // Each row reads "station  arrive 到  start 开"; the list has no click listener, so it is
        // for reading only.
        List<TrainNumberListBean.DataBean.StationBean> stations = trainInfo.getStations();
        String[] items = new String[stations.size()];
        for (int i = 0; i < stations.size(); i++) {
            TrainNumberListBean.DataBean.StationBean station = stations.get(i);
            items[i] = station.getStation() + "  " + station.getArriveTime() + " 到  " + station.getStartTime() + " 开";
        }
        new AlertDialog.Builder(this).setTitle(trainInfo.getTrainNo() + " 时刻表").setItems(items, null).show();
    }

    //查询订单状态
    private void callIsSuccessHttp() {
        // Each poll builds a new request and overwrites trainRequest, so only the latest one can
        // be cancelled.
        trainRequest = NoHttp.createJsonObjectRequest("https://api.ticketapp.example/v1/order/transport_order_status_save", RequestMethod.POST);
        trainRequest.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        trainRequest.add("token", SharedInfo.getInstance().gettToken());
        trainRequest.add("orderno", this.orderno);
        // what 2 routes the reply to the status branch of objectListener.
        CallServer.getRequestInstance().add(this, 2, trainRequest, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("火车票预定", jsonObject.toString());
            switch (what) {
                case 1:
                    // Only code 200 means the order was saved; any other code shows the server
                    // message and no polling starts.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            // If data is missing, getJSONObject throws and the empty catch ends
                            // the flow with no poll and no message.
                            orderno = jsonObject.getJSONObject("data").optString("orderno");
                            callIsSuccessHttp();
                        } catch (JSONException e) {
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    // Code 200 means the order has resolved; the whole reply is parsed into
                    // TainOrderInfo, and the detail screen opens only when it lists at least one
                    // passenger.
                    if (jsonObject.optInt("code") == 200) {
                        TainOrderInfo info = new Gson().fromJson(jsonObject.toString(), TainOrderInfo.class);
                        if (info != null && info.getData().getPassenger().size() > 0) {
                            Intent reserver = new Intent(TrainTicketReServerActivity.this, TrainTickersOrderDetailActivity.class);
                            reserver.putExtra("train_trip_info", trainInfo);
                            // trainInfos is declared as List, so it is cast to Serializable; the
                            // ArrayList behind it implements that interface.
                            reserver.putExtra("passengerInfo", (Serializable) trainInfos);
                            reserver.putExtra("tainOrderInfo", info);
                            startActivity(reserver);
                            // Finishing removes the booking form, so back from the detail screen
                            // skips it.
                            finish();
                        }
                    } else if (jsonObject.optInt("code") == 201) {
                        // Code 201 ends polling and shows the server message.
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        // Any other code counts as still pending: after 3000 ms the runnable
                        // either gives up or bumps count and polls again; count 0 leads to poll 1,
                        // and when it reaches 25 it stops.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (count == 25) {
                                    AppTools.toast("当前预定时间较长，请重新预定");
                                    // Cancels the last request when giving up; count is not reset
                                    // here.
                                    trainRequest.cancel();
                                } else {
                                    count++;
                                    callIsSuccessHttp();
                                }
                            }
                        }, 3000);
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failures of both the save and the status call only show the exception message; a
            // failed poll is not retried.
            AppTools.toast(exception.getMessage());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request 100 with RESULT_OK and a non-null "passengerList" extra.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data.getSerializableExtra("passengerList") != null) {
            // The picker result replaces the whole list rather than adding to it, and the same
            // list object is kept.
            trainInfos.clear();
            trainInfos.addAll((List<TrainPassengerInfo.DataBean>) data.getSerializableExtra("passengerList"));
            adapter.notifyDataSetChanged();
            showTotal();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the in-flight status request when the screen goes away.
        if (trainRequest != null) {
            trainRequest.cancel();
        }
    }
}
