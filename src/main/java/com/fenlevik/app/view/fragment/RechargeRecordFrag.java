/*
 * Loads the wallet's recharge records once, when the activity is created, and shows them in a
 * list. The request sends the stored token. On success, the reply's list replaces the contents of
 * the list the adapter holds, and while that list is empty the view shows nodata_txt instead.
 */
package com.fenlevik.app.view.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.fenlevik.app.bean.WalletRecordBean;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.WalletRecordAdapter;
import com.fenlevik.app.view.viewholder.RechargeRecord_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 充值记录: the wallet's paid top-ups, newest first, or the empty text when there are none.
 */
public class RechargeRecordFrag extends BasicFragment<RechargeRecord_frag> {

    /**
     * Shared with the adapter, so replies change it in place and then notify the adapter.
     */
    private List<WalletRecordBean.DataBean.ListBean> list = new ArrayList<>();
    private WalletRecordAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "充值记录", null);
        adapter = new WalletRecordAdapter(getActivity(), list);
        viewHolder.record_list.setAdapter(adapter);
        // The empty view shows whenever the adapter has no rows, including before the reply
        // arrives.
        viewHolder.record_list.setEmptyView(viewHolder.nodata_txt);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app-service.example/v1/walletRecord/recharge", RequestMethod.POST);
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
            // This endpoint reports success as code 1 and puts its error text under "str", unlike
            // the 200 and "message" used by the other requests in this package.
            if (jsonObject.optInt("code") == 1) {
                WalletRecordBean bean = new Gson().fromJson(jsonObject.toString(), WalletRecordBean.class);
                // Clearing and then adding keeps the adapter on the same list instance; an empty
                // reply list leaves the empty view showing.
                list.clear();
                list.addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows the exception's message and leaves the list as it was.
            AppTools.toast(exception.getMessage());
        }
    };
}
