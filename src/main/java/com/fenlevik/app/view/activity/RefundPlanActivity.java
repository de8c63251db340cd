/*
 * Shows a paged repayment-record list with pull-to-refresh at both ends, loaded from a JSON POST
 * endpoint. The page counter and the shared list hold the state. onResume and a pull-down reset to
 * page 1 and empty the list, a pull-up moves to the next page, and each path then calls callHttps.
 * The one HTTP listener appends each successful page to the list the adapter wraps, toggles the
 * empty view and ends the refresh. On failure it steps page back, so the same page is requested
 * again next time.
 */
package com.fenlevik.app.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.RefundPlanInfo;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.library.PullToRefreshBase;
import com.fenlevik.app.utils.library.PullToRefreshListView;
import com.fenlevik.app.view.adapter.RefundPlanAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//还款计划
public class RefundPlanActivity extends Activity {
    @BindView(R.id.include_iv_left)
    ImageView includeIvLeft;
    @BindView(R.id.include_tv_cancel)
    TextView includeTvCancel;
    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)//标题
    TextView actionbarTvTitle;
    @BindView(R.id.include_iv_btn)
    ImageView includeIvBtn;
    @BindView(R.id.include_ll_record)
    LinearLayout includeLlRecord;
    @BindView(R.id.include_rl_bar)
    RelativeLayout includeRlBar;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * The adapter is built over this same list object, so clearing or appending here changes what
     * it shows once notifyDataSetChanged runs.
     */
    List<RefundPlanInfo.DataBean.ListBean> list = new ArrayList<RefundPlanInfo.DataBean.ListBean>();
    private RefundPlanAdapter adapter;
    /**
     * One-based page number sent as "p"; it starts at 0 and is set to 1 in onResume before the
     * first request.
     */
    private int page;
    RefundPlanInfo info;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_plan);
        // Kept so that onDestroy can release the bound views.
        unbinder=ButterKnife.bind(this);
        actionbarTvTitle.setText("还款记录");
        // initData must run after binding because it configures plListview.
        initData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, and clearing first keeps rows already
        // shown from being duplicated.
        page = 1;
        list.clear();
        callHttps();
    }

    private void initData() {
        adapter = new RefundPlanAdapter(RefundPlanActivity.this, list);
        plListview.setAdapter(adapter);
        // BOTH enables pulling down to reload and pulling up to fetch the next page.
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(onRefreshListener);
    }

    private void initEvent() {
        actionbarLlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(RefundPlanActivity.this);
            }
        });
    }

    PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
            page = 1;
            list.clear();
            callHttps();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
            // Example: after pages 1 and 2 are shown, a pull-up requests page 3; if that fails,
            // page drops back to 2, so the next pull-up asks for 3 again.
            page++;
            callHttps();
        }
    };

    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.lender.example/v1/project/borrowerFunds", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        // Only "p" changes between calls; payStatus 2 and type 4 are sent the same on every
        // request.
        request.add("p", page);
        request.add("payStatus", 2);
        request.add("type", 4);
        // The result comes back to objectListener tagged with what 0.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("还款记录",jsonObject.toString());
            Gson gson = new Gson();
            // Only code 1 counts as success; any other code shows the server's "str" message, ends
            // the refresh and takes back a pull-up's page, leaving the list unchanged.
            if (jsonObject.optInt("code") == 1) {
                info = gson.fromJson(jsonObject.toString(), RefundPlanInfo.class);
                // Appends rather than replaces, so on a pull-up the new rows follow the earlier
                // pages; a pull-down has already emptied the list.
                list.addAll(info.getData().getList());
                // With rows present the no-data view is hidden; with none, the list takes it as
                // its empty view.
                if (list.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                } else {
                    plListview.setEmptyView(llNoData);
                }
                adapter.notifyDataSetChanged();
                plListview.onRefreshComplete();
            } else {
                AppTools.toast(jsonObject.optString("str"));
                if (page > 1) page--;
                plListview.onRefreshComplete();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.toString());
            // The same rollback as for a failed response code: page never drops below 1, so a
            // failed first load retries page 1.
            if (page > 1) page--;
            plListview.onRefreshComplete();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the bound view fields.
        unbinder.unbind();
    }
}
