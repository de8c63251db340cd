/*
 * Two POST requests, each with the saved token, are sent from onActivityCreated and answered by
 * one listener that switches on the what code. Reply 0 fills four total fields, and reply 1
 * replaces the contents of the list shared with HuiKuanQingdanAdapter and notifies it. The
 * requests are independent, so either part can fill while the other fails. Any reply whose code is
 * not 1 shows its str as a toast.
 */
package com.fenlevik.app.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.fenlevik.app.bean.HuiKuanListInfo;
import com.fenlevik.app.bean.MyAccountBean;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.HuiKuanQingdanAdapter;
import com.fenlevik.app.view.viewholder.AssetDetails_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 资产详情: the account totals (what 0, /v1/user/index) and the list of payments still to come
 * back from lending (what 1, /v1/project/borrowerFunds with type 1 and payStatus 1).
 */
public class AssetDetailsFrag extends BasicFragment<AssetDetails_frag> {

    private HuiKuanQingdanAdapter adapter;
    /**
     * The adapter is handed this same list object, so it must be changed in place with clear and
     * addAll, never reassigned.
     */
    private List<HuiKuanListInfo.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "资产详情", null);
        // The adapter is attached before the requests go out, so a reply always finds it ready.
        adapter = new HuiKuanQingdanAdapter(list);
        viewHolder.huikuan_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewHolder.huikuan_list.setAdapter(adapter);

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/v1/user/index", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);

        Request<JSONObject> request1 = NoHttp.createJsonObjectRequest("https://api.lender.example/v1/project/borrowerFunds", RequestMethod.POST);
        request1.add("token", SharedInfo.getInstance().gettToken());
        // Only the first page ("p" = 1) is requested, and no later pages are fetched here.
        request1.add("p", 1);
        request1.add("payStatus", 1);
        request1.add("type", 1);
        CallServer.getRequestInstance().add(getActivity(), 1, request1, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            // This check comes before the switch, so it applies to both replies.
            if (jsonObject.optInt("code") != 1) {
                AppTools.toast(jsonObject.optString("str"));
                return;
            }
            switch (what) {
                case 0:
                    MyAccountBean.DataBean data = gson.fromJson(jsonObject.toString(), MyAccountBean.class).getData();
                    // The total is turned into text by concatenation, while the other three values
                    // are set as they come.
                    viewHolder.total_txt.setText(data.getTotal() + "");
                    viewHolder.able_txt.setText(data.getAccountAble());
                    viewHolder.frozen_txt.setText(data.getFrozen());
                    viewHolder.history_txt.setText(data.getHistory());
                    break;
                case 1:
                    HuiKuanListInfo info = gson.fromJson(jsonObject.toString(), HuiKuanListInfo.class);
                    // Clearing first makes each reply replace the rows instead of adding to them.
                    list.clear();
                    list.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Transport failures for either request show the exception message.
            AppTools.toast(exception.getMessage());
        }
    };
}
