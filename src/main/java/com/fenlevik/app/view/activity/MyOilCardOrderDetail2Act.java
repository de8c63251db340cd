/*
 * Shows one fuel-card order fetched from the server and lets the user pay for it, cancel it,
 * delete it, call customer service or view its recharge plan. onCreate reads the order id and a
 * display flag from the intent, then callHttp posts the id with the session token and uid. The
 * shared objectListener receives every reply and routes it by request code. A good detail reply is
 * stored in info, and setInfo fills the views and picks button labels from the order status. The
 * click handlers and the dialog read info, so they act only after a detail reply has arrived; a
 * cancel reloads the detail and a delete closes the screen.
 */
package com.fenlevik.app.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.fenlevik.app.bean.MyOilOrderDetailBean;
import com.fenlevik.app.bean.PhoneRechargeListBean;
import com.fenlevik.app.bean.RechargePlanBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.lock.AppDialog;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.PopWindowUtils;
import com.fenlevik.app.utils.SPUtil;
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.adapter.PopRechargePlanAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 石油卡 自定义判断
 */
public class MyOilCardOrderDetail2Act extends AppCompatActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.oil_title)
    TextView oilTitle;
    @BindView(R.id.month_price)
    TextView monthPrice;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.order_status_txt)
    TextView orderStatusTxt;
    @BindView(R.id.yuechongzhi_price)
    TextView yuechongzhi_price;
    @BindView(R.id.oil_type)
    TextView oilType;
    @BindView(R.id.oil_num)
    TextView oilNum;
    @BindView(R.id.recharge_plan_view)
    LinearLayout rechargePlanView;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_content)
    TextView orderContent;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.order_state_icon)
    ImageView orderStateIcon;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.llview)
    LinearLayout llview;
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.copy_btn)
    TextView copyBtn;
    @BindView(R.id.express_number)
    TextView expressNumber;
    @BindView(R.id.delivery_time)
    TextView deliveryTime;
    @BindView(R.id.package_detail_view)
    LinearLayout packageDetailView;
    @BindView(R.id.package_detail_txt)
    TextView packageDetailTxt;
    @BindView(R.id.recharge_plan_txt)
    TextView rechargePlanTxt;
    @BindView(R.id.jifen_txt)
    TextView jifen_txt;
    @BindView(R.id.order_detail2_view)
    LinearLayout order_detail2_view;
    @BindView(R.id.month_recharge_view)
    LinearLayout month_recharge_view;
    /**
     * Built anew on each initDialog call; its button listeners reach it through this field to
     * dismiss it.
     */
    private AppDialog hintDialog;
    /**
     * Last parsed order detail, replaced on each reload. It stays null until the first good detail
     * reply, which is why the click handlers check it before use.
     */
    private MyOilOrderDetailBean info;

    /**
     * Order id from the intent extra, 0 when the extra is missing; sent with every detail request.
     */
    private int id;
    /**
     * Plan rows from the latest plan reply, read later by the popup's content callback.
     */
    private RechargePlanBean rechargePlanBean;
    PopWindowUtils popWindowUtils;
    /**
     * Intent extra that only toggles order_detail2_view: the value 1 shows it, and any other value
     * or a missing extra hides it.
     */
    private int type;

    /**
     * One listener serves all four requests, so each reply must carry the request code it was sent
     * with.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("订单详情:", jsonObject.toString());
            Gson gson = new Gson();
            // The request code says which call answered. 0 is the order detail, 1 the recharge
            // plan, 2 the cancel and 3 the delete.
            switch (what) {
                case 0://订单详情
                    // Only code 200 is parsed; any other code shows the server's message and
                    // leaves the screen as it was.
                    if (jsonObject.optInt("code") == 200) {
                        info = gson.fromJson(jsonObject.toString(), MyOilOrderDetailBean.class);
                        // A 200 reply without data changes nothing on screen.
                        if (info.getData() != null) {
                            setInfo();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1://充值计划
                    if (jsonObject.optInt("code") == 200) {
                        rechargePlanBean = gson.fromJson(jsonObject.toString(), RechargePlanBean.class);
                        // An empty plan list shows a toast instead of an empty popup.
                        if (rechargePlanBean.getData().size() > 0) {
                            showPlanPop();
                        } else {
                            AppTools.toast("暂无充值计划");
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2://取消订单
                    // The server's message is shown whatever the code; only on 200 is the detail
                    // fetched again, so setInfo redraws the buttons for the new status.
                    AppTools.toast(jsonObject.optString("message"));
                    if (jsonObject.optInt("code") == 200) {
                        callHttp();
                    }
                    break;
                case 3://删除订单
                    AppTools.toast(jsonObject.optString("message"));
                    if (jsonObject.optInt("code") == 200) {
                        // On a successful delete the order no longer exists, so the screen closes.
                        finish();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network or parse failures show the exception's message for every request code alike.
            AppTools.toast(exception.getMessage());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil_card_order_detail2);
        ButterKnife.bind(this);
        titleName.setText("订单详情");
        Intent intent = getIntent();
        if (intent != null) {
            // With no extras, id and type keep 0, and callHttp below still runs with id 0.
            id = intent.getIntExtra("id", 0);
            type = intent.getIntExtra("type", 0);
            if (type == 1) {
                order_detail2_view.setVisibility(View.VISIBLE);
            } else {
                order_detail2_view.setVisibility(View.GONE);
            }
        }
        callHttp();
    }

    private void callHttp() {
        // Without a logged-in user no request is sent, info stays null and the click handlers fall
        // back to their toasts.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/user/fuelcard_details", RequestMethod.POST);
            request.add("id", id);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            // Request code 0 routes the reply to the order-detail case of objectListener.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        } else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }

    private void setInfo() {
        orderStatusTxt.setText(info.getData().getStatus_text());
        // The empty-string prefix turns the value into a String, so setText shows it as text
        // whatever type the getter returns.
        oilType.setText("" + info.getData().getOil_name());
        // An empty card number shows a placeholder saying that no card has been assigned yet.
        if (StringUtil.isEmpty(info.getData().getOil_no())) {
            oilNum.setText("油卡暂未分配");
        } else {
            oilNum.setText("" + info.getData().getOil_no());
        }
        oilTitle.setText(info.getData().getContent());
        orderContent.setText(info.getData().getContent());
        monthPrice.setText("￥" + info.getData().getYuan_jia());//原价
        yuechongzhi_price.setText("￥" + info.getData().getAmount());
        orderNumber.setText(info.getData().getOrderno());
        orderTime.setText(info.getData().getOrder_time());
        jifen_txt.setText("" + info.getData().getIntegral());
        // A null or empty plan hides both plan views, so the recharge-plan click can only happen
        // when the order has a plan.
        if (info.getData().getPlan() != null && info.getData().getPlan().size() > 0) {
            rechargePlanView.setVisibility(View.VISIBLE);
            month_recharge_view.setVisibility(View.VISIBLE);
        } else {
            rechargePlanView.setVisibility(View.GONE);
            month_recharge_view.setVisibility(View.GONE);
        }
        if (info.getData().getStatus() == 0) {
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("取消订单");
        } else if (info.getData().getStatus() == 1) {
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("确认收货");
        } else {
            cancelOrderBtn.setVisibility(View.GONE);
        }

        // button state per order status; overrides the block above
        if (info.getData().getStatus() == 0) {
            payBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("取消订单");
        } else if (info.getData().getStatus() == 1) {
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("客服");
        } else if (info.getData().getStatus() == 2) {
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("删除订单");
        } else if (info.getData().getStatus() == 3) {
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("删除订单");
        } else if (info.getData().getStatus() == 4) {
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("删除订单");
        }

        // The coupon arrives as a string. "0" shows the no-coupon text; any other value is shown
        // as a discount, e.g. "5" becomes "- ￥5".
        if (info.getData().getCoupon().equals("0")) {
            couponCount.setText("无");
        } else {
            couponCount.setText("- ￥" + info.getData().getCoupon());
        }

        payPrice.setText("￥" + info.getData().getPrice());
    }

    @OnClick({R.id.cancel_order_btn, R.id.ic_back, R.id.copy_btn, R.id.pay_btn, R.id.recharge_plan_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.copy_btn:
                // Copies the order number as shown on screen, which is empty before the detail has
                // loaded.
                ClipData myClip = ClipData.newPlainText("text", orderNumber.getText().toString());
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                myClipboard.setPrimaryClip(myClip);
                AppTools.toast("复制成功");
                break;
            case R.id.cancel_order_btn:
                if (info != null) {
                    // The hint and button label passed here are only partly used: initDialog
                    // replaces the hint according to the order status.
                    initDialog(1, "确定取消该订单吗", "确定");
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;
            case R.id.pay_btn:  //支付
                if (info != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderno", info.getData().getOrderno());
                    // The price is sent to the payment screen as a String through concatenation.
                    intent.putExtra("price", "" + info.getData().getPrice());
                    ActivityUtils.push(MyOilCardOrderDetail2Act.this, PayAct.class, intent);
                } else {
                    AppTools.toast("系统异常，请重新登陆尝试");
                }
                break;
            case R.id.recharge_plan_view://充值计划
                if (info != null) {
                    callPlanHttp();
                } else {
                    AppTools.toast("暂无充值计划");
                }
                break;
        }
    }

    /**
     * Unlike callHttp it reads the uid without checking for a logged-in user; it is reached only
     * after a detail reply, which itself needed a logged-in user.
     */
    private void callPlanHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/user/plan", RequestMethod.POST);
        request.add("orderno", info.getData().getOrderno());
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        // Request code 1 routes the reply to the plan case, which opens the popup on success.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private void showPlanPop() {
        // A new popup helper is made for each plan reply and kept in the field, so the exit
        // button's listener dismisses this one.
        popWindowUtils = new PopWindowUtils(MyOilCardOrderDetail2Act.this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(true);
                SuperRecyclerView pop_recyview = contentView.findViewById(R.id.pop_recyview);
                TextView title = contentView.findViewById(R.id.title);
                TextView num_txt = contentView.findViewById(R.id.num_txt);
                title.setText("充值计划");
                num_txt.setText("期数");
                List<PhoneRechargeListBean.DataBean.PlanBean> planBeanList = new ArrayList<>();
                // Each plan row is copied into the phone-recharge plan type, which is the list
                // type PopRechargePlanAdapter is built with; only the period number, price and
                // time are carried over.
                for (int i = 0; i < rechargePlanBean.getData().size(); i++) {
                    RechargePlanBean.DataBean dataBean = rechargePlanBean.getData().get(i);
                    PhoneRechargeListBean.DataBean.PlanBean phoneBean = new PhoneRechargeListBean.DataBean.PlanBean();
                    phoneBean.setNo(dataBean.getNo());
                    phoneBean.setPrice(dataBean.getPrice());
                    phoneBean.setTime(dataBean.getTime());
                    planBeanList.add(phoneBean);
                }
                PopRechargePlanAdapter popAdapter = new PopRechargePlanAdapter(MyOilCardOrderDetail2Act.this, planBeanList);
                pop_recyview.setLayoutManager(new LinearLayoutManager(MyOilCardOrderDetail2Act.this));
                // The whole plan arrives in one reply, so pull-to-refresh and load-more are turned
                // off.
                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(popAdapter);
                popAdapter.notifyDataSetChanged();
                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindowUtils.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_rchge_plan_view).showInCenter(llview);
    }

    //dialog
    private void initDialog(int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(MyOilCardOrderDetail2Act.this, R.style.dialog_style);
        // The status is read once when the dialog opens; the confirm listener uses this captured
        // value, not any status loaded later.
        int status = info.getData().getStatus();
        String title = "";
        if (status == 0) {
            title = "取消订单";
            hint = "确定取消该订单吗？";
        } else if (status == 1) {
            title = "客服电话";
            hint = "是否要拨打客服电话？";
        } else if (status == 2) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        } else if (status == 3) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        } else if (status == 4) {
            title = "删除订单";
            hint = "确定删除该订单吗？";
        }

        // The title stays empty for a status outside 0 to 4.
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                // Here type is the method parameter, which hides the intent-flag field; the only
                // caller passes 1.
                switch (type) {
                    case 1:    //取消订单
                        if (status == 0) {
                            // Status 0 posts a cancel with request code 2; on success the listener
                            // reloads the order detail.
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/order/cancel_order", RequestMethod.POST);
                            request.add("token", SharedInfo.getInstance().gettToken());
                            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                            request.add("status", status);  //接收的状态值
                            request.add("type", info.getData().getType());
                            request.add("id", info.getData().getId());
                            CallServer.getRequestInstance().add(MyOilCardOrderDetail2Act.this, 2, request, objectListener, true, true);
                        } else if (status == 1) { //拨打客服电话
                            // The service number comes from shared preferences under "kefu_phone",
                            // defaulting to empty, in which case only a toast appears.
                            String kefu_phone = (String) SPUtil.get(MyOilCardOrderDetail2Act.this, "kefu_phone", "");
                            if (!StringUtil.isEmpty(kefu_phone)) {
                                AppTools.callTel(MyOilCardOrderDetail2Act.this, kefu_phone);
                            } else {
                                AppTools.toast("暂无客服电话");
                            }
                        } else if (status == 2) {
                            // Statuses 2, 3 and 4 all lead to the same delete request.
                            deleteOrderHttp();
                        } else if (status == 3) {
                            deleteOrderHttp();
                        } else if (status == 4) {
                            deleteOrderHttp();
                        }
                        break;
                }
            }
        }, ensuere);
        // The cancel button only closes the dialog and takes its label from a string resource.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    /**
     * Sends the order's type and id as set by the last detail reply; request code 3 makes the
     * listener close the screen on success.
     */
    private void deleteOrderHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/order/delete_order", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("type", info.getData().getType());
        request.add("id", info.getData().getId());
        CallServer.getRequestInstance().add(MyOilCardOrderDetail2Act.this, 3, request, objectListener, true, true);
    }
}
