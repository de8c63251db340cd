/*
 * Shows the signed-in user's train ticket orders in a paged list that supports pull to refresh,
 * with six filter tabs, and lets the user pay, cancel or delete an order. onCreate reads the title
 * and order_type, builds the tabs, sends the first request and then sets up the recycler. Tab
 * changes, refresh and load-more each adjust page, status, state and isLoading, then call
 * callHttp. Every reply goes to the shared objectListener, which switches on the what code: 0 for
 * the list, 1 for cancel, 3 for delete. A successful cancel or delete resets page to 1 and reloads
 * the list.
 */
package com.fenlevik.app.view.activity.trainticket;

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

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.TrainTicketOrderListBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.lock.AppDialog;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.activity.MyOrderFilterAct;
import com.fenlevik.app.view.activity.PayAct;
import com.fenlevik.app.view.adapter.TrainTicketsOrderListAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//火车票订单列表

public class TrainTicketsOrderListAct extends AppCompatActivity {
    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before that call.
     */
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;


    private String title;

    /**
     * page counts from 1. status and state together form the tab filter, and -1 for both
     * means all orders (tab 0).
     */
    private int page = 1, status = -1;


    /**
     * Passed as the last flag to CallServer.add. Tab switches set it to true; refresh and
     * load-more set it to false.
     */
    boolean isLoading = true;

    /**
     * The adapter receives this same list instance, and onSucceed clears and appends to it in
     * place rather than assigning a new list.
     */
    List<TrainTicketOrderListBean.DataBean> mList = new ArrayList<>();

    TrainTicketsOrderListAdapter adapter;

