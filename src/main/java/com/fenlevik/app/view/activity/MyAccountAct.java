/*
 * Shows the signed-in user's account screen: a total figure and a five-row list of balances
 * fetched from the server, plus a title-bar menu that opens record screens. onCreate sends the
 * account request and then builds the pull-to-refresh list. The shared objectListener parses the
 * JSON reply, refills mList in place and tells the adapter to redraw. Pulling to refresh resets
 * the paging and loading fields and sends the same request again. The "我的记录" button shows a
 * drop-down whose five entries each push IntegeralRecordAct with a different type and title.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyAccountBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.MyAccountAdapter;
import com.fenlevik.app.view.customview.PopWindowUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyAccountAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    PopWindowUtil menuPop;
    @BindView(R.id.current_jifen)
    TextView currentJifen;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private int page = 1;
    boolean loadMoreFlag;
    boolean refreshFlag = true;
    MyAccountAdapter adapter;
    /**
     * True only for the first request from onCreate; onRefresh sets it false before calling
     * callHttp, so every refresh request passes false as the last argument to CallServer.
     */
    boolean isLoading = true;
    /**
     * Holds the balance strings in a fixed row order; this list object is handed to
     * MyAccountAdapter, and onSucceed clears and refills it rather than assigning a new list.
     */
    List<String> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        titleName.setText("我的账户");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("我的记录");
        // callHttp runs before initRecycler, yet onSucceed uses adapter and rcyview, so a reply
        // must not be handled until initRecycler has created the adapter.
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        // Only the stored token is posted; the what value 0 passed to CallServer is the key that
        // the switch in onSucceed matches.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/v1/user/index", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private void initRecycler() {
        adapter = new MyAccountAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        // Only pull-to-refresh is turned on here; load-more stays disabled.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshFlag = true;
                loadMoreFlag = false;
                isLoading = false;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {

            }
        });
        rcyview.setAdapter(adapter);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的账户", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://我的信息
                    // This endpoint reports success with code 1; any other code shows the server's
                    // str text as a toast and leaves the rows as they were.
                    if (jsonObject.optInt("code") == 1) {
                        MyAccountBean bean = gson.fromJson(jsonObject.toString(), MyAccountBean.class);
                        // Appending an empty string turns the total into a String before it is
                        // shown.
                        currentJifen.setText(bean.getData().getTotal() + "");
                        String accountAble = bean.getData().getAccountAble();
                        String history = bean.getData().getHistory();
                        String frozen = bean.getData().getFrozen();
                        String winning = bean.getData().getWinning();
                        String reward = bean.getData().getReward();

                        // The row order is set here, not in the order the getters are read:
                        // accountAble, frozen, history, winning, reward, so index 1 is frozen and
                        // index 2 is history.
                        mList.clear();
                        mList.add(accountAble);
                        mList.add(frozen);
                        mList.add(history);
                        mList.add(winning);
                        mList.add(reward);

                        // Stops the refresh spinner before the rows are redrawn; onFailed also
                        // calls completeRefresh, so a failed pull stops its spinner too.
                        rcyview.completeRefresh();
                        adapter.notifyDataSetChanged();

                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            rcyview.completeRefresh();
            AppTools.toast(exception.getMessage());
        }
    };

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                showMenuPop();
                break;
        }
    }

    private void showMenuPop() {
        // A new popup is built on every tap and stored in menuPop, which each entry's click
        // handler reads when it dismisses the menu.
        menuPop = new PopWindowUtil(this);
        menuPop.setWidthSize(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View view, PopWindowUtil popWindow) {
                popWindow.setFocusable(true);
                TextView jifen_record = view.findViewById(R.id.jifen_record);
                TextView recharge_record = view.findViewById(R.id.recharge_record);
                TextView qingzhuang_record = view.findViewById(R.id.qingzhuang_record);
                TextView touzhu_record = view.findViewById(R.id.touzhu_record);
                TextView shop_record = view.findViewById(R.id.shop_record);
                // Each entry pushes IntegeralRecordAct with an int type and a title: 全部记录 0, 清账记录
                // 1, 投注记录 2, 储值记录 3, 商城记录 4, so the type numbers do not follow the order in which
                // the entries are wired here.
                jifen_record.setOnClickListener(new View.OnClickListener() {//全部记录
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 0);
                        intent.putExtra("title", "全部记录");
                        ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class, intent);
                        // menuPop is the popup built in showMenuPop, so dismissing it closes the
                        // menu after the record screen is pushed.
                        menuPop.dismiss();
                    }
                });
                recharge_record.setOnClickListener(new View.OnClickListener() {//储值记录
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 3);
                        intent.putExtra("title", "储值记录");
                        ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class, intent);
                        menuPop.dismiss();
                    }
                });
                qingzhuang_record.setOnClickListener(new View.OnClickListener() {//清账记录
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 1);
                        intent.putExtra("title", "清账记录");
                        ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class, intent);
                        menuPop.dismiss();
                    }
                });
                touzhu_record.setOnClickListener(new View.OnClickListener() {//投注记录
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 2);
                        intent.putExtra("title", "投注记录");
                        ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class, intent);
                        menuPop.dismiss();
                    }
                });
                shop_record.setOnClickListener(new View.OnClickListener() {//商城记录
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 4);
                        intent.putExtra("title", "商城记录");
                        ActivityUtils.push(MyAccountAct.this, IntegeralRecordAct.class, intent);
                        menuPop.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_menu_view).showDropDown(finishBtn);
    }
}
