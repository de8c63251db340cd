/*
 * Books a flight from a trip chosen on an earlier screen. The trip, seat index, seat price and
 * airport fee arrive as intent extras and fill the header. Passengers come back from a selection
 * screen and drive the total price. Submitting sends an order request, then polls its status every
 * three seconds until the server accepts, rejects, or the retry limit is hit. On acceptance it
 * opens the order detail screen and closes itself. One listener handles all responses, told apart
 * by request ids 0, 1 and 2, and the public static date and seat price fields are shared across
 * instances.
 */
package com.fenlevik.app.view.activity.airlinetickets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.CheckAllAirLineListBean;
import com.fenlevik.app.bean.TainOrderInfo;
import com.fenlevik.app.bean.TrainPassengerInfo;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.MyListView;
import com.fenlevik.app.utils.ObjectSaveUtil;
import com.fenlevik.app.utils.PopWindowUtils;
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.activity.PayAct;
import com.fenlevik.app.view.activity.WebViewMarkAct;
import com.fenlevik.app.view.activity.trainticket.TrainSelectPassengerActivity;
import com.fenlevik.app.view.activity.trainticket.TrainTickersOrderDetailActivity;
import com.fenlevik.app.view.adapter.TrainNumberReserveListAdapter;
import com.fenlevik.app.view.adapter.TrainOrderPopAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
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
 * 机票预定下单
 */

public class AirLineTicketReServerActivity extends AppCompatActivity {

