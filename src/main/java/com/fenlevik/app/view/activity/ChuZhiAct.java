/*
 * Shows a customer-service screen from one POST request: the JSON reply is parsed into ChuZhiBean
 * and fills an intro text, a working-hours text and a pull-to-refresh list of contact entries.
 * onCreate binds the views, sets the title, starts the request and builds the adapter over myList.
 * The response handler appends to that same list and refreshes the adapter. Pulling down clears
 * myList and repeats the request with the loading animation turned off. The success, server-error
 * and network-failure paths each end the pull indicator.
 */
package com.fenlevik.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.ChuZhiBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.library.PullToRefreshBase;
import com.fenlevik.app.utils.library.PullToRefreshListView;
import com.fenlevik.app.view.adapter.KefuZhongxinAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChuZhiAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.kefu_listview)
    PullToRefreshListView kefuListview;
    @BindView(R.id.kefu_txt)
    TextView kefuTxt;
    @BindView(R.id.kefu_intro_txt)
    TextView kefu_intro_txt;

    /**
     * Reads myList directly, so list changes show only after notifyDataSetChanged is called.
     */
    private KefuZhongxinAdapter mAdapter;
    //是否有刷新动画 true时显示刷新动画
    boolean isLoading = true;
    /**
     * Each element is one entry's list of strings as returned by getKefu. It is shared by the
     * adapter and the response handler and is cleared only on pull-down.
     */
    List<List<String>> myList = new ArrayList<List<String>>();

    /**
     * Holds the last successful parse; it is read only inside onSucceed.
     */
    private ChuZhiBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chu_zhi2);
        ButterKnife.bind(this);
        titleName.setText("客服中心");
        callHttp();
        initView();

    }
    /**
     * Posts with no parameters under what code 0, the only case objectListener handles. The last
     * argument turns the loading animation on for the first load and off after a pull.
     */
    private void callHttp(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app-service.example/v1/walletRecord/recharge",RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0,request, objectListener, true, isLoading);

    }
    /**
     * With PULL_FROM_START set below, only the pull-down callback fires; the pull-up callback does
     * nothing.
     */
    private void initView(){
        mAdapter = new KefuZhongxinAdapter(this,myList);
        kefuListview.setAdapter(mAdapter);
        //设置下拉刷新 上拉加载得模式
        kefuListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //给listview设置刷新监听事件
        kefuListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Cleared before the request so the response replaces the list instead of
                // appending to it; the adapter is told at once.
                myList.clear();
                mAdapter.notifyDataSetChanged();
                // From the first pull on, requests run without the loading animation, and the pull
                // indicator shows progress instead.
                isLoading=false;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        // Only ic_back is bound to this handler, and it closes the screen through
        // ActivityUtils.pop.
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
            // response.get() returns the JSON body of the reply.
            JSONObject jsonObject = response.get();
            Log.e("储值",jsonObject.toString());
            Gson gson = new Gson();
            switch (what){
                case 0:
                    // code 1 means success; any other value shows the server's "str" message and
                    // ends the pull indicator.
                    if (jsonObject.optInt("code")==1){
                        // The whole reply is mapped onto ChuZhiBean. Its data supplies the intro
                        // text (getTop), the entries (getKefu) and the working hours.
                        bean = gson.fromJson(jsonObject.toString(), ChuZhiBean.class);
                        kefu_intro_txt.setText(bean.getData().getTop());
                        myList.addAll(bean.getData().getKefu());
                        // Example: after a pull-down clears the list and the reply has no entries,
                        // the size is 0, so llNoData becomes the list's empty view instead of the
                        // adapter being refreshed.
                        if (myList.size() > 0 ) {
                            mAdapter.notifyDataSetChanged();
                        }else{
                            kefuListview.setEmptyView(llNoData);
                        }
                        // Ends the pull indicator.
                        kefuListview.onRefreshComplete();
                        kefuTxt.setText(bean.getData().getWorkingHours());
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                        kefuListview.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows a fixed network-error message instead of the exception's details.
            AppTools.toast("网络异常");
            kefuListview.onRefreshComplete();
        }
    };
}
