/*
 * Shows a paged list of messages for the status given in the arguments, with pull down to reload
 * and pull up to load more. newInstance stores status in the arguments; onActivityCreated reads
 * it, passes it to the adapter and requests page 1. Each successful reply appends its items to
 * beanList, which the adapter shares, and every reply, good or bad, ends the pull indicator.
 */
package com.fenlevik.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.fenlevik.app.bean.MessageBean;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.library.PullToRefreshBase;
import com.fenlevik.app.view.adapter.MyNewAdapter;
import com.fenlevik.app.view.viewholder.Include_pull_listview;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的消息
 */

public class MyNewContent extends BasicFragment<Include_pull_listview> {
    private int status = 0;
    /**
     * 1-based page sent as p; pull down resets it to 1 and pull up raises it by one.
     */
    private int page = 1;
    private SharedInfo sharedInfo = SharedInfo.getInstance();
    private List<MessageBean.DataBean> beanList = new ArrayList<>();
    private MyNewAdapter mAdapter;
    private MessageBean myNewBean;

    /**
     * Use this rather than the constructor: onActivityCreated reads status from the arguments, and
     * a fragment made without them has none to read.
     */
    public static MyNewContent newInstance(int status) {
        MyNewContent fragment = new MyNewContent();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before initView because the adapter takes status in its constructor.
        this.status = getArguments().getInt("status");
        initView();
        callHttp();
    }

    private void initView() {
        mAdapter = new MyNewAdapter(getActivity(), beanList, status);
        getViewHolder().pl_listview.setAdapter(mAdapter);
        // BOTH turns on both the pull down and the pull up callbacks set below.
        getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // Cleared before the request, so the old items vanish at once and the reply for
                // page 1 is appended to an empty list.
                beanList.clear();
                mAdapter.notifyDataSetChanged();
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // After pages 1 and 2 have loaded, page becomes 3 and its items are appended below
                // the others.
                page++;
                callHttp();
            }
        });
        getViewHolder().pl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuelcard.example/v1/index/message", RequestMethod.POST);
        request.add("p", page);
        request.add("token", sharedInfo.gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e(">>>>>>" + page, jsonObject.toString());
            if (jsonObject.optInt("code") == 1) {
                Gson gson = new Gson();
                myNewBean = gson.fromJson(jsonObject.toString(), MessageBean.class);
                // An empty page leaves beanList and the shown list as they are.
                if (myNewBean.getData().size() > 0) {
                    beanList.addAll(myNewBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // Called on both branches so the pull indicator stops whatever the server answers.
                getViewHolder().pl_listview.onRefreshComplete();
            } else {
                AppTools.toast(jsonObject.optString("str"));
                getViewHolder().pl_listview.onRefreshComplete();
            }
        }

        // A failed pull up for page 3 sets page back to 2, so the next pull up asks for 3 again; a
        // failed load of page 1 stays at 1.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A pull up that failed gives its page back.
            if (page > 1) {
                page--;
            }
            getViewHolder().pl_listview.onRefreshComplete();
        }
    };
}
