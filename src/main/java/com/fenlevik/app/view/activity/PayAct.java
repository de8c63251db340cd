/*
 * Runs a payment in up to three POSTs that share one listener and are told apart by request id.
 * Request id 0 creates or looks up the order and stores its number, price and points, which
 * showMoney then draws. Pressing pay sends request id 1 with that order number, the chosen method
 * and the points choice. If the reply still leaves money to pay, PayService collects the amount
 * the server returned, and request id 2 follows only when that call returns true. The order number
 * and price come only from the reply to request id 0, so paying depends on that reply having
 * succeeded.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import billing.PayService;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.OrderInfoBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Pays one order. A new oil-card or phone order arrives as an OrderInfoBean ("cardOrderInfo" or
 * "phoneOrderInfo"), and an existing order as "orderno" and "price". The order is first created or looked
 * up on the server (what 0) and stands there unpaid. Paying (what 1) may use the user's points,
 * 100 points for 1 yuan; what the points leave is paid by WeChat Pay or Alipay, and only when that
 * payment goes through is the server told (what 2).
 */
public class PayAct extends AppCompatActivity {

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
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.jifen_select)
    ImageView jifenSelect;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.weixin_select)
    ImageView weixinSelect;
    @BindView(R.id.alipay_select)
    ImageView alipaySelect;
    @BindView(R.id.rest_money)
    TextView restMoney;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.integral_view)
    RelativeLayout integral_view;

    /**
     * Stays empty if no user is stored when the screen is created; the requests still send it.
     */
    private String uid = "";
    /**
     * Set only by a successful reply to request id 0; the pay and notify requests send whatever it
     * holds.
     */
    private String orderno = "";
    /**
     * The server's price from request id 0; it starts at 0.0 until that reply arrives.
     */
    private double price;
    /**
     * The user's points, as the server counts them when the order is created or looked up.
     */
    private int integral;
    /**
     * Whether the points box is ticked; starts false and is flipped on each tap.
     */
    private boolean useIntegral;
    /**
     * The chosen payment method. It starts as WeChat Pay and is sent as pay_type with the pay and
     * notify requests.
     */
    private int payType = PayService.WEIXIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        titleName.setText("支付订单");
        titleRightBtn.setVisibility(View.GONE);
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
        }
        // Must run after binding, because the existing-order branch writes to payMoney straight
        // away.
        callOrderHttp();
    }

    /**
     * Creates the order the caller describes, or looks up the one it names, so that the amount
     * shown is the server's.
     */
    private void callOrderHttp() {
        Intent intent = getIntent();
        // The extras are checked in order: oil card, then phone, then the existing-order fallback.
        // If both beans were present, the oil-card one would be used.
        OrderInfoBean cardOrderInfo = (OrderInfoBean) intent.getSerializableExtra("cardOrderInfo");
        OrderInfoBean phoneOrderInfo = (OrderInfoBean) intent.getSerializableExtra("phoneOrderInfo");
        Request<JSONObject> request;
        if (cardOrderInfo != null) {
            request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/order/oil_order", RequestMethod.POST);
            addOrderInfo(request, cardOrderInfo);
            request.add("oil_id", cardOrderInfo.getOil_id());
            request.add("oil_item_id", cardOrderInfo.getOil_item_id());
        } else if (phoneOrderInfo != null) {
            request = NoHttp.createJsonObjectRequest("https://api.recharge.example/v1/order/phone_order", RequestMethod.POST);
            addOrderInfo(request, phoneOrderInfo);
            request.add("phone", phoneOrderInfo.getPhone());
            request.add("title", phoneOrderInfo.getTitle());
        } else {
            // An existing order: its price is shown at once, and the server's reply confirms it.
            payMoney.setText("￥" + intent.getStringExtra("price"));
            request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/order/pay_info", RequestMethod.POST);
            request.add("orderno", intent.getStringExtra("orderno"));
        }
        // Token and uid are added to whichever request the branch built.
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", uid);
        // The reply comes back as request id 0, which stores orderno, price and integral and then
        // draws the amounts.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void addOrderInfo(Request<JSONObject> request, OrderInfoBean info) {
        // These fields are shared by oil-card and phone orders; each branch adds its own fields
        // afterwards.
        request.add("price", info.getPrice());
        request.add("amount", info.getAmount());
        request.add("type", info.getType());
        request.add("total_periods", info.getTotal_periods());
        request.add("sale", info.getSale());
        request.add("coupon_id", info.getCoupon_id());
        request.add("integral", info.getIntegral());
    }

    /**
     * What the points take off: 100 points for 1 yuan, never more than the price.
     */
    private double integralMoney() {
        // Example: 350 points against a price of 20 gives 3.5; 2500 points against the same price
        // would give 25, capped at 20.
        return Math.min(integral / 100.0, price);
    }

    private void showMoney() {
        payMoney.setText("￥" + AppTools.scienceTurnNum(price));
        // With no points the points row is hidden, and integralMoney is then 0, so the remaining
        // amount equals the price.
        if (integral > 0) {
            integral_view.setVisibility(View.VISIBLE);
            jifen.setText("可用" + integral + "积分，抵扣￥" + AppTools.scienceTurnNum(integralMoney()));
        } else {
            integral_view.setVisibility(View.GONE);
        }
        // Example: with a price of 20 and 350 points ticked, the remaining amount is 20 − 3.5 =
        // 16.5; with the box unticked it is 20.
        double rest = useIntegral ? price - integralMoney() : price;
        restMoney.setText("￥" + AppTools.scienceTurnNum(rest));
    }

    @OnClick({R.id.ic_back, R.id.jifen_select, R.id.weixin_select, R.id.alipay_select, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.jifen_select:
                // Toggling only changes what is shown; the server learns the choice as
                // use_integral only when pay is pressed.
                useIntegral = !useIntegral;
                jifenSelect.setImageResource(useIntegral ? R.mipmap.xuanze_lan : R.mipmap.xuanze_hui);
                showMoney();
                break;
            case R.id.weixin_select:
                // The two payment icons act as a radio pair: choosing one turns the other grey.
                payType = PayService.WEIXIN;
                weixinSelect.setImageResource(R.mipmap.xuanze_lan);
                alipaySelect.setImageResource(R.mipmap.xuanze_hui);
                break;
            case R.id.alipay_select:
                payType = PayService.ALIPAY;
                alipaySelect.setImageResource(R.mipmap.xuanze_lan);
                weixinSelect.setImageResource(R.mipmap.xuanze_hui);
                break;
            case R.id.pay_btn:
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/order/pay", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("uid", uid);
                request.add("orderno", orderno);
                request.add("pay_type", payType);
                // The points choice is sent as 1 or 0. The amount charged next is the pay_money in
                // the reply, not the text shown in restMoney.
                request.add("use_integral", useIntegral ? 1 : 0);
                // Request id 1 is handled by case 1 of the listener; each press sends a new
                // request.
                CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("支付", jsonObject.toString());
            switch (what) {
                case 0://订单
                    // Only a 200 reply fills the order fields; otherwise they keep their earlier
                    // values and the server's message is shown.
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        orderno = data.optString("orderno");
                        // For a missing key, optDouble returns NaN and optInt returns 0, so a
                        // reply without integral hides the points row.
                        price = data.optDouble("price");
                        integral = data.optInt("integral");
                        showMoney();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1://支付
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // Status 1: the points paid the whole order.
                        if (data.optInt("status") == 1) {
                            // The points covered everything, so no third-party payment is made and
                            // no pay_notify request is sent.
                            AppTools.toast(jsonObject.optString("message"));
                            finish();
                        } else if (PayService.pay(PayAct.this, payType, orderno, data.optString("pay_money"))) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/order/pay_notify", RequestMethod.POST);
                            request.add("token", SharedInfo.getInstance().gettToken());
                            request.add("uid", uid);
                            request.add("orderno", orderno);
                            request.add("pay_type", payType);
                            // Request id 2 carries the same order number and method that were just
                            // paid with.
                            CallServer.getRequestInstance().add(PayAct.this, 2, request, objectListener, true, true);
                        } else {
                            // A false result leaves the screen open and the order unpaid, so
                            // pressing pay sends request id 1 again.
                            AppTools.toast("支付未完成，订单待支付");
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2://支付结果
                    // The notify reply's message is always shown; only code 200 closes the screen.
                    AppTools.toast(jsonObject.optString("message"));
                    if (jsonObject.optInt("code") == 200) {
                        finish();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failure on any of the three requests only shows the exception's message; orderno,
            // price and integral keep their earlier values.
            AppTools.toast(exception.getMessage());
        }
    };
}
