/*
 * Shows the signed-in user's video orders as a pull-to-refresh list built from a single POST.
 * onCreate binds the views, builds the adapter over mList and sends the first request. A pull-down
 * refresh sends the same request again. Each successful reply replaces the contents of mList in
 * place, then shows either the list or the empty-state panel depending on whether any rows came
 * back. One listener handles every request, keyed by request id 0.
 */
package com.fenlevik.app.view.activity;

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
 * 视频充值订单: the user's video membership orders.
 */
public class MyVdieoRechOrderListAct extends AppCompatActivity {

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
     * The adapter is built on this same list object, so the reply handler must clear and refill it
     * in place rather than assign a new list, then notify the adapter.
     */
    List<MyOrderListBean.DataBean> mList = new ArrayList<>();
    private MyOrderListAdapter adapter;
    /**
     * Passed as the last flag to CallServer. It is true only for the first load; the refresh
     * listener sets it to false and nothing sets it back.
     */
    boolean isLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_records);
        ButterKnife.bind(this);
        titleName.setText(getIntent().getStringExtra("title"));
        // The adapter has to exist before callHttp runs, because the reply fills mList and
        // notifies this adapter.
        initRecycler();
        callHttp();
    }

    private void callHttp() {
        // With no stored user there is no uid to send, so no request goes out and a toast asks the
        // user to log in.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/user/video_order_lists", RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            // Request id 0 is the value objectListener switches on.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        } else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }

    private void initRecycler() {
        adapter = new MyOrderListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        // Refresh is on and load-more is off: the request carries no paging fields, so one reply
        // holds the whole list and onLoadMore has nothing to do.
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {
            }
        });
        rcyview.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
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
            Log.e("视频充值订单", jsonObject.toString());
            switch (what) {
                case 0:
                    // Runs for every reply that reaches case 0, whatever its code, so the refresh
                    // indicator stops even when the server reports an error.
                    rcyview.completeRefresh();
                    // Any code other than 200 leaves the current rows in place and shows the
                    // server's message.
                    if (jsonObject.optInt("code") == 200) {
                        MyOrderListBean bean = new Gson().fromJson(jsonObject.toString(), MyOrderListBean.class);
                        // Clearing and then adding keeps the adapter's reference valid. For
                        // example, with 3 old rows and 5 new ones, the list ends with exactly
                        // those 5.
                        mList.clear();
                        mList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                        // An empty result hides the list and shows the no-data panel with its
                        // text. A non-empty result reverses both, so a later refresh that returns
                        // rows brings the list back.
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
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failures only show a toast. mList keeps whatever the last successful reply put
            // there.
            AppTools.toast("网络异常");
        }
    };
}
