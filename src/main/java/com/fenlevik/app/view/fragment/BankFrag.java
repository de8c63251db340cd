/*
 * Sends one POST with the saved token to myBank when the activity is created, then fills the bank
 * name, card number, account type name and role type name from the reply's data object. A reply
 * code other than 1 shows its str as a toast, and a failed request shows the exception message.
 */
package com.fenlevik.app.view.fragment;

import android.os.Bundle;

import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.viewholder.Bank_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 我的银行卡: the card bound on the custody page, with the account type and role chosen for it.
 */
public class BankFrag extends BasicFragment<Bank_frag> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "我的银行卡", null);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.lending.example/v1/bank/myBank", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            if (jsonObject.optInt("code") == 1) {
                // optString gives an empty string for a missing field, so an absent field leaves
                // its view blank.
                JSONObject data = jsonObject.optJSONObject("data");
                viewHolder.bank_name.setText(data.optString("bank_name"));
                viewHolder.card_no.setText(data.optString("card_no"));
                viewHolder.account_type.setText(data.optString("account_type_name"));
                viewHolder.role_type.setText(data.optString("role_type_name"));
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };
}
