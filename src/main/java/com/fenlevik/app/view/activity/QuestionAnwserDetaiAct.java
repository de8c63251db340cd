/*
 * Paged list of questions for one help category. onCreate reads class_id and title from the
 * intent, sets up the list and requests page 1. The shared state is page and mList. Refresh resets
 * page to 1, and load-more increments it. callHttp sends class_id, the current page and a page
 * size of 15. objectListener parses the reply into QuestionAnwserBean, replaces or extends mList
 * depending on page, and stops both loading indicators.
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
import com.fenlevik.app.bean.QuestionAnwserBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.QuestionAnwserDetaiAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The questions and answers of the help category class_id, titled title, 15 a page: refresh
 * reloads page 1, scrolling to the end appends the next page.
 */
public class QuestionAnwserDetaiAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;

    /**
     * 0 when the intent has no class_id; the value is sent to the server unchanged.
     */
    private int class_id;
    /**
     * The page of the latest request. The listener reads it when the reply arrives to decide
     * whether to replace the list or append to it.
     */
    private int page = 1;
    private QuestionAnwserDetaiAdapter adapter;
    private List<QuestionAnwserBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_anwser_detai);
        ButterKnife.bind(this);
        class_id = getIntent().getIntExtra("class_id", 0);
        titleName.setText(getIntent().getStringExtra("title"));
        initRecycler();
        callHttp();
    }

    private void initRecycler() {
        // The adapter shares mList, so the listener changes the list in place and then notifies.
        adapter = new QuestionAnwserDetaiAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes the listener clear the list, so a refresh
                // shows only page 1.
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // Each scroll to the end asks for the next page. After the first load and two
                // scrolls, page is 3 and the request asks for page 3 of 15 entries.
                page++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/Consult/problemList", RequestMethod.POST);
        request.add("class_id", class_id);
        request.add("page", page);
        // The page size is fixed at 15 for every request.
        request.add("page_size", 15);
        // The request is tagged 0; refresh and load-more replies share one path in the listener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("问题列表", jsonObject.toString());
            if (jsonObject.optInt("code") == 200) {
                // The question list uses the same bean type as the category list, parsed by Gson
                // from the full reply.
                QuestionAnwserBean bean = new Gson().fromJson(jsonObject.toString(), QuestionAnwserBean.class);
                // Page 1 replaces the list; a later page appends, and an empty one adds nothing.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
            // Both indicators are stopped because the listener cannot tell whether refresh or
            // load-more sent the request.
            rcyview.completeRefresh();
            rcyview.completeLoadMore();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // The failure path also stops both indicators, so neither gesture stays stuck in its
            // loading state.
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
