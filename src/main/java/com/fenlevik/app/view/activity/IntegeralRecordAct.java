/*
 * Shows one user's points records as a paged list. onCreate reads the "type" and "title" extras
 * and connects the SuperRecyclerView's pull-to-refresh and load-more callbacks to callHttp, then
 * asks for the first page. callHttp posts the token, type and current page p. objectListener
 * parses each reply and either replaces or extends mList. The field p is shared by the two
 * callbacks and the reply handler: the callbacks change it before a request goes out, and the
 * handler reads it to decide between replace and append.
 */
package com.fenlevik.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.IntegralRecordBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.IntegralRecordAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Paged points records of the "type" extra (0 all, 1 清账, 2 投注, 3 储值, 4 商城), titled by the
 * "title" extra. Opened without extras it shows all records as "积分记录".
 */
public class IntegeralRecordAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Kept from ButterKnife.bind so that onDestroy can release the view bindings.
     */
    private Unbinder bind;
    private IntegralRecordAdapter adapter;
    /**
     * Rows shown by the adapter. The reply handler edits this list in place and then calls
     * notifyDataSetChanged.
     */
    private List<IntegralRecordBean.DataBean> mList = new ArrayList<>();
    private int type;
    /**
     * Page number sent as "p". It starts at 1, is reset to 1 by refresh and is raised by one for
     * each load-more.
     */
    private int p = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integeral_record);
        bind = ButterKnife.bind(this);
        // A missing extra gives 0, so the list asks for every kind of record.
        type = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        // Both a null and an empty title fall back to "积分记录".
        titleName.setText(TextUtils.isEmpty(title) ? "积分记录" : title);
        adapter = new IntegralRecordAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSucceed clear the old rows before adding the new
                // ones.
                p = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request is sent. For example, after pages 1
                // and 2 have loaded, the next load-more asks for p=3, and its rows are appended.
                p++;
                callHttp();
            }
        });
        rcyview.setAdapter(adapter);
        // First load, with p still 1.
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/user/integral_record", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("type", type);
        request.add("p", p);
        // The request uses what=0 and its reply goes to objectListener, which does not look at
        // what.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        ActivityUtils.pop(this);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // Both indicators are stopped on any reply, so whichever of refresh or load-more
            // started the request is ended.
            rcyview.completeRefresh();
            rcyview.completeLoadMore();
            // optInt gives 0 when "code" is missing, so such a reply takes the toast branch.
            if (jsonObject.optInt("code") == 200) {
                IntegralRecordBean bean = new Gson().fromJson(jsonObject.toString(), IntegralRecordBean.class);
                // Page 1 replaces the rows, later pages are appended.
                if (p == 1) {
                    mList.clear();
                }
                mList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                // The empty-state view depends on the whole list, not on the last page. It shows
                // only when nothing has been loaded, for example when page 1 comes back with no
                // rows.
                llNoData.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request only shows the exception's message. The list and p are left
            // unchanged.
            AppTools.toast(exception.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings after the super call.
        bind.unbind();
    }
}
