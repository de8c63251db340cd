/*
 * The top-up runs as a chain of requests sharing one listener that switches on what. The balance
 * is fetched on start (0). The recharge button, once a price is set, creates an order (1). If that
 * succeeds, PayService.pay runs with the order number, the chosen way and the price, and only a
 * true result sends pay_notify (2). A confirmed notify opens the success screen with the price and
 * fetches the balance again. price and payType are fields read when each reply arrives.
 */
package com.fenlevik.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.fenlevik.app.bean.WalletRecordBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.activity.ChoosePriceAct;
import com.fenlevik.app.view.activity.RechargeRecordAct;
import com.fenlevik.app.view.activity.RechargeSucceedAct;
import com.fenlevik.app.view.viewholder.ChongZhi_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

import billing.PayService;

/**
 * 充值: shows the wallet balance (what 0), takes an amount from ChoosePriceAct and a payment way
 * (WeChat or Alipay), makes a top-up order (what 1), pays it through the payment service and
 * reports the payment (what 2). A paid top-up opens RechargeSucceedAct; an unpaid one stays
 * unpaid. "充值记录" opens the records.
 */
public class ChongZhiFrag extends BasicFragment<ChongZhi_frag> {
    private static final int REQUEST_PRICE = 1;

    /**
     * This stays empty until ChoosePriceAct returns, and the recharge button refuses to order
     * while it is empty. It is sent as the money string as given.
     */
    private String price = "";
    /**
     * WeChat is the default way until the Alipay row is tapped.
     */
    private int payType = PayService.WEIXIN;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "充值", "充值记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), RechargeRecordAct.class);
            }
        });
        viewHolder.price_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), ChoosePriceAct.class), REQUEST_PRICE);
            }
        });
        viewHolder.weixin_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PayService.WEIXIN;
                viewHolder.pay_type_txt.setText("微信支付");
            }
        });
        viewHolder.alipay_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PayService.ALIPAY;
                viewHolder.pay_type_txt.setText("支付宝支付");
            }
        });
        viewHolder.recharge_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(price)) {
                    AppTools.toast("请选择充值金额");
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app-service.example/v1/walletRecord/add", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("money", price);
                CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
            }
        });
        // The balance is fetched here on start and again after each confirmed payment.
        callBalance();
    }

    private void callBalance() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app-service.example/v1/walletRecord/recharge", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the price picker's OK result is read; a cancel keeps the earlier price.
        if (requestCode == REQUEST_PRICE && resultCode == Activity.RESULT_OK) {
            price = data.getStringExtra("price");
            viewHolder.price_txt.setText(price + "元");
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        WalletRecordBean bean = new Gson().fromJson(jsonObject.toString(), WalletRecordBean.class);
                        viewHolder.balance_txt.setText(bean.getData().getMoney() + "元");
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") != 1) {
                        AppTools.toast(jsonObject.optString("str"));
                    } else if (PayService.pay(getActivity(), payType, jsonObject.optJSONObject("data").optString("orderno"), price)) {
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app-service.example/v1/walletRecord/pay_notify", RequestMethod.POST);
                        request.add("token", SharedInfo.getInstance().gettToken());
                        request.add("orderno", jsonObject.optJSONObject("data").optString("orderno"));
                        // payType is mapped to the string the notify takes: WEIXIN gives "weixin",
                        // and any other value gives "alipay".
                        request.add("pay_type", payType == PayService.WEIXIN ? "weixin" : "alipay");
                        CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
                    } else {
                        AppTools.toast("支付未完成，充值未到账");
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 1) {
                        Intent intent = new Intent();
                        // The success screen gets the price field as the amount.
                        intent.putExtra("money", price);
                        ActivityUtils.push(getActivity(), RechargeSucceedAct.class, intent);
                        // The balance is fetched again so the screen shows the credited amount
                        // once it returns.
                        callBalance();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A transport failure at any step shows the exception message and ends the chain
            // there.
            AppTools.toast(exception.getMessage());
        }
    };
}
