/*
 * Shows the repayments still due for the user whose token SharedInfo holds, with their total.
 * onActivityCreated wires the header, the list and its empty view, then posts one request;
 * objectListener fills the shared list and the total when the reply comes. The list instance is
 * shared with the adapter, so the listener updates the screen by changing that list and notifying
 * the adapter.
 */
package com.fenlevik.app.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.fenlevik.app.bean.RefundPlanInfo;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.activity.RefundPlanActivity;
import com.fenlevik.app.view.adapter.RefundPlanAdapter;
import com.fenlevik.app.view.viewholder.Repayment_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我要还款: the repayments still due (/v1/project/borrowerFunds, type 4, payStatus 1) and their sum.
 * "还款记录" opens the paid ones.
 */
public class RepaymentFrag extends BasicFragment<Repayment_frag> {

    /**
     * Handed to the adapter by reference; it must be changed in place, never replaced, or the
     * adapter would keep showing the old one.
     */
    private List<RefundPlanInfo.DataBean.ListBean> list = new ArrayList<>();
    private RefundPlanAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "我要还款", "还款记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), RefundPlanActivity.class);
            }
        });
        adapter = new RefundPlanAdapter(getActivity(), list);
        viewHolder.due_list.setAdapter(adapter);
        // nodata_txt shows whenever the adapter has no rows, including before the reply arrives.
        viewHolder.due_list.setEmptyView(viewHolder.nodata_txt);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.lender.example/v1/project/borrowerFunds", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("p", 1);
        request.add("payStatus", 1);
        request.add("type", 4);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    /**
     * Built at construction as a field, so it already exists when onActivityCreated passes it to
     * the request queue.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            if (jsonObject.optInt("code") == 1) {
                RefundPlanInfo info = new Gson().fromJson(jsonObject.toString(), RefundPlanInfo.class);
                // Cleared first so a repeated reply replaces the rows instead of appending to
                // them.
                list.clear();
                list.addAll(info.getData().getList());
                adapter.notifyDataSetChanged();
                // Summed as BigDecimal and printed with toPlainString, so no exponent form
                // appears; with no rows the sum stays ZERO and the label reads 待还总额：0元.
                BigDecimal total = BigDecimal.ZERO;
                for (RefundPlanInfo.DataBean.ListBean item : list) {
                    total = total.add(new BigDecimal(item.getMoney()));
                }
                viewHolder.total_due.setText("待还总额：" + total.toPlainString() + "元");
            } else {
                // Any code other than 1 leaves the list and total as they were and shows the
                // server's str field.
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };
}
