/*
 * Shows a pull-to-refresh list of the user's rewards. onCreate binds the views, gives the adapter
 * the same mList object that the response handler later refills, and sends the first request; each
 * pull to refresh sends that request again. The reply goes to objectListener. On code 200 it
 * replaces the list contents and toggles the empty view; on any other code it shows the server's
 * message. callHttp reads the token and uid from SharedInfo, so a logged-in user is expected.
 */
package com.fenlevik.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyRewardBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.MyRewardAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的奖励: the user's coupons, cash coupons and interest coupons alike.
 */
public class MyRewardAct extends AppCompatActivity {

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
     * Held so onDestroy can release the bound views.
     */
    private Unbinder bind;
    private MyRewardAdapter adapter;
    /**
     * Shared with the adapter by reference and only changed in place with clear and addAll, so the
     * adapter always sees the current rows.
     */
    private List<MyRewardBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reward);
        // Must follow setContentView, since binding looks the views up in the layout that has been
        // set.
        bind = ButterKnife.bind(this);
        titleName.setText("我的奖励");
        adapter = new MyRewardAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        // The request sends no page parameters and each reply replaces the whole list, so only
        // refresh is wired and onLoadMore does nothing.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                callHttp();
            }

            @Override
            public void onLoadMore() {
            }
        });
        rcyview.setAdapter(adapter);
        callHttp();
    }

    /**
     * Posts the token and uid with request code 0; the reply arrives in objectListener.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/user/my_coupon", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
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
            // Ends the refresh state before the code check, so a pull also ends when the server
            // reports an error.
            rcyview.completeRefresh();
            if (jsonObject.optInt("code") == 200) {
                // The whole reply is parsed into the bean, and its data list becomes the new rows.
                MyRewardBean bean = new Gson().fromJson(jsonObject.toString(), MyRewardBean.class);
                mList.clear();
                mList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                // The empty view shows only when the reply has no rows: for example, 0 rows gives
                // VISIBLE and 3 rows give GONE.
                llNoData.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures only show the exception's message, and the list keeps its previous
            // rows.
            AppTools.toast(exception.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views once the activity is destroyed.
        bind.unbind();
    }
}
