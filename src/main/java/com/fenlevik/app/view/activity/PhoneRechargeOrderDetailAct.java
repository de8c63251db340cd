/*
 * Shows one phone-recharge order loaded from the server. It lets the user copy the order number,
 * pay, cancel or call support, or view a recharge plan. onCreate reads the order id from the
 * intent and posts a details request. Every request goes through CallServer with a request code,
 * and the single objectListener switches on that code: 0 fills the views from the parsed order, 1
 * handles a cancellation reply, 2 opens the plan popup. info stays null until a code-0 reply with
 * code 200 is parsed. The click handlers check info before using the order, and the order's status
 * decides which bottom button shows and what the dialog does.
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
import com.fenlevik.app.bean.PhoneRechargeListBean;
import com.fenlevik.app.bean.PhoneRechargeOrderDetail;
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

public class PhoneRechargeOrderDetailAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.package_detail_txt)
    TextView packageDetailTxt;
    @BindView(R.id.jifen_txt)
    TextView jifen_txt;
    @BindView(R.id.package_detail_view)
    LinearLayout packageDetailView;
    @BindView(R.id.pc_phone)
    TextView pcPhone;
    @BindView(R.id.pc_price)
    TextView pcPrice;
    @BindView(R.id.pc_coupon)
    TextView pcCoupon;
    @BindView(R.id.pc_total_price)
    TextView pcTotalPrice;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.delivery_time)
    TextView deliveryTime;
    @BindView(R.id.express_number)
    TextView expressNumber;
    @BindView(R.id.order_status_txt)
    TextView orderStatusTxt;
    @BindView(R.id.copy_btn)
    TextView copyBtn;
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.shipping_address_txt)
    TextView shippingAddressTxt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pc_content)
    TextView pcContent;
    @BindView(R.id.order_state_icon)
    ImageView orderStateIcon;
    /**
     * Parsed details reply; null until a code-0 reply succeeds, so it also gates the cancel, pay
     * and plan clicks.
     */
    private PhoneRechargeOrderDetail info;
    @BindView(R.id.plan_intro)
    TextView planIntro;
    @BindView(R.id.plan_view)
    LinearLayout planView;
    private int id;
    private int status;
    /**
     * Set by a successful code-2 reply and read by showPlanPop when the popup's list is built.
     */
    private RechargePlanBean rechargePlanBean;
    private int type;
    /**
     * Rebuilt on each initDialog call; both dialog listeners dismiss whatever dialog this field
     * holds when they run.
     */
    private AppDialog hintDialog;
    private int statusType;
    PopWindowUtils popWindowUtils;

    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_rcge_order_detail);
        ButterKnife.bind(this);

        titleName.setText("订单详情");
        Intent intent = getIntent();
        // Missing extras fall back to 0, and that 0 is still sent as the order id of the details
        // request.
        id = intent.getIntExtra("id", 0);
        type = intent.getIntExtra("type", 0);
        callHttp();
    }

    private void callHttp() {
        // With no logged-in user no request is sent and info stays null, so later taps on cancel,
        // pay or plan only show a toast.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/user/phone_details", RequestMethod.POST);
            request.add("id", id);
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("token", SharedInfo.getInstance().gettToken());
            // Request code 0 makes objectListener treat the reply as order details.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        } else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }

    /**
     * Runs only after info is parsed from a code-200 reply; it dereferences getData() and
     * getCoupon(), so both must be present in that reply.
     */
    private void setInfo() {
        orderStatusTxt.setText(info.getData().getStatus_text());
        title.setText(info.getData().getTitle());
        pcPrice.setText("￥" + info.getData().getYuan_jia());
        pcPhone.setText(info.getData().getPhone());
        pcContent.setText(info.getData().getContent());
        // A coupon equal to the string "0" is shown as none; any other value, e.g. "5", is shown
        // as the discount "-￥5".
        if (info.getData().getCoupon().equals("0")) {
            pcCoupon.setText("无");
        } else {
            pcCoupon.setText("-￥" + info.getData().getCoupon());
        }
        pcTotalPrice.setText("￥" + info.getData().getPrice());
        orderTime.setText(info.getData().getOrder_time());
        orderNumber.setText(info.getData().getOrderno());
        // Concatenating with "" turns the value into text; if it is an int, passing it directly
        // would pick the setText(int) overload, which expects a string resource id.
        jifen_txt.setText(info.getData().getIntegral() + "");
        // Status 0 shows only the pay button, status 1 shows only the second button labelled for
        // customer service, and any other status hides both.
        if (info.getData().getStatus() == 0) {
            payBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setVisibility(View.GONE);
            cancelOrderBtn.setText("取消订单");
        } else if (info.getData().getStatus() == 1) {
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setText("客服");
        } else {
            payBtn.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife routes five views here; cancel, pay and plan need info, so each one toasts
     * instead when no details have loaded.
     */
    @OnClick({R.id.ic_back, R.id.copy_btn, R.id.cancel_order_btn, R.id.pay_btn, R.id.plan_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.copy_btn://复制订单编号
                // Copies the text currently in the order-number view, trimmed, so it reflects the
                // last setInfo call.
                AppTools.copy(this, orderNumber.getText().toString().trim());
                break;
            // The same button either cancels or calls support; initDialog chooses between them
            // from the order's status, not from the hint passed here.
            case R.id.cancel_order_btn:
                if (info != null)
                    initDialog(1, "确定取消该订单吗", "确定");
                else
                    AppTools.toast("系统异常，请重新登陆尝试");
                break;
            case R.id.pay_btn:
                if (info != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderno", info.getData().getOrderno());
                    intent.putExtra("price", info.getData().getPrice() + "");
                    // PayAct receives the order number and the price, both as strings, under the
                    // keys "orderno" and "price".
                    ActivityUtils.push(this, PayAct.class, intent);
                } else
                    AppTools.toast("系统异常，请重新登陆尝试");
                break;
            case R.id.plan_view:
                // The plan request uses code 2; case 2 opens the popup from its reply.
                if (info != null) {
                    callPlanHttp();
                } else {
                    AppTools.toast("暂无充值计划");
                }
                break;
        }
    }

    /**
     * Dereferences the user info without the login check that callHttp makes. It relies on info
     * being loaded, which happens only after a details request sent while logged in.
     */
    private void callPlanHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/user/plan", RequestMethod.POST);
        request.add("orderno", info.getData().getOrderno());
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    /**
     * The title and hint come from the order status and override the hint argument for statuses 0
     * and 1; for any other status the title stays empty and the passed hint is shown.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        String title = "";
        // Captured as final, so the confirm listener acts on the status from when the dialog
        // opened, even if a later reply replaces info.
        final int orderStatus = info.getData().getStatus();
        if (orderStatus == 0) {//取消订单
            title = "取消订单";
            hint = "确定取消该订单吗？";
        } else if (orderStatus == 1) {
            title = "拨打客服";
            hint = "是否拨打客服电话？";
        }
        hintDialog.setDialogTitle(title);
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                // Only type 1 has a branch: status 0 posts a cancel request under code 1, status 1
                // dials the stored support number, and any other status does nothing.
                switch (type) {
                    case 1:
                        if (orderStatus == 0) {
                            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/order/cancel_order", RequestMethod.POST);
                            request.add("token", SharedInfo.getInstance().gettToken());
                            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                            request.add("type", 5);
                            // The id sent is the one from the details reply, not the intent extra.
                            request.add("id", info.getData().getId());
                            CallServer.getRequestInstance().add(PhoneRechargeOrderDetailAct.this, 1, request, objectListener, true, true);
                        } else if (orderStatus == 1) {
                            // Reads the support number from shared preferences under "kefu_phone",
                            // defaulting to an empty string; an empty value means a toast instead
                            // of a call.
                            String phone = (String) SPUtil.get(PhoneRechargeOrderDetailAct.this, "kefu_phone", "");
                            if (StringUtil.isEmpty(phone))
                                AppTools.toast("客服电话暂时拨打不了 请稍后拨打");
                            else
                                AppTools.callTel(PhoneRechargeOrderDetailAct.this, phone);
                        }
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Every reply is logged and parsed here whatever its request code; what alone picks
            // the branch.
            JSONObject jsonObject = response.get();
            Log.e("订单详情:", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        // The whole reply is parsed into PhoneRechargeOrderDetail, replacing any
                        // earlier info before the views are refilled.
                        info = gson.fromJson(jsonObject.toString(), PhoneRechargeOrderDetail.class);
                        if (info != null)
                            setInfo();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1://取消订单
                    if (jsonObject.optInt("code") == 200) {
                        // On success it opens MyOrderAct; the server's message is toasted in
                        // either case.
                        ActivityUtils.push(PhoneRechargeOrderDetailAct.this, MyOrderAct.class);
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 200) {
                        rechargePlanBean = gson.fromJson(jsonObject.toString(), RechargePlanBean.class);
                        // A successful reply whose data list is empty shows a toast instead of an
                        // empty popup.
                        if (rechargePlanBean.getData().size() > 0)//充值计划弹窗
                            showPlanPop();
                        else
                            AppTools.toast("暂无充值计划");
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3:
                    if (jsonObject.optInt("code") == 200) {
                        ActivityUtils.push(PhoneRechargeOrderDetailAct.this, MyOrderAct.class);
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failure for any request code ends in a toast of the exception message; info and
            // the views are left unchanged.
            AppTools.toast(exception.getMessage());
        }

        @Override
        public void onStart(int what) {

        }
    };

    //充值计划弹窗
    private void showPlanPop() {
        // A new PopWindowUtils is made on each call and kept in the field, so the exit button's
        // listener can dismiss it.
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(final View contentView, final PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(true);
                SuperRecyclerView pop_recyview = contentView.findViewById(R.id.pop_recyview);
                TextView title = contentView.findViewById(R.id.title);

                title.setText("充值计划");
                // The plan reply's items are copied into PhoneRechargeListBean plan items, the type
                // the adapter takes; only no, price and time are carried over.
                List<PhoneRechargeListBean.DataBean.PlanBean> planBeanList = new ArrayList<>();
                for (int i = 0; i < rechargePlanBean.getData().size(); i++) {
                    RechargePlanBean.DataBean planBean = rechargePlanBean.getData().get(i);
                    PhoneRechargeListBean.DataBean.PlanBean phoneBean = new PhoneRechargeListBean.DataBean.PlanBean();
                    phoneBean.setNo(planBean.getNo());
                    phoneBean.setPrice(planBean.getPrice());
                    phoneBean.setTime(planBean.getTime());
                    planBeanList.add(phoneBean);
                }
                PopRechargePlanAdapter popAdapter = new PopRechargePlanAdapter(PhoneRechargeOrderDetailAct.this, planBeanList);
                pop_recyview.setLayoutManager(new LinearLayoutManager(PhoneRechargeOrderDetailAct.this));
                // Pull-to-refresh and load-more are turned off because the full plan list is
                // already in hand.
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
        }).setConView(R.layout.pop_rchge_plan_view).showInCenter(ll_view);
    }
}
