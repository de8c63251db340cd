/*
 * Shows a paged news list with pull-to-refresh and load-more. The class_id intent extra picks both
 * the title and the category sent to the server. callHttp posts the current page with a page size
 * of 15. The listener replaces mList when page is 1 and appends otherwise, then notifies the
 * adapter. The loading listener and the HTTP listener share page and mList: a refresh resets page,
 * a load-more increments it, and a failed load-more rolls the increment back.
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.MessageBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.MessageAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MessageActivity extends AppCompatActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    Unbinder unbinder;
    int page = 1;
    int class_id = 1;
    boolean isLoading = true;

    private MessageAdapter adapter;
    List<MessageBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_an_dong_tai);
        unbinder = ButterKnife.bind(this);
        if (getIntent() != null) {
            // getIntExtra defaults to 0, so a missing extra replaces the field's default of 1 and
            // selects the second title.
            class_id = getIntent().getIntExtra("class_id", 0);
            if (class_id == 1) {
                titleName.setText("媒体报道");
            } else {
                titleName.setText("行业资讯");
            }
        }
        // Requests page 1 at start-up; initRecycler then creates the adapter that onSucceed
        // notifies.
        callHttp();
        initRecycler();

    }

    private void callHttp() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/find/news", RequestMethod.POST);
        request.add("page", page);
        request.add("class_id", class_id);
        request.add("page_size", 15);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("新闻列表：", jsonObject.toString());
            if (jsonObject.optInt("code") == 200) {
                Gson gson = new Gson();
                MessageBean newsBean = gson.fromJson(jsonObject.toString(), MessageBean.class);
                // Page 1 means a first load or a refresh, so the old items are cleared before the
                // new ones are added.
                if (page == 1) {
                    mList.clear();
                    mList.addAll(newsBean.getData());
                    rcyview.completeRefresh();
                } else {
                    // An empty page adds nothing, but the load-more spinner is still stopped.
                    if (newsBean.getData().size() > 0) {
                        mList.addAll(newsBean.getData());
                    }
                    if (rcyview != null) {
                        rcyview.completeLoadMore();
                    }
                }
                adapter.notifyDataSetChanged();

            } else {
                // Only the server message is shown on a non-200 code; the list and page stay as
                // they were.
                AppTools.toast(jsonObject.optString("message"));
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            if (page == 1) {
                rcyview.completeRefresh();
            } else {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; for example, if page 3 fails, page goes back to 2 and the next
                // scroll requests 3.
                page--;
                rcyview.completeLoadMore();
            }
        }
    };

    private void initRecycler() {
        adapter = new MessageAdapter(MessageActivity.this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MessageActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                // Resetting to 1 makes onSucceed replace the whole list instead of appending to
                // it.
                page = 1;
                callHttp();

            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // The page is advanced before the request is sent; onFailed takes care of undoing
                // it.
                page++;
                callHttp();
            }
        });

        rcyview.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the view references that ButterKnife bound in onCreate.
        unbinder.unbind();
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(MessageActivity.this);
                break;
        }
    }

}
