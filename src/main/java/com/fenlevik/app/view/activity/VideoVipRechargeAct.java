/*
 * Fetches the packages for the stored user into a two-column grid and prefills the account field
 * with that user's phone. A tap on a package records it in vipBean and shows its discounted price
 * as the total. The recharge button checks that a package and an account are present before
 * posting an order. A single listener serves both requests, switching on the what code each was
 * sent with. mList is the data shared by the grid adapter, the item click handler and the list
 * response.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.VideoVipBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.adapter.VideoVipAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 视频会员充值: pick a video-site membership, give the account to credit, and place the order; it
 * is then paid in PayAct.
 */
public class VideoVipRechargeAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.video_account)
    EditText videoAccount;
    @BindView(R.id.recyclerview)
    SuperRecyclerView recyclerview;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.recharge)
    TextView recharge;

    /**
     * Filled only by the list response and read by position in the item click handler, so
     * positions refer to this list's current order.
     */
    List<VideoVipBean.DataBean> mList = new ArrayList<>();
    private VideoVipAdapter adapter;
    /**
     * Stays null until a package is tapped; the recharge button will not order while it is null.
     */
    private VideoVipBean.DataBean vipBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_vip_recharge);
        ButterKnife.bind(this);
        titleName.setText("视频会员充值");
        // The adapter is set up before the request is sent, so it is in place when the list
        // response arrives.
        initRecycler();
        callHttp();
    }

    private void callHttp() {
        // Without a stored user nothing is requested and the grid stays empty; only a toast asks
        // the user to log in.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            // The phone number is only a default that the user can overwrite before ordering.
            videoAccount.setText(SharedInfo.getInstance().getUserInfoBean().getData().getPhone());
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.recharge.example/v1/index/video", RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        } else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }

    private void initRecycler() {
        adapter = new VideoVipAdapter(this, mList);
        // Two packages per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        // Pull-to-refresh and load-more are both off, since the whole list comes in one response.
        recyclerview.setRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        adapter.setOnItemClickListener(new VideoVipAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                vipBean = mList.get(position);
                // For example, a package whose discounted price is 19.9 shows 总计： ￥19.9.
                moneyAll.setText("总计： ￥" + vipBean.getDis_price());
            }
        });
        recyclerview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.recharge:
                // Trimmed so that an account of only spaces counts as empty.
                String account = videoAccount.getText().toString().trim();
                // The package is checked before the account, so with neither given only the
                // package prompt appears.
                if (vipBean == null) {
                    AppTools.toast("请选择会员套餐");
                } else if (StringUtil.isEmpty(account)) {
                    AppTools.toast("请输入充值账号");
                } else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.recharge.example/v1/order/video_order", RequestMethod.POST);
                    request.add("token", SharedInfo.getInstance().gettToken());
                    request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                    request.add("id", vipBean.getId());
                    request.add("account", account);
                    // Sent with code 1 so the shared listener treats the reply as the new order.
                    CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                }
                break;
        }
    }

    /**
     * 0 is the membership list, 1 the new order, which goes on to PayAct.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("视频会员充值", jsonObject.toString());
            switch (what) {
                case 0:
                    // Any code other than 200 shows the server's message and leaves the current
                    // list as it is.
                    if (jsonObject.optInt("code") == 200) {
                        VideoVipBean bean = new Gson().fromJson(jsonObject.toString(), VideoVipBean.class);
                        // Cleared and refilled in place rather than reassigned, keeping the
                        // instance the adapter was built with, and then the grid is told to
                        // redraw.
                        mList.clear();
                        mList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        Intent intent = new Intent();
                        // PayAct gets the order number and price as strings; the price comes from
                        // this reply, not from the tapped package.
                        intent.putExtra("orderno", data.optString("orderno"));
                        intent.putExtra("price", data.optString("price"));
                        ActivityUtils.push(VideoVipRechargeAct.this, PayAct.class, intent);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Both requests share this message; nothing is retried, and the chosen package and
            // typed account are kept.
            AppTools.toast("网络异常");
        }
    };
}
