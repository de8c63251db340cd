/*
 * Featured-products screen: a two-column grid of mall products, fetched a page at a time. The
 * loading callbacks and objectListener share page and mList. Refresh sets page to 1, load-more
 * increments it, and callHttp posts only the page number; the request carries no page size. The
 * reply is parsed with Gson into ProductLoadMoreBean, and its entries either replace or extend
 * mList before the adapter is notified.
 */
package com.fenlevik.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.ProductLoadMoreBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.ShopSelectAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * All mall products in two columns, a page at a time: refresh reloads page 1, scrolling to the
 * end appends the next page. A tap opens the product (ShopSelectAdapter).
 */
public class ShopSelectAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;

    /**
     * The page of the latest request. The listener reads it when the reply arrives; 1 means
     * replace the list and anything higher means append.
     */
    private int page = 1;
    private ShopSelectAdapter adapter;
    /**
     * The adapter holds this same list, so it is only ever changed in place.
     */
    private List<ProductLoadMoreBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_select);
        ButterKnife.bind(this);
        titleName.setText("精选商品");
        initRecycler();
        // initRecycler runs first, so adapter and rcyview exist by the time the reply arrives.
        callHttp();
    }

    private void initRecycler() {
        adapter = new ShopSelectAdapter(this, mList);
        // Two spans per row, so products fill the grid left to right, two to a row.
        rcyview.setLayoutManager(new GridLayoutManager(this, 2));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the listener clear old products before adding the
                // fresh ones.
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // After the first page and two scrolls to the end, page is 3 and the next request
                // asks for page 3.
                page++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/v1/shop/haowu", RequestMethod.POST);
        request.add("page", page);
        // The request is tagged 0; the listener handles refresh and load-more replies the same
        // way.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("精选商品", jsonObject.toString());
            if (jsonObject.optInt("code") == 200) {
                // Gson maps the whole reply onto ProductLoadMoreBean, and its getData list feeds
                // the grid.
                ProductLoadMoreBean bean = new Gson().fromJson(jsonObject.toString(), ProductLoadMoreBean.class);
                // Page 1 replaces the list; a later page appends, and an empty one adds nothing.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
            // Both indicators are stopped on success and on server error, since the listener does
            // not know which gesture triggered the call.
            rcyview.completeRefresh();
            rcyview.completeLoadMore();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // The failure path stops both indicators as well, so the grid can be refreshed or
            // scrolled again.
            rcyview.completeRefresh();
            rcyview.completeLoadMore();
        }
    };

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
        }
    }
}
