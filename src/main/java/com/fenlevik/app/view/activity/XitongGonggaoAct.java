/*
 * Lists notices of the kind given by the news_flag extra, fetched 15 at a time into mList, which
 * backs the pull-to-refresh list. The page counter drives both gestures: pulling down sets it to
 * 1, pulling up advances it, and each then calls callHttp to send the current page. The response
 * handler picks between replacing and appending by that same counter, so page must stay unchanged
 * between a request and its reply. Every reply, good or bad, ends the refresh animation.
 */
package com.fenlevik.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.MessageBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.library.PullToRefreshBase;
import com.fenlevik.app.utils.library.PullToRefreshListView;
import com.fenlevik.app.view.adapter.MyNewAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Announcements of one kind, news_flag 1 (平台活动/通知) or 2 (系统通知), 15 a page: pull down
 * reloads page 1, pull up appends the next page.
 */
public class XitongGonggaoAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.gonggao_listview)
    PullToRefreshListView gonggaoListview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private int news_flag = 1;
    /**
     * 1-based page number, sent with the next request and read again when its reply arrives.
     */
    private int page = 1;
    private List<MessageBean.DataBean> mList = new ArrayList<>();
    private MyNewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xitong_gonggao);
        ButterKnife.bind(this);
        // Falls back to 1 when the caller passes no news_flag.
        news_flag = getIntent().getIntExtra("news_flag", 1);
        // Only 1 gives 通知公告; 2 or any other value shows 系统通知.
        titleName.setText(news_flag == 1 ? "通知公告" : "系统通知");
        initView();
        callHttp();
    }

    private void initView() {
        mAdapter = new MyNewAdapter(this, mList, news_flag);
        gonggaoListview.setAdapter(mAdapter);
        // While mList is empty, the ll_no_data view shows in place of the list.
        gonggaoListview.setEmptyView(llNoData);
        // BOTH turns on the pull-down and the pull-up gesture together.
        gonggaoListview.setMode(PullToRefreshBase.Mode.BOTH);
        gonggaoListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, after the first load a pull-up asks for page 2, which holds rows 16
                // to 30.
                page++;
                callHttp();
            }
        });
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/find/notice", RequestMethod.POST);
        request.add("news_flag", news_flag);
        request.add("page", page);
        request.add("page_size", 15);
        // Every request uses code 0, so the listener does not switch on what.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("公告", jsonObject.toString());
            if (jsonObject.optInt("code") == 200) {
                MessageBean bean = new Gson().fromJson(jsonObject.toString(), MessageBean.class);
                // Page 1 replaces the list; a later page appends, and an empty one adds nothing.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                // A non-200 code keeps the list as it was and shows the server's message.
                AppTools.toast(jsonObject.optString("message"));
            }
            // Called on every success path and in onFailed as well, so the pull indicator is
            // stopped whatever the outcome.
            gonggaoListview.onRefreshComplete();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            gonggaoListview.onRefreshComplete();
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
