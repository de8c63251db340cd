/*
 * Loads the user's phone recharge orders in a single request, with no paging and load-more turned
 * off, and refills mList, which the adapter shares. An empty result swaps the list for a
 * placeholder. Cancelling a row first shows a confirmation dialog, which then posts the cancel
 * request. The list load and the cancel share objectListener and are told apart by request id.
 * isLoading starts true and is set to false by a pull-to-refresh or a successful cancel; nothing
 * sets it back to true, and it is passed as the last argument of every list request.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyOrderListBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.lock.AppDialog;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.MyOrderListAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 手机充值订单: the user's phone recharge orders. A row opens PhoneRechargeOrderDetailAct; an
 * unpaid row can be cancelled here.
 */
public class MyPhoneOrderListAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;

    /**
     * The adapter receives this same list instance, so the list is cleared and refilled in place.
     */
    List<MyOrderListBean.DataBean> mList = new ArrayList<>();
    private MyOrderListAdapter adapter;
    /**
     * Replaced by a new dialog each time a row's cancel is tapped.
     */
    private AppDialog hintDialog;
    /**
     * Passed as the last argument of every list request; it is true only until the first
     * pull-to-refresh or successful cancel.
     */
    boolean isLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_records);
        ButterKnife.bind(this);
        titleName.setText(getIntent().getStringExtra("title"));
        initRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after coming back from the detail screen, whose order may have changed.
        callHttp();
    }

    private void callHttp() {
        // Without stored user info, no request is sent and only a login toast appears.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/user/phone_order_lists", RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            // Request id 0 routes the reply to case 0 in objectListener, the list branch.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        } else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }

    private void initRecycler() {
        adapter = new MyOrderListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        // Load-more is disabled because one request returns the whole list, which is why
        // onLoadMore below is empty.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After the first pull-to-refresh, this and every later list request pass false as
                // their last argument.
                isLoading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {
            }
        });
        adapter.setOnItemClickListener(new MyOrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("id", mList.get(position).getId());
                // The detail screen receives the row's own type along with its id.
                intent.putExtra("type", mList.get(position).getType());
                ActivityUtils.push(MyPhoneOrderListAct.this, PhoneRechargeOrderDetailAct.class, intent);
            }
        });
        adapter.setOnItemCancelClickListener(new MyOrderListAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancel(int position) {
                // Only the order id is passed on, so the dialog's request does not depend on the
                // row's position.
                initDialog(mList.get(position).getId());
            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * The id is final because the confirm listener captures it; the listeners are attached after
     * show(), on the dialog that is already visible.
     */
    private void initDialog(final int id) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle("取消订单");
        hintDialog.setDialogHint("确定取消该订单吗？");
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request is sent, so its buttons cannot send a
                // second cancel for the same order.
                hintDialog.dismiss();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/order/cancel_order", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                request.add("type", 5);
                request.add("id", id);
                // Request id 1 routes the reply to the cancel branch of objectListener.
                CallServer.getRequestInstance().add(MyPhoneOrderListAct.this, 1, request, objectListener, true, true);
            }
        }, "确定");
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
        }
    }

    /**
     * 0 is the list, 1 the cancel reply (its message is shown, then the list reloads).
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("手机充值订单", jsonObject.toString());
            switch (what) {
                case 0:
                    // The refresh spinner stops whether or not the server reports success.
                    rcyview.completeRefresh();
                    if (jsonObject.optInt("code") == 200) {
                        MyOrderListBean bean = new Gson().fromJson(jsonObject.toString(), MyOrderListBean.class);
                        // Each reply replaces the whole list because one request returns every
                        // order.
                        mList.clear();
                        mList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                        // For example, cancelling the only order reloads an empty list, so the
                        // placeholder with 暂无订单 appears in its place.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("暂无订单");
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // The server's message is shown before the code is checked, so the user sees
                    // it whether the cancel succeeded or failed.
                    AppTools.toast(jsonObject.optString("message"));
                    if (jsonObject.optInt("code") == 200) {
                        // A reload follows only a successful cancel, and it passes false as its
                        // last argument.
                        isLoading = false;
                        callHttp();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Both requests show the same fixed text on failure, whatever the exception says.
            AppTools.toast("网络异常");
        }
    };
}
