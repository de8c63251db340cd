/*
 * Shows oil-card recharge packages and works out list price, discounted price and savings as the
 * user picks a monthly amount, a number of months, and optionally a card and a coupon. callHttp
 * posts uid, token, month count and gt_money. The listener refills the package, price and
 * member-card lists from the reply, then initData sets defaults. A click on either grid recomputes
 * the totals, sets gt_money to the new list price and reloads. Results from the card list (request
 * 100) or the coupon screen (any other code) update the card and total fields. rechargeNow returns
 * the chosen values to the caller when intentType is 200, and otherwise builds an OrderInfoBean
 * for PayAct.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.GlideApp;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.OidcardPackageBean;
import com.fenlevik.app.bean.OrderInfoBean;
import com.fenlevik.app.bean.PhoneRechargeListBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.PopWindowUtils;
import com.fenlevik.app.utils.SPUtil;
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.adapter.OidCardPackageAdapter;
import com.fenlevik.app.view.adapter.OidCardPriceAdapter;
import com.fenlevik.app.view.adapter.PopRechargePlanAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OilCardPackageAct extends AppCompatActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.oid_icon)
    ImageView oidIcon;
    @BindView(R.id.oidcard_name)
    TextView oidcardName;
    @BindView(R.id.oidcard_num)
    TextView oidcardNum;
    @BindView(R.id.add_oidcard)
    TextView addOidcard;
    @BindView(R.id.get_oidcard)
    TextView getOidcard;
    @BindView(R.id.have_oidcard_view)
    RelativeLayout haveOidcardView;
    @BindView(R.id.no_oidcard_view)
    LinearLayout noOidcardView;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.recharge_info)
    TextView rechargeInfo;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.recharge_plan_txt)
    TextView rechargePlanTxt;
    @BindView(R.id.my_coupon_view)
    LinearLayout myCouponView;
    @BindView(R.id.recharge_plan_view)
    LinearLayout rechargePlanView;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.price_recycler)
    SuperRecyclerView price_recycler;
    @BindView(R.id.taocan_view)
    LinearLayout taocanView;
    @BindView(R.id.jian_btn)
    ImageView jianBtn;
    @BindView(R.id.jia_btn)
    ImageView jiaBtn;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.yuechong_account)
    TextView yuechongAccount;
    @BindView(R.id.economy_txt)
    TextView economyTxt;
    @BindView(R.id.oilcard_slect_view)
    LinearLayout oilcardSlectView;
    /**
     * A value of 200 puts the screen in return-result mode: the card selector is hidden, and
     * rechargeNow hands the totals back with setResult instead of opening payment.
     */
    private int intentType;
    private String uid;
    private String token;
    private OidCardPackageAdapter adapter;
    private OidCardPriceAdapter priceAdapter;
    List<OidcardPackageBean.DataBean.OilMealBean> mList = new ArrayList<>();
    List<OidcardPackageBean.DataBean.MemberOilBean> memberOilBeanList = new ArrayList<>();
    List<OidcardPackageBean.DataBean.OilBean> priceList = new ArrayList<>();
    private OidcardPackageBean bean;
    PopWindowUtils popWindowUtils;
    /**
     * Passed as the last argument to CallServer on each request; starts true for the first load,
     * and both grid click handlers set it false before they reload.
     */
    boolean isLoading = true;
    int p = 1;
    /**
     * Id of the chosen package as a string; it is set by a package click or by the preset match in
     * initData, and sent back in return-result mode.
     */
    private String packageId;
    /**
     * zhekou is on a ten-point scale. presetMoney is the monthly amount from the Intent, and
     * gt_money is what is sent to the server.
     */
    private double actualPay, sparePrice, discountPrice, listPrice, gt_money, presetMoney, zhekou;
    /**
     * month is the package length in use and starts at presetMonth; select 1 from the Intent means
     * the preset applies, and any grid click sets it to 0; oilType decides which item id goes with
     * the order.
     */
    private int month, oil_item_id, zsy_oil_item_id, presetMonth, select,oilType;
    /**
     * Both stay null until a price or package is chosen, either by a click or by the preset match
     * in initData, and rechargeNow stops with a toast while either is null.
     */
    private OidcardPackageBean.DataBean.OilBean oilSelectInfo;
    private OidcardPackageBean.DataBean.OilMealBean oilMealBean;
    /**
     * Empty means no card is chosen; initData fills it only while it is empty, and
     * onActivityResult overwrites it with the card picked from the list.
     */
    private String oilId = "";
    private double monthlyAmount = 0;
    /**
     * Set from the coupon screen's result and passed on unchanged with the order or the returned
     * result; it stays empty until a coupon is chosen.
     */
    private String coupon_id = "";

    /**
     * Handles only request what 0, the package load; onFailed is empty, so a failed load leaves
     * the previous lists and totals on screen.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("油卡优惠套餐", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        // The whole reply is kept in bean, which later supplies the coupon count,
                        // the integral and the recharge plan.
                        bean = gson.fromJson(jsonObject.toString(), OidcardPackageBean.class);
                        //渲染recyview
                        if (rcyview != null) {
                            // The three lists are cleared and refilled in place rather than
                            // replaced, since the adapters were constructed with these same list
                            // objects.
                            mList.clear();
                            priceList.clear();
                            memberOilBeanList.clear();
                            mList.addAll(bean.getData().getOil_meal());
                            priceList.addAll(bean.getData().getOil());
                            memberOilBeanList.addAll(bean.getData().getMember_oil());
                            price_recycler.completeRefresh();
                            rcyview.completeRefresh();
                            // initData runs before the notifies so that defaults such as the first
                            // member card come from the new data; both adapters must already
                            // exist, which initPriceRecycler and initRecycler provide.
                            initData();
                            priceAdapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_package);
        ButterKnife.bind(this);
        titleName.setText("油卡优惠套餐");
        titleRightBtn.setVisibility(View.GONE);
        // Intent extras seed both the preset values and the working copies month and gt_money; a
        // missing extra reads as 0.
        if (getIntent()!=null){
            intentType = getIntent().getIntExtra("intentType", 0);
            select = getIntent().getIntExtra("select", 0);
            presetMonth = getIntent().getIntExtra("month", 0);
            month = presetMonth;
            presetMoney = getIntent().getDoubleExtra("gt_money", 0);
            gt_money = presetMoney;
            if (intentType == 200) {
                oilcardSlectView.setVisibility(View.GONE);
            } else {
                oilcardSlectView.setVisibility(View.VISIBLE);
            }
        }
        // The request is queued before the grids are built, and its listener relies on both
        // adapters existing by the time the reply arrives.
        callHttp();
        initPriceRecycler();
        initRecycler();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void callHttp() {
        // Without a logged-in user the request still goes out with an empty uid and token; the
        // actions that need an account send the user to LoginAct instead.
        if (SharedInfo.getInstance().getUserInfoBean() == null) {
            uid = "";
            token = "";
        } else {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
            token = SharedInfo.getInstance().gettToken();
        }
        // While the preset applies, gt_money is the full list price of the preset plan; for
        // example, 100 per month for 6 months gives 600. After a click, the handlers set gt_money
        // themselves before calling here.
        if (select == 1) {
            gt_money = presetMoney * presetMonth;
        }

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app-service.example/v1/index/oil_meal", RequestMethod.POST);
        request.add("uid", uid);
        request.add("token",token);
        request.add("use_num",month);
        request.add("gt_money",gt_money);
        // Request what 0 is the value onSucceed switches on.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    /**
     * Runs after each load whose code is 200. It shows the default card and, only while select is
     * 1, reproduces the totals a package click would give for the preset month count and amount.
     */
    private void initData() {
        int packagePosition = 0;
        // The first card in member_oil is the default, and its id and type become oilId and
        // oilType until the user picks another card; a reload keeps the card shown.
        if (memberOilBeanList.size() > 0 && StringUtil.isEmpty(oilId)) {
            haveOidcardView.setVisibility(View.VISIBLE);
            noOidcardView.setVisibility(View.GONE);
            oidcardName.setText(memberOilBeanList.get(0).getName());
            oidcardNum.setText(memberOilBeanList.get(0).getCardno());
            oilId = memberOilBeanList.get(0).getId() + "";
            oilType = memberOilBeanList.get(0).getType();
            GlideApp.with(this)
                    .load(memberOilBeanList.get(0).getPic())
                    .error(R.mipmap.shiyou2)
                    .into(oidIcon);
        } else if (memberOilBeanList.size() == 0) {
            haveOidcardView.setVisibility(View.GONE);
            noOidcardView.setVisibility(View.VISIBLE);
        }
        // If either stored flag is 1, the preset calculation is skipped; onPause writes both back
        // to 0.
        int pacClicked= (int) SPUtil.get(this,"pacClicked",0);
        int priceClick= (int) SPUtil.get(this,"priceClick",0);

        if (select==1){
            if (pacClicked==1||priceClick==1){
            }else {
                //得到点击套餐
                for (int j = 0; j < mList.size(); j++) {
                    // The last package whose num equals presetMonth wins. With no match,
                    // packagePosition stays 0, and an empty oil_meal list makes the mList.get
                    // below throw.
                    if (presetMonth == mList.get(j).getNum()) {
                        packagePosition = j;
                    }
                }
                zhekou=Double.parseDouble(mList.get(packagePosition).getDis_sale());
                // Example: presetMoney 100, dis_sale 9.5 and presetMonth 6 give 100*9.5*6/10 =
                // 570, then listPrice 600 and sparePrice 30. The value is passed through
                // AppTools.scienceTurnNum and parsed back to a double before use.
                discountPrice=presetMoney*zhekou*presetMonth/10;
                discountPrice=Double.parseDouble(AppTools.scienceTurnNum(discountPrice));
                actualPay = discountPrice;
                sparePrice = presetMoney * presetMonth - discountPrice;
                listPrice=presetMoney*presetMonth;
                String priceInfo = "充值" + presetMonth + "个月  原价" + presetMoney * presetMonth + "元 折扣价" + discountPrice + "元  省" + (sparePrice) + "元";
                rechargeInfo.setText(StringUtil.setNumColor(this, priceInfo));
                moneyAll.setText("总计： ￥" + discountPrice);
                economyTxt.setText("(省" + sparePrice + "元)");
                rechargePlanTxt.setText(presetMonth + "个月");
                // Setting oilMealBean and packageId here lets rechargeNow go ahead without any
                // package click.
                oilMealBean = mList.get(packagePosition);
                packageId = oilMealBean.getId() + "";
                // Doubles are compared exactly. With no equal price, oilSelectInfo stays null and
                // monthlyAmount stays 0.
                for (int j = 0; j < priceList.size(); j++) {
                    double gp=Double.parseDouble(priceList.get(j).getPrice());
                    if (presetMoney == gp) {
                        oilSelectInfo = priceList.get(j);
                        monthlyAmount = Double.parseDouble(oilSelectInfo.getPrice());
                        oil_item_id = oilSelectInfo.getOil_item_id();
                        zsy_oil_item_id = oilSelectInfo.getZsy_oil_item_id();
                    }
                }
            }
        }

        //显示优惠券张数
        couponCount.setText(bean.getData().getCoupon() + "张");

    }

    /**
     * Builds the three-column package grid over mList. When select is 1, the adapter is given
     * presetMonth before any data has arrived.
     */
    private void initRecycler() {
        adapter = new OidCardPackageAdapter(this, mList);
        if (select==1){
            adapter.setMonth(presetMonth);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        // A package click drops the preset (select 0) and takes the package's discount and month
        // count. It recomputes every total from monthlyAmount, then reloads with use_num and
        // gt_money set to the new month and list price.
        adapter.setOnItemClickListener(new OidCardPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                select = 0;
                oilMealBean = mList.get(i);
                // Uses the last chosen monthly amount. If no price was picked, monthlyAmount is 0 and
                // every total here comes out as 0.
                double money=monthlyAmount;
                packageId = oilMealBean.getId() + "";
                zhekou=Double.parseDouble(oilMealBean.getDis_sale());
                month=oilMealBean.getNum();
                // Example: monthlyAmount 200, dis_sale 9.0 and num 3 give 9.0*200*3/10 = 540, with
                // listPrice 600 and sparePrice 60.
                discountPrice=zhekou*money*month/10;
                discountPrice=Double.parseDouble(AppTools.scienceTurnNum(discountPrice));
                actualPay = discountPrice;
                sparePrice = month * money - discountPrice;
                listPrice=month*money;
                String priceInfo = "充值" + month + "个月  原价" + month *money + "元 折扣价" + discountPrice + "元  省" + (sparePrice) + "元";
                rechargeInfo.setText(StringUtil.setNumColor(OilCardPackageAct.this, priceInfo));
                moneyAll.setText("总计： ￥" + discountPrice);
                economyTxt.setText("(省" + sparePrice + "元)");
                rechargePlanTxt.setText(month+ "个月");
                // The reload sends this list price as gt_money together with the new month count;
                // initData then skips the preset block because select is now 0.
                gt_money=listPrice;
                isLoading = false;
                callHttp();

            }
        });
        rcyview.setAdapter(adapter);
    }

    /**
     * Builds the three-column monthly-amount grid over priceList, and passes presetMoney to the
     * adapter when the Intent preset applies.
     */
    private void initPriceRecycler() {
        priceAdapter = new OidCardPriceAdapter(this, priceList);
        if (select==1){
            priceAdapter.setPresetMoney(presetMoney);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        price_recycler.setLayoutManager(gridLayoutManager);
        price_recycler.setRefreshEnabled(false);
        price_recycler.setLoadMoreEnabled(false);
        priceAdapter.setOnItemClickListener(new OidCardPriceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // A price click always stores the amount and both item ids, but recomputes the
                // totals and reloads only when a package is already chosen; otherwise the totals
                // wait for the next package click.
                select = 0;
                oilSelectInfo = priceList.get(i);
                monthlyAmount = Double.parseDouble(oilSelectInfo.getPrice());
                oil_item_id = oilSelectInfo.getOil_item_id();
                zsy_oil_item_id = oilSelectInfo.getZsy_oil_item_id();
                if (oilMealBean != null) {
                    // Uses the zhekou and month left by the last package choice; for example, an
                    // amount of 300 with zhekou 9.5 and month 12 gives 3420 against a list price
                    // of 3600.
                    discountPrice=monthlyAmount*zhekou*month/10;
                    listPrice=monthlyAmount*month;
                    discountPrice=Double.parseDouble(AppTools.scienceTurnNum(discountPrice));
                    sparePrice = monthlyAmount * month - discountPrice;
                    actualPay = discountPrice;
                    String priceInfo = "充值" + month + "个月  原价" + monthlyAmount*month + "元 折扣价" + discountPrice + "元  省" + (sparePrice) + "元";
                    rechargeInfo.setText(StringUtil.setNumColor(OilCardPackageAct.this, priceInfo));
                    moneyAll.setText("总计： ￥" + discountPrice);
                economyTxt.setText("(省" + sparePrice + "元)");
                gt_money=listPrice;
                isLoading = false;
                callHttp();
                }
            }
        });
        price_recycler.setAdapter(priceAdapter);
    }


    /**
     * IDs with no case below fall to default and do nothing. Actions that need an account check
     * uid, which callHttp fills, and open LoginAct when it is empty.
     */
    @OnClick({R.id.ic_back, R.id.title_right_btn, R.id.have_oidcard_view, R.id.get_oidcard, R.id.no_oidcard_view, R.id.recharge, R.id.my_coupon_view, R.id.jian_btn, R.id.jia_btn, R.id.recharge_plan_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.get_oidcard:
                if (StringUtil.isEmpty(uid)) {
                    ActivityUtils.push(this, LoginAct.class);
                } else {
                    ActivityUtils.push(this, GetOilCardAct.class);
                }
                break;
            // Opens the card list for a result; request code 100 is what onActivityResult checks
            // to treat the reply as a chosen card.
            case R.id.have_oidcard_view:
                Intent intent1 = new Intent();
                intent1.setClass(this, MyOilCardListAct.class);
                intent1.putExtra("oid",1);
                startActivityForResult(intent1, 100);
                break;
            case R.id.no_oidcard_view:
                if (StringUtil.isEmpty(uid)) {
                    ActivityUtils.push(this, LoginAct.class);
                } else {
                    ActivityUtils.push(this, AddOilCardAct.class);
                }
                break;
            case R.id.recharge:
                if (StringUtil.isEmpty(uid)) {
                    ActivityUtils.push(this, LoginAct.class);
                } else {
                    rechargeNow();
                }
                break;
            // Does nothing until the first load has filled bean; an empty plan list only shows a
            // toast.
            case R.id.recharge_plan_view:
                if (bean != null) {
                    if (bean.getData().getPlan().size() == 0) {
                        AppTools.toast("请先选择套餐");
                    } else {
                        showPlanPop();
                    }
                }
                break;
            // The coupon screen needs a chosen amount because it is sent listPrice; its reply
            // comes back under request code 200.
            case R.id.my_coupon_view:
                if (StringUtil.isEmpty(uid)) {
                    ActivityUtils.push(this, LoginAct.class);
                } else if (bean != null) {
                    if (bean.getData().getCoupon() == 0) {
                        AppTools.toast("暂无优惠券");
                    } else {
                        if (oilSelectInfo==null){
                            AppTools.toast("请选择充值金额");
                        }else {
                        Intent intent = new Intent();
                        intent.setClass(this, SelectCouponAct.class);
                        intent.putExtra("use_num", month);
                        intent.putExtra("class_type", 1);
                        intent.putExtra("price", listPrice + "");
                        startActivityForResult(intent, 200);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 去支付
     */
    private void rechargeNow() {
        // Checks run in order: loaded data, then a package, then an amount. The first one missing
        // shows a toast and stops.
        Log.e("=====", "oil_item_id: "+oil_item_id );
        if (bean == null) {
            AppTools.toast("系统异常，请重新登陆尝试");
        } else {
            if (oilMealBean == null) {
                AppTools.toast("请先选择套餐");
            } else if (oilSelectInfo == null) {
                AppTools.toast("请选择充值金额");
            } else {
                // In return-result mode the caller gets the totals, ids, coupon and integral, and
                // this screen closes without checking for a card.
                if (intentType == 200) {
                    Intent intent = new Intent();
                    intent.putExtra("packageMoney", actualPay);//套餐金额
                    intent.putExtra("sparePrice", sparePrice);//节省的钱
                    intent.putExtra("packageId", packageId);//套餐id
                    intent.putExtra("sorcePrice", listPrice);//原价
                    intent.putExtra("yuechongMoney", monthlyAmount + "");//月充
                    intent.putExtra("month", month);
                    intent.putExtra("sale", zhekou + "");
                    intent.putExtra("coupon_id", coupon_id);
                    intent.putExtra("integral", bean.getData().getIntegral() + "");//可使用的积分
                    intent.putExtra("oil_item_id", oil_item_id);
                    intent.putExtra("zsy_oil_item_id", zsy_oil_item_id);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // The normal path also needs a card; initData sets one by default when the
                    // user has any member card.
                    if (StringUtil.isEmpty(oilId)) {
                        AppTools.toast("请选择油卡");
                    } else {
                        Log.e("=======", "monthlyAmount "+monthlyAmount );
                        // price carries actualPay, which already has any coupon taken off, while
                        // amount is the monthly amount before discount.
                        OrderInfoBean cardOrderInfo = new OrderInfoBean();
                        cardOrderInfo.setOil_id(this.oilId);//油卡id
                        cardOrderInfo.setPrice(actualPay + "");//充入金额
                        cardOrderInfo.setAmount(monthlyAmount + "");//月充金额
                        // Type "2" is sent for this order. Type 1 cards use oil_item_id and
                        // every other type zsy_oil_item_id.
                        cardOrderInfo.setType("2");
                        cardOrderInfo.setTotal_periods(month + "");//月份
                        cardOrderInfo.setSale(zhekou + "");//折扣
                        cardOrderInfo.setCoupon_id(coupon_id);
                        cardOrderInfo.setOil_item_id((oilType == 1 ? oil_item_id : zsy_oil_item_id) + "");
                        cardOrderInfo.setIntegral(bean.getData().getIntegral()+"");//可使用的积分
                        Intent intent = new Intent();
                        intent.putExtra("cardOrderInfo", cardOrderInfo);
                        ActivityUtils.push(this, PayAct.class, intent);
                    }

                }
            }
        }
    }


    /**
     * resultCode is not checked. Request 100 is the card list, and any other code is treated as
     * the coupon screen. Any exception, such as from a null data Intent or a money extra that does
     * not parse, is caught and printed, and assignments made before it are kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode ==100) {
                String name = data.getStringExtra("name");//选中的油卡名
                String num = data.getStringExtra("num");//油卡号码
                String imgUrl = data.getStringExtra("imgUrl");//油卡图片
                oilId = data.getStringExtra("oilId");//油卡id
                oilType = data.getIntExtra("oilType",0);//油卡类型
                haveOidcardView.setVisibility(View.VISIBLE);
                noOidcardView.setVisibility(View.GONE);
                oidcardName.setText(name);
                oidcardNum.setText(num);
                GlideApp.with(this)
                        .load(imgUrl)
                        .error(R.mipmap.shiyou2)
                        .into(oidIcon);
                // oilType 1 uses oil_item_id and any other type uses zsy_oil_item_id. With no
                // amount chosen yet there is no item id to switch.
                if (oilSelectInfo != null) {
                    if (oilType==1){
                        oil_item_id = oilSelectInfo.getOil_item_id();
                    }else {
                        oil_item_id = oilSelectInfo.getZsy_oil_item_id();
                    }
                }

            } else {
                coupon_id = data.getStringExtra("coupon_id");
                double  couponMoney = Double.parseDouble(data.getStringExtra("money"));
                // The coupon comes off the discounted price, and savings are measured against the
                // list price: listPrice 600, discountPrice 570 and a 20 coupon give actualPay 550
                // and sparePrice 50.
                actualPay=discountPrice-couponMoney;
                Log.e("=========", "couponMoney:" + couponMoney);
                couponCount.setText("已选" + couponMoney + "元优惠券");
                sparePrice = listPrice - actualPay;
                moneyAll.setText("总计： ￥" + (actualPay));
                economyTxt.setText("(省" + (sparePrice) + "元)");
                String priceInfo = "充值" + month + "个月  原价" + (monthlyAmount * month) + "元 折扣价" + actualPay + "元  省" + (sparePrice) + "元";
                rechargeInfo.setText(StringUtil.setNumColor(this, priceInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示充值计划
     */
    private void showPlanPop() {

        // A new popup helper is created on every call; the content callback fills it once the plan
        // layout is set, and the popup is shown centred over ll_view.
        popWindowUtils = new PopWindowUtils(this);
        popWindowUtils.setOnViewClickListener(new PopWindowUtils.ContentView() {
            @Override
            public void getContentView(View contentView, final PopWindowUtils popWindow) {
                popWindowUtils.setOutsideTouchable(true);
                SuperRecyclerView pop_recyview = contentView.findViewById(R.id.pop_recyview);
                TextView title=contentView.findViewById(R.id.title);
                title.setText("充值计划-"+month+"个月");
                List<PhoneRechargeListBean.DataBean.PlanBean> planBeanList = new ArrayList<>();
                // Each plan entry is copied field by field into the phone-recharge plan type that
                // PopRechargePlanAdapter takes; the title shows the month count in use.
                for (int i = 0; i < bean.getData().getPlan().size(); i++) {
                    OidcardPackageBean.DataBean.PlanBean planBean = bean.getData().getPlan().get(i);
                    PhoneRechargeListBean.DataBean.PlanBean phoneBean = new PhoneRechargeListBean.DataBean.PlanBean();
                    phoneBean.setNo(planBean.getNo());
                    phoneBean.setPrice(planBean.getPrice());
                    phoneBean.setTime(planBean.getTime());
                    planBeanList.add(phoneBean);
                }
                PopRechargePlanAdapter popAdapter = new PopRechargePlanAdapter(OilCardPackageAct.this, planBeanList);
                pop_recyview.setLayoutManager(new LinearLayoutManager(OilCardPackageAct.this));
                pop_recyview.setRefreshEnabled(false);
                pop_recyview.setLoadMoreEnabled(false);
                pop_recyview.setAdapter(popAdapter);
                popAdapter.notifyDataSetChanged();

                // The exit button only dismisses the popup and changes no selection or total.
                contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindowUtils.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_rchge_plan_view)
                .showInCenter(ll_view);


    }

    /**
     * After this screen pauses, both stored flags read 0, so a later initData is not blocked from
     * the preset calculation.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SPUtil.putAndApply(this,"pacClicked",0);
        SPUtil.putAndApply(this,"priceClick",0);
    }
}