    //日期
    public static String date = "";
    //舱位名字
    public static String seatName = "";
    //舱位价格
    public static String seatPrice = "";
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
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
    @BindView(R.id.train_end_city)
    TextView trainEndCity;
    @BindView(R.id.train_end_time)
    TextView trainEndTime;
    @BindView(R.id.train_experence_time)
    TextView trainExperenceTime;
    @BindView(R.id.huochepiao_jiantou_hui)
    ImageView huochepiaoJiantouHui;
    @BindView(R.id.train_number_yingzuo_price)
    TextView trainNumberYingzuoPrice;
    @BindView(R.id.ticket_type)
    TextView ticketType;
    @BindView(R.id.oil_price)
    TextView oilPrice;
    @BindView(R.id.cangwei_view)
    RelativeLayout cangwei_view;
    @BindView(R.id.train_ticket_intro3)
    RelativeLayout trainTicketIntro3;
    @BindView(R.id.train_reserve_price)
    TextView trainReservePrice;
    @BindView(R.id.train_reserve_type)
    TextView trainReserveType;
    @BindView(R.id.price_detail)
    TextView price_detail;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.total_people_count)
    TextView totalPeopleCount;
    @BindView(R.id.train_reserve_add_user)
    LinearLayout trainReserveAddUser;
    @BindView(R.id.train_reserve_listview)
    MyListView trainReserveListview;
    @BindView(R.id.llview1)
    LinearLayout llview1;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.buy_intro_txt)
    TextView buyIntroTxt;
    @BindView(R.id.book_agreement_btn)
    LinearLayout bookAgreementBtn;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.bottom_view)
    RelativeLayout bottom_view;
    @BindView(R.id.train_tickers_reserve_view)
    LinearLayout trainTickersReserveView;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    private TrainPassengerInfo passengerInfo = null;
    /**
     * Starts empty, so the submit and price-detail checks refuse until a passenger result arrives.
     * onActivityResult replaces it with the returned list rather than adding to it.
     */
    private List<TrainPassengerInfo.DataBean> trainInfos = new ArrayList<>();
    //获取关于机票相关的信息
    private CheckAllAirLineListBean.DataBean dataBean;
    /**
     * Index into the trip's seat list. It picks the par price in the price popup and is sent
     * unchanged as the order's position field; it defaults to 0 when the extra is missing.
     */
    private int position;
    private String adultFuelTax;
    /**
     * Fee text from the intent, shown only in the header label. The price popup reads the airport
     * tax from dataBean instead.
     */
    private String jijian_fee;
    private Request<JSONObject> request;
    /**
     * Filled from the request-0 response on every resume.
     */
    String item_id_train = "";
    /**
     * Parsed from the accepted status response and forwarded to the order detail screen and the
     * order popup.
     */
    private TainOrderInfo info;
    PopWindowUtils popWindowUtils;
    List<TainOrderInfo.DataBean.PassengerBean> passengerBeanList = new ArrayList<>();
    /**
     * Kept as a field so the poll limit and onDestroy can cancel the status request. It is
     * reassigned on each poll, so it always points at the latest one.
     */
    private Request<JSONObject> trainRequest;
    /**
     * Counts status retries. It is never reset, so the limit of 25 applies across every order
     * submitted from this instance.
     */
    private int count;
    /**
     * Price-detail popup; responses that end the booking flow dismiss it if it exists.
     */
    PopWindowUtils pop;
    /**
     * Set from the order response and sent with every status poll.
     */
    private String orderno = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airline_ticket_re_server);
        ButterKnife.bind(this);
        // A placeholder title; initView replaces it with the trip date when trip data is present.
        titleName.setText("车次详情");
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Without a "seatData" extra nothing is loaded: dataBean stays null and the header keeps
        // its layout defaults.
        if (intent.getSerializableExtra("seatData") != null) {
            dataBean = (CheckAllAirLineListBean.DataBean) intent.getSerializableExtra("seatData");
            position = getIntent().getIntExtra("position", 0);
            seatPrice = intent.getStringExtra("seatPrice");
            adultFuelTax = dataBean.getAdultFuelTax();
            jijian_fee = intent.getStringExtra("jijian_fee");

            date = dataBean.getDate();
            titleName.setText(date);
            initSetting();
            // Stores the trip through ObjectSaveUtil each time it is loaded from the intent.
            ObjectSaveUtil.saveObject(this, dataBean);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from passenger selection, so request 0
        // repeats each time.
        getItemIdHttp();
    }

    private void getItemIdHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticketapp.example/v1/fuli/train_items_list", RequestMethod.POST);
        // Request id 0 routes the reply to case 0 of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void initSetting() {
        trainStartTime.setText(dataBean.getDepTime());
        trainEndTime.setText(dataBean.getArriTime());
        trainStartCity.setText(dataBean.getOrgCityName());
        trainEndCity.setText(dataBean.getDstCityName());
        // Carrier name and code run together, then four spaces and the plane type, for example
        // "XYZ Air" + "XY" + "    " + "737" + "机型".
        trainBanciTxt.setText(dataBean.getFlightCompanyName() + dataBean.getFlightCompanyCode() + "    " + dataBean.getPlaneType() + "机型");
        trainNumberYingzuoPrice.setText("" + seatPrice);
        oilPrice.setText("机建燃油￥" + jijian_fee);
    }

    /**
     * One handler serves seven views; the finish button is not bound here.
     */
    @OnClick({R.id.train_reserve_add_user, R.id.recharge, R.id.buy_intro_txt, R.id.book_agreement_btn,R.id.ic_back,R.id.cangwei_view,R.id.price_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cangwei_view:
                Intent intentC = new Intent();
                intentC.putExtra("url", "https://api.ticketapp.example/v1/index/html5?id=15");
                intentC.putExtra("title", "舱位说明");
                ActivityUtils.push(this, WebViewMarkAct.class, intentC);
                break;
            case R.id.ic_back:
                finish();
                break;
            case R.id.train_reserve_add_user:
                Intent intent = new Intent(this, TrainSelectPassengerActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 100);
                break;
            case R.id.recharge:
                // The checks run in order (passengers, trip data, contact name, contact phone),
                // and the first failure shows a toast and stops the submit.
                if (trainInfos.size() == 0) {
                    AppTools.toast("请添加乘客信息");
                    return;
                }
                if (dataBean == null) {
                    AppTools.toast("火车票信息异常");
                    return;
                }
                if (StringUtil.isEmpty(editName.getText().toString())) {
                    AppTools.toast("请输入联系人姓名");
                    return;
                }
                if (StringUtil.isEmpty(editPhone.getText().toString())) {
                    AppTools.toast("请输入联系人电话");
                    return;
                }
                // Each passenger becomes "name,phone,idcard", joined by ";" with no trailing
                // separator. Two passengers give "A,111,X;B,222,Y".
                StringBuilder passengers = new StringBuilder();
                for (int i = 0; i < trainInfos.size(); i++) {
                    passengers.append(trainInfos.get(i).getName() + "," + trainInfos.get(i).getPhone() + "," + trainInfos.get(i).getId_card());
                    if (i != trainInfos.size() - 1) {
                        passengers.append(";");
                    }
                }
                // Contact details and passenger count are written onto dataBean itself, so the
                // trip passed on to the order detail carries them.
                dataBean.setContact_name(editName.getText().toString());
                dataBean.setContact_tel(editPhone.getText().toString());
                dataBean.setPassgerCount(trainInfos.size());
                // The order is made here (what 1); its status poll (what 2) opens the order
                // detail, where it is paid.
                Request<JSONObject> orderRequest = NoHttp.createJsonObjectRequest("https://api.ticketapp.example/v1/order/transport_order_save", RequestMethod.POST);
                // uid and token come from the shared login state; the user info must already be
                // loaded, or this chain throws.
                orderRequest.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                orderRequest.add("token", SharedInfo.getInstance().gettToken());
                orderRequest.add("order_type", 2);
                orderRequest.add("item_id", dataBean.getItem_id());
                orderRequest.add("trip_no", dataBean.getFlightNo());
                orderRequest.add("date", dataBean.getDate());
                orderRequest.add("position", position);
                orderRequest.add("passengers", passengers.toString());
                orderRequest.add("contact_name", editName.getText().toString());
                orderRequest.add("contact_tel", editPhone.getText().toString());
                // Request id 1; its reply starts the status polling.
                CallServer.getRequestInstance().add(this, 1, orderRequest, objectListener, true, true);
                break;
            case R.id.buy_intro_txt:
                Intent intent2 = new Intent();
                intent2.putExtra("url", "https://api.ticketapp.example/v1/index/html5/id/10");
                intent2.putExtra("title", "火车票购买须知");
                ActivityUtils.push(this, WebViewMarkAct.class, intent2);
                break;
            case R.id.price_detail:
                if (trainInfos.size() == 0) {
                    AppTools.toast("请选择乘客");
                    return;
                }
                showPriceDetailPop();
                break;
            case R.id.book_agreement_btn:
                Intent intent3 = new Intent();
                intent3.putExtra("url", "https://api.ticketapp.example/v1/index/html5/id/9");
                intent3.putExtra("title", "航空购票须知");
                ActivityUtils.push(this, WebViewMarkAct.class, intent3);
                break;
        }
    }

    /**
     * Each line is the passenger count times one unit price. With 2 passengers, par price "800",
     * airport tax "50" and fuel "30", it shows ￥1600.0, ￥100.0 and ￥60.0, because doubles
     * concatenate with ".0". Any non-numeric value makes parseDouble throw NumberFormatException.
     */
    private void showPriceDetailPop() {
        pop = new PopWindowUtils(this);
        pop.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindow.setFocusable(true);
                popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                TextView airline_ticket_price = contentView.findViewById(R.id.airline_ticket_price);
                TextView airline_bulid_price = contentView.findViewById(R.id.airline_bulid_price);
                TextView airline_oil_price = contentView.findViewById(R.id.airline_oil_price);
                //机票,舱位,机建,燃油
                double parPrice = Double.parseDouble(dataBean.getAirSeats().getAirSeat().get(position).getParPrice());
                double jijian = Double.parseDouble(dataBean.getAdultAirportTax());
                double oil = Double.parseDouble(dataBean.getAdultFuelTax());
                int count = trainInfos.size();
                airline_ticket_price.setText("￥" + count * parPrice);
                airline_bulid_price.setText("￥" + count * jijian);
                airline_oil_price.setText("￥" + count * oil);
            }
        }).setConView(R.layout.airline_price_detail_pop).showUp(bottom_view);
    }

    //查询订单状态
    private void callIsSuccessHttp() {
        // A new request is built on every poll, so cancel() always targets the latest one.
        trainRequest = NoHttp.createJsonObjectRequest("https://api.ticketapp.example/v1/order/transport_order_status_save", RequestMethod.POST);
        trainRequest.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        trainRequest.add("token", SharedInfo.getInstance().gettToken());
        trainRequest.add("orderno", this.orderno);
        // Request id 2; the reply is handled by the polling branch in case 2.
        CallServer.getRequestInstance().add(this, 2, trainRequest, objectListener, true, false);
    }

    /**
     * Set only in onActivityResult from seatPrice; the single seat price behind moneyAll.
     */
    private double price;
    /**
     * Shared by all three requests. onFailed does not retry, so a network failure during polling
     * ends it silently apart from the toast.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("火车票乘客信息确认", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 reads the item id; any other code shows the server message.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            item_id_train = data.optString("itemId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // On 200 the order number is kept and the first status poll is sent. If "data"
                    // is missing, getJSONObject throws and the catch leaves polling unstarted with
                    // no message.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            orderno = data.optString("orderno");
                            callIsSuccessHttp();
                        } catch (JSONException e) {
                        }
                    } else {
                        if (pop != null) {
                            pop.dismiss();
                        }
                        AppTools.toast(jsonObject.optString("message"));

                    }
                    break;
                case 2:
                    // Code 200 means the order is settled. The screen moves on only when the
                    // passenger list is non-empty; an empty list leaves the user here with the
                    // popup dismissed.
                    if (jsonObject.optInt("code") == 200) {
                        if (pop != null) {
                            pop.dismiss();
                        }
                        info = gson.fromJson(jsonObject.toString(), TainOrderInfo.class);
                        if (info != null && info.getData().getPassenger().size() > 0) {
                            passengerBeanList.clear();
                            passengerBeanList.addAll(info.getData().getPassenger());
                            Intent reserver = new Intent(AirLineTicketReServerActivity.this, TrainTickersOrderDetailActivity.class);
                            reserver.putExtra("train_trip_info", dataBean);
                            reserver.putExtra("passengerInfo", (Serializable) trainInfos);
                            reserver.putExtra("tainOrderInfo", info);
                            startActivity(reserver);
                            // Finishing prevents a return to this form after the order exists.
                            finish();
                        }
                    } else if (jsonObject.optInt("code") == 201) {
                        AppTools.toast(jsonObject.optString("message"));
                        if (pop != null) {
                            pop.dismiss();
                        }
                    } else {
                        // Any other code counts as still pending, so the check repeats after 3000
                        // ms. The first poll runs with count 0 and each retry adds one. Once a
                        // poll comes back pending with count at 25, it gives up, which makes 26
                        // status requests in total with a 3-second pause after each pending one.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (count == 25) {
                                    AppTools.toast("当前预定时间较长，请重新预定");
                                    if (pop != null) {
                                        pop.dismiss();
                                    }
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
            // Covers every request id, so a failed poll also closes the popup;
            // exception.getMessage() may be null and the toast shows whatever it gets.
            AppTools.toast(exception.getMessage());
            if (pop != null) {
                pop.dismiss();
            }
        }
    };

    //回传数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // The && short-circuits, so data is only read when the result is RESULT_OK; a
                // cancelled selection leaves the current list and totals unchanged.
                if (resultCode == Activity.RESULT_OK && data.getSerializableExtra("passengerList") != null) {
                    // Unchecked cast; the extra must hold a List of TrainPassengerInfo.DataBean.
                    trainInfos = (List<TrainPassengerInfo.DataBean>) data.getSerializableExtra("passengerList");
                    // A fresh adapter is built on each result. Its delete callback closes over
                    // this adapter and edits trainInfos in place.
                    final TrainNumberReserveListAdapter adapter = new TrainNumberReserveListAdapter(AirLineTicketReServerActivity.this);
                    adapter.setDeleteClickListener(new TrainNumberReserveListAdapter.OnItemDeleteClickListener() {
                        @Override
                        public void onDeleteClick(int position) {
                            trainInfos.remove(trainInfos.get(position));
                            adapter.notifyDataSetChanged();
                            moneyAll.setText("￥" + (price * trainInfos.size()));
                            totalPeopleCount.setText("预定总价(共" + trainInfos.size() + "人)");
                        }
                    });
                    adapter.setList(trainInfos);
                    trainReserveListview.setAdapter(adapter);
                    // A local count, separate from the poll counter field.
                    int count = trainInfos.size();
                    // Throws NumberFormatException if the seatPrice extra is null or not numeric;
                    // price is set here before any delete can read it.
                    price = Double.parseDouble(seatPrice);
                    moneyAll.setText("￥" + (price * count));
                    totalPeopleCount.setText("预定总价(共" + count + "人)");
                }
                break;
        }
    }

    /**
     * Shows the order's total and passenger list in a centred popup. It reads info.getData(), so
     * it needs a parsed status response first.
     */
    private void showOrderPop() {
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setFocusables(true);
                SuperRecyclerView pop_recyview = contentView.findViewById(R.id.pop_recyview);
                TextView order_price = contentView.findViewById(R.id.order_price);
                TextView pay_btn = contentView.findViewById(R.id.pay_btn);

                ImageView exit_btn = contentView.findViewById(R.id.exit_btn);
                exit_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing the popup goes to the order detail with the same extras as a
                        // successful poll, then finishes.
                        Intent reserver = new Intent(AirLineTicketReServerActivity.this, TrainTickersOrderDetailActivity.class);
                        reserver.putExtra("train_trip_info", dataBean);
                        reserver.putExtra("passengerInfo", (Serializable) trainInfos);
                        reserver.putExtra("tainOrderInfo", info);
                        startActivity(reserver);
                        finish();
                    }
                });
                order_price.setText("￥" + info.getData().getTotal_pay_cash());
                TrainOrderPopAdapter popAdapter = new TrainOrderPopAdapter(AirLineTicketReServerActivity.this, passengerBeanList);
                pop_recyview.setLayoutManager(new LinearLayoutManager(AirLineTicketReServerActivity.this));
                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(popAdapter);
                popAdapter.notifyDataSetChanged();

                //立即支付按钮,跳转到pay页面
                pay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Opens the payment screen with an empty intent and leaves this screen
                        // open.
                        ActivityUtils.push(AirLineTicketReServerActivity.this, PayAct.class, intent);
                    }
                });
            }
        }).setConView(R.layout.train_tickers_reserve_pop).showInCenter(trainTickersReserveView);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the popup and cancelling the last status request keep responses from acting
        // on a destroyed screen. A retry already posted to the Handler is not removed here.
        super.onDestroy();
        if (pop != null) {
            pop.dismiss();
        }
        if (trainRequest != null) {
            trainRequest.cancel();
        }
    }

}
