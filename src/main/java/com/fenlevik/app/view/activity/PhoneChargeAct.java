/*
 * Runs a mobile top-up screen with two tabs: a multi-month package, priced as a monthly amount
 * times a month count and scaled by a discount, and a one-off top-up, priced from the chosen item.
 * A single HttpListener handles two kinds of reply. Request id 0 reloads the option list, coupon
 * count and phone number from the tab's endpoint, sending the user's token, uid, undiscounted
 * total and month count. Request id 1 looks up where a typed number belongs. Item clicks, the plus
 * and minus buttons and coupon results share price, discountPrice, sparePrice and actualPay, plus
 * tabPosition, use_num and zhekou. toPay turns those fields into an OrderInfoBean for PayAct.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.OrderInfoBean;
import com.fenlevik.app.bean.PhoneRechargeListBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.PopWindowUtils;
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.adapter.PhoneRecharge2Adapter;
import com.fenlevik.app.view.adapter.PhoneRechargeAdapter;
import com.fenlevik.app.view.adapter.PopRechargePlanAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机话费充值
 */
public class PhoneChargeAct extends AppCompatActivity {

    @BindView(R.id.contract_img)
    ImageView contractImg;
    @BindView(R.id.recharge_et_phone)
    EditText rechargeEtPhone;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.select_taocan_name)
    TextView selectTaocanName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.jian_btn)
    ImageView jianBtn;
    @BindView(R.id.yuechong_account)
    EditText yuechongAccount;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.jia_btn)
    ImageView jiaBtn;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.coupon_view)
    LinearLayout coupon_view;
    @BindView(R.id.recharge_plan)
    TextView rechargePlan;
    @BindView(R.id.plan_view)
    LinearLayout plan_view;
    @BindView(R.id.taocan_view)
    LinearLayout taocanView;
    @BindView(R.id.recyclerview)
    SuperRecyclerView recyclerview;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.economy_txt)
    TextView economyTxt;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.recharge_intro)
    TextView recharge_intro;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    /**
     * adapter serves the package tab and adapter2 the one-off tab; initRecycler builds a fresh one
     * for the current tab on each call, so adapter2 stays null until the second tab is first
     * selected.
     */
    PhoneRechargeAdapter adapter;
    private PhoneRecharge2Adapter adapter2;
    /**
     * These lists are cleared and refilled in place by the id 0 reply, so the adapters that hold
     * them only need notifyDataSetChanged.
     */
    List<PhoneRechargeListBean.DataBean.PhoneTeamBean> packageList = new ArrayList<>();
    List<PhoneRechargeListBean.DataBean.RechargeBean> rechargeList = new ArrayList<>();
    private Unbinder bind;//绑定butterknife的bind对象
    private PhoneRechargeListBean bean;
    private PopRechargePlanAdapter popAdapter;
    /**
     * Path appended to the base address by callHttp; the tab listener switches it between the
     * package and one-off endpoints.
     */
    String url = "index/phone_team";
    /**
     * Sent with every list request: gt_money is the undiscounted total and use_num the month
     * count; both are 0 for the startup load.
     */
    double gt_money = 0;
    int use_num = 0;
    private int tabPosition;
    /**
     * Passed as the last argument of the list request; it is true only for the call from onCreate,
     * because every later caller sets it false first.
     */
    private boolean isLoading=true;
    PopWindowUtils popWindowUtils;
    private PhoneRechargeListBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_charge);
        bind = ButterKnife.bind(this);
        titleName.setText("手机话费充值");
        titleView.setBackgroundColor(getResources().getColor(R.color.app_bg));
        titleRightBtn.setVisibility(View.GONE);
        titleRightBtn.setImageResource(R.mipmap.wti);
        // The tab listener is attached after tab 0 is selected, so no tab callback runs at
        // startup; the first list load comes from the callHttp call below, with tabPosition 0 and
        // the package endpoint.
        initTablayout();
        callHttp();
        initRecycler();
        initPhoneQuery();
    }

    /**
     *   输入的手机号查询
     */
    private void initPhoneQuery() {
        rechargeEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit that leaves exactly 11 characters sends a new location request; any
                // other length hides the label. The id 0 handler's setText on this field also
                // fires it.
                if(s.length()==11){
                    location.setVisibility(View.VISIBLE);
                    callPhoneQueryHttp(s);
                }else{
                    location.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 查询手机归属地
     * @param s
     */
    private void callPhoneQueryHttp(CharSequence s) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.recharge.example/v1/index/telquery", RequestMethod.POST);
        request.add("phone", s.toString());
        // Request id 1 routes the reply to case 1 of objectListener.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }

    /**
     * Shared by both requests and told apart by the what id. onFailed is empty, so a failed
     * request leaves the screen unchanged with no message.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("话费充值", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            // bean is replaced on every successful list reply; the coupon, plan
                            // and integral reads elsewhere use the latest one.
                            bean = gson.fromJson(jsonObject.toString(), PhoneRechargeListBean.class);
                            if (recyclerview != null) {
                                // Every successful list reply overwrites the phone field with the
                                // server's number. Because of the TextWatcher, an 11-character
                                // value then starts a location query.
                                rechargeEtPhone.setText(bean.getData().getPhone());
                                location.setText(bean.getData().getPhone_query());
                                couponCount.setText(bean.getData().getCoupon()+"张");
                                // Only the current tab's list is refreshed; the tab listener and
                                // both item handlers set tabPosition before they call callHttp.
                                if(tabPosition==0){
                                    packageList.clear();
                                    packageList.addAll(bean.getData().getPhone_team());
                                    adapter.notifyDataSetChanged();
                                }else{
                                    rechargeList.clear();
                                    rechargeList.addAll(bean.getData().getRecharge());
                                    adapter2.notifyDataSetChanged();
                                }
                                recyclerview.completeRefresh();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-200 list reply shows the server message, while a non-200 location
                        // reply in case 1 is ignored.
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            JSONObject data=jsonObject.getJSONObject("data");
                            // Dropped, as in case 0, once onDestroy has unbound the views.
                            if (location != null)
                                location.setText(data.optString("phone_query"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

            }
        }


        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    /**
     * With no stored user, no request is made and only the login toast is shown. Otherwise the
     * list for the current url is requested under id 0 with the current gt_money and use_num.
     */
    private void callHttp() {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.recharge.example/v1/" + url, RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("gt_money",gt_money);
            request.add("use_num", use_num);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
        } else {
            AppTools.toast("您尚未登录，请先登录");
        }
    }

    /**
     * Called at startup and on every tab change. It uses a three-column grid with pull refresh and
     * load more turned off, and gives the new adapter the click handler for its tab.
     */
    private void initRecycler() {
        if(tabPosition==0){
            adapter = new PhoneRechargeAdapter(this, packageList);
        }else{
            adapter2 = new PhoneRecharge2Adapter(this, rechargeList);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        if(tabPosition==0){
            adapter.setOnItemClickListener(new PhoneRechargeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    //套餐包item点击
                    updatePackageData(i);
                }
            });
            recyclerview.setAdapter(adapter);
        }else{
            adapter2.setOnItemClickListener(new PhoneRecharge2Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    //充值话费item点击
                    updateRechargeData(i);
                }
            });
            recyclerview.setAdapter(adapter2);
        }
    }


    /**
     * 套餐包点击事件
     * @param position
     */
    private void updatePackageData(int position) {
        // The total is the monthly amount times the months, discounted by sale on a scale of 10.
        // Example: 100 per month, num 3 and sale 8.5 give price 300, discountPrice 255 and a saving
        // of 45.
        if (StringUtil.isEmpty(yuechongAccount.getText().toString().trim())) {
            AppTools.toast("请输入月充金额");
        } else {
            price = Double.parseDouble(yuechongAccount.getText().toString().trim());
            phoneTeamBean = packageList.get(position);
            // The chosen package sets use_num and zhekou, which jiaClick, jianClick, the plan
            // popup and toPay reuse afterwards.
            use_num = phoneTeamBean.getNum();
            zhekou = Double.parseDouble(phoneTeamBean.getSale());
            rechargePlan.setText(use_num + "个月");
            price = price * use_num;
            discountPrice = (price * zhekou) / 10;
            discountPrice = Double.parseDouble(AppTools.scienceTurnNum(discountPrice));
            sparePrice = Double.parseDouble(AppTools.scienceTurnNum(price - discountPrice));
            // Setting actualPay back to discountPrice drops any coupon deduction from the shown
            // total.
            actualPay = discountPrice;
            moneyAll.setText("总计： ￥" + discountPrice);
            economyTxt.setText("(省" + sparePrice + "元)");
            recharge_intro.setText("1个月套餐将在下个月当天充值");
            isLoading=false;
            tabPosition=0;
            // gt_money takes the undiscounted multi-month total, and the list is requested again
            // with it and the new use_num; that reply also rewrites the coupon count label.
            gt_money=price;
            callHttp();
        }
    }

    private PhoneRechargeListBean.DataBean.PhoneTeamBean phoneTeamBean;
    private PhoneRechargeListBean.DataBean.RechargeBean rechargeBean;
    /**
     * 1-话费充值的条目被点击
     * @param position
     */
    private void updateRechargeData(int position) {

        // A one-off top-up takes price and dis_price straight from the item, with no month or
        // discount factor. Example: price 100 and dis_price 98 give discountPrice 98 and a saving of
        // 2. use_num is not changed here.
        rechargeBean = rechargeList.get(position);
        recharge_intro.setText("");
         // bean has no null check here; rechargeList is filled only from bean, so any clickable
         // item means a reply has arrived. Rewriting the count clears an earlier "coupon chosen"
         // label.
         couponCount.setText(bean.getData().getCoupon()+"张");
        price = Double.parseDouble(rechargeBean.getPrice());
        discountPrice = Double.parseDouble(AppTools.scienceTurnNum(Double.valueOf(rechargeBean.getDis_price())));
        sparePrice = price - discountPrice;
        actualPay = discountPrice;
        sparePrice = Double.parseDouble(AppTools.scienceTurnNum(sparePrice));
        moneyAll.setText("总计： ￥" + discountPrice);
        economyTxt.setText( "(省" + sparePrice + "元)");
        // For a one-off top-up, gt_money is the item's face price.
        gt_money=price;
        isLoading=false;
        tabPosition=1;
        callHttp();
    }
    /**
     * 切换话费and套餐
     */
    private void initTablayout() {
        // Tab 0 is the package tab and tab 1 the one-off tab; the positions match the tabPosition
        // checks throughout.
        xtablayout.addTab(xtablayout.newTab().setText("话费套餐"));
        xtablayout.addTab(xtablayout.newTab().setText("话费充值"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                taocanView.setVisibility(View.VISIBLE);
                if (tabPosition == 0) {
                    taocanView.setVisibility(View.VISIBLE);
                    plan_view.setVisibility(View.VISIBLE);
                    url = "index/phone_team";
                    class_type = 3;
                    type = 2;
                    selectTaocanName.setText("选择话费套餐");
                    // Returning to the package tab resets the monthly amount to 100. The totals on
                    // screen change only when a package is picked again or plus or minus is
                    // pressed.
                    yuechongAccount.setText("100");
                } else {
                    url = "index/phone";
                    taocanView.setVisibility(View.GONE);
                    plan_view.setVisibility(View.GONE);
                    class_type = 4;
                    type = 1;
                    // A one-off top-up counts as one period with a zero discount factor; toPay
                    // sends both values in the order.
                    use_num=1;
                    zhekou=0;
                    selectTaocanName.setText("充值金额(元)");
                }
                isLoading=false;
                // The list is reloaded from the new url, then initRecycler builds and attaches the
                // adapter for this tab.
                callHttp();
                initRecycler();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }


    /**
     * class_type goes to SelectCouponAct and type into the order. The pairs are 3 and 2 for
     * packages and 4 and 1 for one-off top-ups; the defaults match tab 0, which is selected at
     * startup.
     */
    int class_type=3;
    int type=2;
    /**
     * Set only by onActivityResult, so it stays null until a coupon is returned and is sent into
     * the order as is.
     */
    private String coupon_id;
    /**
     * This is discountPrice, less the value of a chosen coupon.
     */
    private double actualPay;//最终支付的价格
    /**
     * discountPrice is the amount after the package discount, or the item's dis_price. sparePrice
     * is the saving shown on screen, price the undiscounted total, and zhekou the sale factor on a
     * scale of 10.
     */
    private double discountPrice;
    private double sparePrice;
    private double price;
    private double zhekou;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result lands here, including one without data. A missing intent or money extra
        // throws and is swallowed, which leaves the totals unchanged. Example: discountPrice 255 and
        // a coupon of 10 give actualPay 245 and a saving of 45 + 10 = 55.
        try {
            coupon_id=data.getStringExtra("coupon_id");
            double money=Double.parseDouble(data.getStringExtra("money"));
            // The deduction is taken from discountPrice rather than actualPay, so a second coupon
            // replaces the first instead of adding to it.
            actualPay=(discountPrice-money);
            sparePrice=Double.parseDouble(AppTools.scienceTurnNum(price-discountPrice+money));
            couponCount.setText("已选"+money+"元优惠券");
            moneyAll.setText("总计： ￥" + actualPay);
            economyTxt.setText( "(省" + sparePrice + "元)");
        } catch (Exception e) {

        }
    }

    /**
     * ButterKnife routes clicks on these seven views here and picks the action by view id.
     */
    @OnClick({R.id.recharge, R.id.coupon_view, R.id.finish_btn,R.id.plan_view,R.id.jian_btn, R.id.jia_btn, R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.jian_btn:
                jianClick();
                break;
            case R.id.jia_btn:
                jiaClick();
                break;

            case R.id.recharge:
                toPay();
                break;
            case R.id.coupon_view:
                // Coupons need a loaded list reply, because the count and the chosen item come
                // from it.
                if(bean==null){
                    AppTools.toast("系统异常，请重新登陆尝试");
                    return;
                }
                // The coupon count is compared as the string "0", which means the user has none.
                if (!bean.getData().getCoupon().equals("0")) {
                    if (phoneTeamBean == null && rechargeBean == null) {
                        AppTools.toast("请选择充值金额");
                    } else {
                        // The coupon screen gets use_num 0 for a one-off top-up; toPay sets it
                        // back to 1 on this tab before it builds the order.
                        if(tabPosition==1){
                            use_num =0;
                        }
                        Intent intent = new Intent();
                        intent.setClass(this, SelectCouponAct.class);
                        intent.putExtra("use_num", use_num);
                        intent.putExtra("class_type", class_type);
                        // The price sent is actualPay, so it already excludes any coupon chosen
                        // earlier.
                        intent.putExtra("price", actualPay + "");
                        startActivityForResult(intent, 200);
                    }
                } else {
                    AppTools.toast("暂无优惠券");
                }
                break;
            case R.id.plan_view:
                // With no list reply yet, the click does nothing and shows no message.
                if (bean != null) {
                    if (phoneTeamBean == null && rechargeBean == null) {
                        AppTools.toast("请选择充值金额");
                    } else {
                        if(bean.getData().getPlan().size()>0){
                            showPlanPop();
                        }else{
                            AppTools.toast("暂无充值计划");
                        }
                    }
                }
                break;
        }
    }

    /**
     * 加号按钮点击
     */
    private void jiaClick() {
        // Plus and minus work only after a package has been picked, since its months and discount
        // drive the total.
        if(phoneTeamBean==null){
            AppTools.toast("请先选择套餐");
        }else{
            // Each click adds 50 to the monthly amount. Example: 100 becomes 150, and with 3
            // months and sale 8.5 this gives price 450, discountPrice 382.5 and a saving of 67.5.
            // parseInt accepts only whole numbers in the field.
            int amount=Integer.parseInt(yuechongAccount.getText().toString());
            amount=amount+50;
            // Same formula as updatePackageData, with the new amount in place of the field value.
            discountPrice=(amount*zhekou*use_num)/10;
            price=use_num*amount;
            discountPrice = Double.parseDouble(AppTools.scienceTurnNum(discountPrice));
            sparePrice = Double.parseDouble(AppTools.scienceTurnNum(price - discountPrice));
            yuechongAccount.setText(""+amount);
            actualPay=discountPrice;
            moneyAll.setText("总计： ￥" + discountPrice);
            economyTxt.setText("(省" + sparePrice + "元)");
            isLoading=false;
            gt_money=price;
            callHttp();
        }

    }

    /**
     * 减号按钮点击
     */
    private void jianClick() {
        if(phoneTeamBean==null){
            AppTools.toast("请先选择套餐");
        }else{
            int amount=Integer.parseInt(yuechongAccount.getText().toString());
            // Each click takes 50 off, and a result of 0 or less is refused. Example: 100 gives
            // 50, then 50 would give 0 and is refused; with 3 months and sale 8.5, 50 gives price
            // 150, discountPrice 127.5 and a saving of 22.5.
            amount=amount-50;
            if(amount<=0){
                AppTools.toast("不能再减啦");
            }else{
                yuechongAccount.setText(""+amount);
                discountPrice=(amount*zhekou*use_num)/10;
                price=use_num*amount;
                discountPrice = Double.parseDouble(AppTools.scienceTurnNum(discountPrice));
                sparePrice = Double.parseDouble(AppTools.scienceTurnNum(price - discountPrice));
                yuechongAccount.setText(""+amount);
                actualPay=discountPrice;
                moneyAll.setText("总计： ￥" + discountPrice);
                economyTxt.setText("(省" + sparePrice + "元)");
                isLoading=false;
                gt_money=price;
                callHttp();
            }

        }
    }

    private void toPay() {

        String phone_number=rechargeEtPhone.getText().toString().trim();
        if(bean==null){
            AppTools.toast("系统异常，请重新登陆尝试");
            return;
        }
        if(phoneTeamBean==null&&rechargeBean==null){
            AppTools.toast("请选择充值金额");
            return;
        }
        // Only the length is checked here, so any 11 characters pass.
        if(phone_number.length()!=11){
            AppTools.toast("手机格式不正确");
        }else{
            OrderInfoBean info=new OrderInfoBean();
            info.setPhone(phone_number);
            info.setPrice(""+actualPay);
            // On the package tab the order amount is the monthly figure from the field; on the
            // one-off tab it is the item's face price.
            if(tabPosition==0){
                info.setAmount(""+yuechongAccount.getText().toString().trim());
            }else{
                info.setAmount(""+price);
                // Forces one period for a one-off top-up, undoing the 0 that the coupon click may
                // have set.
                use_num=1;
            }
            info.setType(""+type);
            info.setTotal_periods(""+use_num);
            info.setSale(""+zhekou);
            // Null when no coupon was chosen.
            info.setCoupon_id(coupon_id);
            info.setTitle("手机充值");
            info.setIntegral(bean.getData().getIntegral()+"");
            Intent intent=new Intent();
            intent.putExtra("phoneOrderInfo",info);
            // PayAct receives the order under the key phoneOrderInfo.
            ActivityUtils.push(this,PayAct.class,intent);
        }
    }

    private void showPlanPop() {
        // A new popup helper is built on each call and kept in the field, and the exit button
        // dismisses the popup through that field.
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils
                .setOnViewClickListener(new PopWindowUtils.ContentView() {
                    @Override
                    public void getContentView(View contentView,
                                               final PopWindowUtils popWindow) {
                        popWindowUtils.setOutsideTouchable(true);
                        SuperRecyclerView pop_recyview=contentView.findViewById(R.id.pop_recyview);
                        TextView title=contentView.findViewById(R.id.title);
                        // The month count in the title is use_num from the chosen package; the
                        // rows come from the plan list of the latest reply.
                        title.setText("充值计划-"+use_num+"个月");
                        popAdapter = new PopRechargePlanAdapter(PhoneChargeAct.this,bean.getData().getPlan());
                        pop_recyview.setLayoutManager(new LinearLayoutManager(PhoneChargeAct.this));
                        pop_recyview.setRefreshEnabled(false);
                        pop_recyview.setLoadMoreEnabled(false);
                        pop_recyview.setAdapter(popAdapter);
                        popAdapter.notifyDataSetChanged();
                        contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popWindowUtils.dismiss();
                            }
                        });
                    }
                })
                .setConView(R.layout.pop_rchge_plan_view).showInCenter(ll_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields, and the null checks on recyclerview and location
        // in objectListener rely on this for replies that arrive later.
        bind.unbind();
    }

}
