/*
 * Shows the coupons the server offers for an order described by the fragment's arguments and hands
 * the picked one back to the launching activity. onActivityCreated sets up the list and its
 * adapter first, then sends one request; objectListener refills mList, which the adapter shares,
 * and toggles the empty message. A tap writes the result and finishes the activity, so the screen
 * closes with RESULT_OK.
 */
package com.fenlevik.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.fenlevik.app.bean.CouponListBean;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.SelectCouponAdapter;
import com.fenlevik.app.view.viewholder.SelectCoupon_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists the user's coupons that fit the caller's order: "class_type" (1 oil package, 2 oil
 * direct recharge, 3 phone package, 4 phone top-up), "use_num" (months) and "price" (a String).
 * A tap returns "coupon_id" and "money", both Strings, to the caller and closes the screen.
 */
public class SelectCouponFrag extends BasicFragment<SelectCoupon_frag> {

    private List<CouponListBean.DataBean> mList = new ArrayList<>();
    private SelectCouponAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "选择优惠券", null);
        // The adapter must exist before the request goes out, since the reply handler notifies it.
        initRecycler();
        callHttp();
    }

    private void initRecycler() {
        adapter = new SelectCouponAdapter(getActivity(), mList);
        viewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh and load-more are both off, so the list is filled only by the single
        // request below.
        viewHolder.recycler_view.setRefreshEnabled(false);
        viewHolder.recycler_view.setLoadMoreEnabled(false);
        adapter.setOnItemClickListener(new SelectCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mList directly, so the row order must match the list the
                // adapter was given.
                Intent intent = new Intent();
                // Concatenation turns the id into a String, e.g. 12 becomes "12", so the caller
                // reads it with getStringExtra.
                intent.putExtra("coupon_id", mList.get(position).getId() + "");
                intent.putExtra("money", mList.get(position).getMoney());
                // The result is set before finish() so the caller receives RESULT_OK with this
                // intent.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        viewHolder.recycler_view.setAdapter(adapter);
    }

    private void callHttp() {
        // The order's fields come from the fragment's arguments, not the activity's intent; a
        // missing int key reads as 0.
        Bundle args = getArguments();
        String uid = "";
        // Without stored user info the uid is still sent, left empty, rather than skipped.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/user/coupon_list", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", uid);
        request.add("class_type", args.getInt("class_type"));
        request.add("use_num", args.getInt("use_num"));
        request.add("price", args.getString("price"));
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("选择优惠券", jsonObject.toString());
            // Only request id 0, the one callHttp sends, is handled; any other id is ignored.
            switch (what) {
                case 0:
                    // Success here is code 200; anything else keeps the current rows and shows the
                    // server's message field.
                    if (jsonObject.optInt("code") == 200) {
                        CouponListBean bean = new Gson().fromJson(jsonObject.toString(), CouponListBean.class);
                        mList.clear();
                        mList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                        // RecyclerView has no built-in empty view, so coupon_empty is shown or
                        // hidden by hand after each refill.
                        viewHolder.coupon_empty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };
}
