/*
 * Shows the traffic violation records of one car and lets the user pick one to pay. The car id
 * comes from the "carId" intent extra and is POSTed with the stored uid and token. objectListener
 * gets the response under request code 0; on code 200 it refills mList in place and switches
 * between the list and the no-data panel. Pull-to-refresh sends the same request again. The pay
 * button reads a row index stored in SPUtil under "selectPosition", resets it to -1, and opens
 * MyTrafficVQApplyOrderAct with that record. Without user info, no request is sent and the login
 * screen is opened.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.CarInquiryDeailBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.SPUtil;
import com.fenlevik.app.view.adapter.CarQdetailListAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CarInquiryDetailAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private CarQdetailListAdapter adapter;
    /**
     * Stays 0 when the intent has no "carId" extra, and is sent as the "id" field.
     */
    private int carId;
    private String uid;
    /**
     * Null until the first code 200 response is parsed, and the pay button does nothing while it
     * is null.
     */
    private CarInquiryDeailBean bean;
    /**
     * The adapter is given this same list object, so responses clear and refill it in place rather
     * than replacing the reference.
     */
    List<CarInquiryDeailBean.DataBean> mList = new ArrayList<>();
    /**
     * Passed as the last argument of CallServer.add: true for the first request. Refresh sets it
     * to false and nothing sets it back.
     */
    boolean isLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_detail);
        ButterKnife.bind(this);
        titleName.setText("车辆查询");

        if (getIntent() != null) {
            carId = getIntent().getIntExtra("carId", 0);
        }
        callHttp();
        initRecycler();
    }

    private void callHttp() {
        // When there is no user info, the login screen is pushed instead of sending a request, on
        // the first load and on a refresh alike.
        if (null != SharedInfo.getInstance().getUserInfoBean()) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carquery.example/v1/user/wz_lists", RequestMethod.POST);
            request.add("uid", uid);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("id", carId);
            // Request code 0 routes the response into case 0 of objectListener.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        } else {
            ActivityUtils.push(this, LoginAct.class);
        }
    }

    private void initRecycler() {
        adapter = new CarQdetailListAdapter(this, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        // Only pull-to-refresh is used, so onLoadMore below is left empty.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                isLoading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {
            }
        });
        rcyview.setAdapter(adapter);
    }


    @OnClick({R.id.ic_back, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.pay_btn:
                // -1 means no row is selected, as does a row past the end of a reloaded list. Any
                // other value is used as an index into mList.
                int selectPosition = (int) SPUtil.get(this, "selectPosition", -1);

                // Taps do nothing until a successful response has set bean.
                if (null == bean) {
                    return;
                }
                if (mList.size() == 0) {
                    AppTools.toast("暂无订单支付");
                    return;
                }

                if (selectPosition == -1 || selectPosition >= mList.size()) {
                    AppTools.toast("请选择违章记录");
                    return;
                }

                // The stored selection is cleared before navigating, so coming back to this screen
                // needs a new selection. For example, a stored 2 with three rows opens
                // mList.get(2) and leaves -1 behind.
                SPUtil.putAndApply(this, "selectPosition", -1);
                CarInquiryDeailBean.DataBean dataBean = mList.get(selectPosition);
                Intent intent = new Intent();
                intent.putExtra("wzInfo", dataBean);
                ActivityUtils.push(this, MyTrafficVQApplyOrderAct.class, intent);
                break;
        }
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("查询违规车辆", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 replaces the list. Any other code shows the server message, ends
                    // the refresh and leaves the list as it was.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            // The whole response is parsed into bean, and bean.getData() supplies
                            // the rows. An exception here is only printed, and mList keeps its old
                            // contents.
                            bean = gson.fromJson(jsonObject.toString(), CarInquiryDeailBean.class);
                            rcyview.completeRefresh();
                            mList.clear();
                            mList.addAll(bean.getData());
                            // With zero records the recycler is hidden and the no-data panel shows
                            // a message; otherwise the list is shown and the panel hidden.
                            if(mList.size() == 0){
                                rcyview.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                                nodataTxt.setText("该车辆暂无违规信息");
                            }else{
                                rcyview.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                            }


                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        rcyview.completeRefresh();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures show the exception message, stop the refresh indicator and leave
            // the list unchanged.
            AppTools.toast(exception.getMessage());
            rcyview.completeRefresh();
        }
    };
}
