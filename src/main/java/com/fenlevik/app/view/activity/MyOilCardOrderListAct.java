/*
 * Loads the user's fuel-card orders one page at a time, using the stored token and uid, and adds
 * each reply's rows to mList, which the adapter displays. A shared page counter links the three
 * load paths. onResume and pull-to-refresh reset it to 1, so the next successful reply replaces
 * the list; load-more increments it, so the next reply appends. The success callback finishes both
 * the refresh and the load-more spinners whatever code the server returns, while a request failure
 * only shows the exception's message.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyOilCardOrderListBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.MyOilCardOrderListAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The user's oil-card orders of one kind: "orderType" 1 recharge orders, 3 card-pickup orders,
 * under the caller's "title". Pages of 15; pull down reloads, scrolling to the end loads more, and
 * the list reloads on every resume so a cancelled or deleted order shows its new state. A row opens
 * its detail; pickup orders show the detail's delivery section (type 1).
 */
public class MyOilCardOrderListAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;

    /**
     * Read once from the intent; it is sent as order_type and also decides which detail layout a
     * tapped row opens.
     */
    private int orderType;
    /**
     * One-based page number; a value of 1 when a reply arrives means the reply replaces the list
     * instead of extending it.
     */
    private int page = 1;
    /**
     * The adapter receives this same list instance, so the list is cleared and refilled in place
     * rather than replaced, which keeps the adapter in sync.
     */
    List<MyOilCardOrderListBean.DataBean> mList = new ArrayList<>();
    private MyOilCardOrderListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil_card_order_list);
        ButterKnife.bind(this);
        titleName.setText(getIntent().getStringExtra("title"));
        // When the caller passes no orderType extra, the screen falls back to 1.
        orderType = getIntent().getIntExtra("orderType", 1);
        initRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume always reloads from the start; after pages 1 to 3 (45 rows) were loaded,
        // returning here fetches page 1 and its reply replaces all 45 rows with 15.
        page = 1;
        callHttp();
    }

    private void callHttp() {
        // With no stored user info the request is still sent, but with an empty uid.
        String uid = "";
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/user/fuelcard_order", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", uid);
        request.add("order_type", orderType);
        request.add("page", page);
        request.add("page_size", 15);
        // Request id 0 routes the reply to case 0 in objectListener; the last argument is true
        // only for the first page.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, page == 1);
    }

    private void initRecycler() {
        adapter = new MyOilCardOrderListAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // The counter advances before the request goes out, so page 2 asks for the orders
                // after the first 15.
                page++;
                callHttp();
            }
        });
        adapter.setOnItemClickListener(new MyOilCardOrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The position indexes mList directly; this matches the rows on screen because the
                // adapter shares the same list.
                intent.putExtra("id", mList.get(position).getId());
                // orderType 3 maps to detail type 1, and any other value, including the default 1,
                // maps to 0.
                intent.putExtra("type", orderType == 3 ? 1 : 0);
                ActivityUtils.push(MyOilCardOrderListAct.this, MyOilCardOrderDetail2Act.class, intent);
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
            Log.e("油卡订单", jsonObject.toString());
            // Only request id 0 is used on this screen, so any other id is ignored.
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        // The reply is serialized back to text so that Gson can map the whole body
                        // onto the bean.
                        MyOilCardOrderListBean bean = new Gson().fromJson(jsonObject.toString(), MyOilCardOrderListBean.class);
                        // page is read when the reply arrives, so it reflects the most recent
                        // request that was sent.
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    // Both spinners are finished because this callback cannot tell whether a
                    // refresh or a load-more started the request.
                    rcyview.completeRefresh();
                    rcyview.completeLoadMore();
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };
}