    /**
     * Paired with status to form the tab filter; the pairs are set in onTabSelected.
     */
    private int state = -1;
    /**
     * When the intent lacks the extra, onCreate overwrites this with -1, not 1.
     */
    private int order_type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            order_type = getIntent().getIntExtra("order_type",-1);
            titleName.setText(title);
        }

        // The tabs are built before the first request, which goes out with the default filter of
        // -1/-1 (all orders).
        initTablayout();

        callHttp();

        initRecycler();
    }



    /**
     * Builds the list request from the current page, status, state and order_type. The what code 0
     * sends the reply to the list branch of onSucceed.
     */
    private void callHttp() {
        // Without user info, no request is sent and only a toast is shown.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            String url = "https://api.travel.example/v1/user/transport_order_lists";
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("status", status);
            request.add("page", page);
            // Page n covers items (n-1)*15+1 to n*15, so page 3 asks for items 31 to 45.
            request.add("page_size", 15);
            request.add("state", state);
            request.add("order_type", order_type);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        } else {
            AppTools.toast("请先登录");
        }
    }

    private void initTablayout() {
        // The six tab positions, 0 to 5, must match the index chain in onTabSelected.
        xtablayout.addTab(xtablayout.newTab().setText("全部"));
        xtablayout.addTab(xtablayout.newTab().setText("待支付"));
        xtablayout.addTab(xtablayout.newTab().setText("处理中"));
        xtablayout.addTab(xtablayout.newTab().setText("已完成"));
        xtablayout.addTab(xtablayout.newTab().setText("已取消"));
        xtablayout.addTab(xtablayout.newTab().setText("退款"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);

        // Tab 0 is selected before the listener is attached, so this sends no request; the first
        // load comes from onCreate.
        xtablayout.getTabAt(0).select();

        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Maps the tab position to a (state, status) pair. For example, tab 3 gives state
                // 1 and status 1, and tab 5 gives state 1 and status 2. A position above 5 keeps
                // the previous filter.
                int i = tab.getPosition();
                // Resetting page to 1 makes the reply replace the list instead of being appended
                // to it.
                isLoading = true;
                page = 1;
                if (i == 0) {
                    state = -1;
                    status = -1;
                } else if (i == 1) {//待支付
                    state = 2;
                    status = 0;
                } else if (i == 2) {//处理中
                    state = 2;
                    status = 1;
                } else if (i == 3) {//已完成
                    state = 1;
                    status = 1;
                } else if (i == 4) {//已取消
                    state = 9;
                    status = 0;
                } else if (i == 5) {//退款
                    state = 1;
                    status = 2;
                }

                callHttp();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            // Tapping the current tab again does not reload.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    private void initRecycler() {
        adapter = new TrainTicketsOrderListAdapter(this, mList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(mLayoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // With page at 1, onSucceed clears the list, refills it and ends the refresh
                // animation.
                isLoading = false;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                isLoading = false;
                // page is raised before the reply arrives (a failed request takes it back), and
                // onSucceed appends whenever page is above 1.
                page++;
                callHttp();
            }
        });


        // The type is set here for the first bind and set again after each successful list reply.
        adapter.setType(order_type);


        // The dialog itself chooses between cancel and delete from the item's own state and
        // status, not from the active tab.
        adapter.setItemCancelClickListener(new TrainTicketsOrderListAdapter.OnItemCancelClickListener() {
            @Override
            public void onCancel(int position) {
                //取消订单
                initDialog(1, "确定取消该订单吗？", "确定", position);
            }
        });

        adapter.setItemPayClickListener(new TrainTicketsOrderListAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(int position) {

                // position indexes mList directly.
                TrainTicketOrderListBean.DataBean info = mList.get(position);
                if (info != null) {

                    Intent intent = new Intent();
                    intent.putExtra("orderno", info.getOrderno());
                    // Appending "" turns the total into the string extra that PayAct receives.
                    intent.putExtra("price", info.getTotal_pay_cash() + "");
                    ActivityUtils.push(TrainTicketsOrderListAct.this, PayAct.class, intent);

                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }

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
            // Every reply is logged under this tag, including cancel and delete replies.
            Log.e("火车票订单列表", jsonObject.toString());
            Gson gson = new Gson();

            switch (what) {
                case 0:
                    // Only code 200 counts as success; any other code shows the server's message.
                    if (jsonObject.optInt("code") == 200) {


                        TrainTicketOrderListBean bean = gson.fromJson(jsonObject.toString(), TrainTicketOrderListBean.class);
                        // Page 1 replaces the whole list. For example, a refresh after three pages
                        // of 15 drops all 45 rows and keeps only the new first 15.
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(bean.getData());
                            rcyview.completeRefresh();
                        } else {
                            // An empty later page leaves the list as it was, but completeLoadMore
                            // still stops the load-more indicator.
                            if (bean.getData().size() > 0) {
                                mList.addAll(bean.getData());
                            }
                            rcyview.completeLoadMore();
                        }

                        // The empty-data view is toggled against the recycler from the combined
                        // list size, not from this page alone.
                        if (mList.size() == 0) {
                            rcyview.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            rcyview.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.setType(order_type);
                        adapter.notifyDataSetChanged();

                    } else {

                        AppTools.toast(jsonObject.optString("message"));
                        // Undoes the early increment from onLoadMore. For example, if page 3
                        // fails, page goes back to 2 and the next load-more asks for 3 again. Both
                        // indicators are stopped because this branch cannot tell whether a refresh
                        // or a load-more started the request.
                        if (page > 1) page--;
                        rcyview.completeRefresh();
                        rcyview.completeLoadMore();
                    }

                    break;
                case 1:
                    //取消订单
                    if (jsonObject.optInt("code") == 200) {
                        // A successful cancel reloads from page 1, using the current tab filter
                        // and the last isLoading value.
                        page = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Delete replies arrive with what code 3; no branch handles code 2.
                case 3:
                    //删除订单
                    if (jsonObject.optInt("code") == 200) {
                        page = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
            // Only list requests roll page back, so a failed cancel or delete leaves page
            // unchanged.
            if (what == 0 && page > 1) page--;
            rcyview.completeRefresh();
            rcyview.completeLoadMore();
        }

    };

    /**
     * ic_back closes the screen. finish_btn opens the filter screen, and this class reads no
     * result from it.
     */
    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                //筛选
                ActivityUtils.push(this, MyOrderFilterAct.class);
                break;
        }
    }

    /**
     * Shows a confirm dialog for the order at position. The item's state and status are read when
     * the dialog opens and are captured for the confirm listener. Only type 1 is handled when the
     * user confirms.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensureText, final int position) {
        hintDialog = new AppDialog(this,R.style.dialog_style);
        String title = "";


        // These locals shadow the state and status filter fields; they hold the item's values, not
        // the active tab's.
        final int state = mList.get(position).getState();
        final int status = mList.get(position).getStatus();

        // State 2 with status 0 or 1 means cancel, and state 9 with status 0 means delete. Any
        // other pair keeps an empty title and the hint passed in, and confirming it only dismisses
        // the dialog.
        if (state == 2 && status == 0) {
            title = "取消订单";
            hint = "确定取消该订单吗？";

        } else if (state == 2 && status == 1) {
            title = "取消订单";
            hint = "确定取消该订单吗？";

        } else if (state == 9 && status == 0) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        }


        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);

        hintDialog.show();

        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1:

                        // Both cancel branches send the same request, with what code 1.
                        if (state == 2 && status == 0) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.travel.example/v1/order/transport_order_cancel", RequestMethod.POST);
                            request.add("token", SharedInfo.getInstance().gettToken());
                            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                            request.add("orderno", mList.get(position).getOrderno());
                            CallServer.getRequestInstance().add(TrainTicketsOrderListAct.this, 1, request, objectListener, true, true);
                        } else if (state == 2 && status == 1) {

                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.travel.example/v1/order/transport_order_cancel", RequestMethod.POST);
                            request.add("token", SharedInfo.getInstance().gettToken());
                            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                            request.add("orderno", mList.get(position).getOrderno());
                            CallServer.getRequestInstance().add(TrainTicketsOrderListAct.this, 1, request, objectListener, true, true);

                        } else if (state == 9 && status == 0) {

                            // Delete goes through its own request, which the listener handles as
                            // what code 3.
                            deleteOrderHttp(position);
                        }

                        break;
                }


            }
        }, ensureText);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    /**
     * A new dialog is assigned here each time initDialog runs.
     */
    private AppDialog hintDialog;

    private void deleteOrderHttp(int position) {
        String url = "https://api.travel.example/v1/order/delete_order";
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        // Deletion sends the item's id with type 7, where cancel sends the orderno.
        request.add("type", 7);
        request.add("id", mList.get(position).getId());
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }
}
