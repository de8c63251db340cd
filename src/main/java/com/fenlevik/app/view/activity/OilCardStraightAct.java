/*
 * Runs the oil-card direct top-up screen: callHttp posts uid, token, page and gt_money, and
 * objectListener turns a code-200 reply into bean, refills the amount grid list and the bound-card
 * list, then calls initData to show a card and the coupon count. Tapping an amount fills the price
 * fields and repeats the request with gt_money set to that amount's list price. The card picker
 * (request 100) and the coupon picker (request 200) report back through onActivityResult, which
 * updates oilId, oilType, oil_item_id, coupon_id and the totals. The recharge button needs bean,
 * oilId and oilSelectInfo, then packs them into an OrderInfoBean for PayAct.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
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
import com.fenlevik.app.bean.OidCardStraightBean;
import com.fenlevik.app.bean.OrderInfoBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.adapter.OidCardStraightAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OilCardStraightAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView title_right_btn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    @BindView(R.id.add_oidcard)
    TextView addOidcard;
    @BindView(R.id.get_oidcard)
    TextView getOidcard;
    @BindView(R.id.no_oidcard_view)
    LinearLayout noOidcardView;
    @BindView(R.id.oidcard_name)
    TextView oidcardName;
    @BindView(R.id.oidcard_num)
    TextView oidcardNum;
    @BindView(R.id.oid_icon)
    ImageView oid_icon;
    @BindView(R.id.have_oidcard_view)
    RelativeLayout haveOidcardView;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.my_coupon_view)
    LinearLayout my_coupon_view;

    /**
     * Read from the stored user info on each request; it stays null if no user is logged in.
     */
    private String uid;
    private OidCardStraightBean bean;
    private OidCardStraightAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same list instance.
     */
    List<OidCardStraightBean.DataBean.OilBean> mList = new ArrayList<>();
    /**
     * Bound cards from the last reply; only its first entry is ever shown by initData.
     */
    List<OidCardStraightBean.DataBean.MemberOilBean> memberOilBeanList = new ArrayList<>();
    /**
     * True for the first load and false once an amount is picked; passed as the last argument to
     * CallServer.
     */
    boolean isLoading = true;
    /**
     * Always 1 here, since paging is never advanced and load-more is disabled.
     */
    int page = 1;
    /**
     * Item id for the order, taken from the selected amount by oilType: getOil_item_id for type 1,
     * getZsy_oil_item_id otherwise.
     */
    private int oil_item_id;
    /**
     * Starts at 0.0 and becomes the list price of the last tapped amount, which is then sent with
     * the next request.
     */
    private double gt_money;
    /**
     * Null until an amount is tapped; recharge and the coupon picker refuse to go on while it is
     * null.
     */
    private OidCardStraightBean.DataBean.OilBean oilSelectInfo;
    /**
     * Empty means no card is chosen yet, which lets initData show the first bound card and makes
     * recharge ask for a card.
     */
    private String oilId = "";
    /**
     * Empty means no coupon; cleared whenever a new amount is picked.
     */
    private String coupon_id = "";
    private int oilType;
    @BindView(R.id.economy_txt)
    TextView economy_txt;

    /**
     * discountPrice is the discounted dis_price and listPrice is the list price. sparePrice is the
     * saving and actualPay is the total to pay, less a coupon if one is chosen. For example,
     * price 100 and dis_price 95 give a saving of 5.
     */
    private double discountPrice, listPrice, sparePrice, actualPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_straight);
        // Binding must come before the title is set, because the view fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);

        titleName.setText("油卡直充");
        title_right_btn.setVisibility(View.GONE);

        // The reply handler uses adapter, so initRecycler must have run before any reply is
        // handled.
        callHttp();
        initRecycler();
    }

    private void callHttp() {

        // Without user info no request is sent, bean stays null, and recharge and the coupon
        // button only show an error toast.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();

            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/index/oil", RequestMethod.POST);
            request.add("uid", uid);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("page", page);
            request.add("page_size", 10);
            // The list price of the tapped amount, or 0.0 before any pick.
            request.add("gt_money", gt_money);

            // Request id 0 is the only case objectListener handles.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);

        } else {
            AppTools.toast("您尚未登录，请先登录");
        }

    }

    /**
     * The first bound card is shown until one is picked from the list; a reload keeps the card
     * shown. Its id and type become oilId and oilType, and oilType decides which item id goes
     * into the order.
     */
    private void initData() {
        // The first card is taken only while oilId is empty, so a card picked through request 100
        // survives later reloads.
        if (memberOilBeanList.size() > 0 && StringUtil.isEmpty(oilId)) {
            // 加载加油卡的详情
            haveOidcardView.setVisibility(View.VISIBLE);
            noOidcardView.setVisibility(View.GONE);

            oidcardName.setText(memberOilBeanList.get(0).getName());
            oidcardNum.setText(memberOilBeanList.get(0).getCardno());
            oilId = memberOilBeanList.get(0).getId() + "";
            oilType = memberOilBeanList.get(0).getType();

            GlideApp.with(OilCardStraightAct.this)
                    .load(memberOilBeanList.get(0).getPic())
                    .error(R.mipmap.shiyou2)
                    .into(oid_icon);
        } else if (memberOilBeanList.size() == 0) {
            haveOidcardView.setVisibility(View.GONE);
            noOidcardView.setVisibility(View.VISIBLE);
        }
        // Safe to read bean here only because initData is called from the success handler right
        // after bean is assigned.
        couponCount.setText(bean.getData().getCoupon() + "张");
    }

    private void initRecycler() {
        adapter = new OidCardStraightAdapter(this, mList);

        // Amounts are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);

        adapter.setOnItemClickListener(new OidCardStraightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mList, the same list the adapter draws.
                oilSelectInfo = mList.get(position);
                discountPrice = Double.parseDouble(oilSelectInfo.getDis_price());
                listPrice = Double.parseDouble(oilSelectInfo.getPrice());
                // A type of 1 uses the plain item id; every other type, including the default 0,
                // uses the zsy item id.
                if (oilType == 1) {
                    oil_item_id = oilSelectInfo.getOil_item_id();
                } else {
                    oil_item_id = oilSelectInfo.getZsy_oil_item_id();
                }
                sparePrice = listPrice - discountPrice;
                // A new amount drops the coupon chosen for the old one.
                actualPay = discountPrice;
                coupon_id = "";
                moneyAll.setText("总计： ￥" + AppTools.scienceTurnNum(discountPrice));
                economy_txt.setText("(省" + AppTools.scienceTurnNum(sparePrice) + "元)");
                // The list price becomes gt_money, and the reply to the new request rebuilds both
                // lists and refreshes the coupon count.
                gt_money = listPrice;
                isLoading = false;
                callHttp();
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
            Log.e("油卡直充", jsonObject.toString());
            Gson gson = new Gson();
            // Only request id 0 is handled; any other id is logged and ignored.
            switch (what) {
                case 0:
                    // Any code other than 200 shows the server's message.
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), OidCardStraightBean.class);
                        // If rcyview is null, bean is still replaced but the lists and views are
                        // left unchanged.
                        if (rcyview != null) {
                            // The lists are cleared first so a reload replaces entries instead of
                            // appending duplicates.
                            mList.clear();
                            memberOilBeanList.clear();
                            mList.addAll(bean.getData().getOil());
                            memberOilBeanList.addAll(bean.getData().getMember_oil());
                            rcyview.completeRefresh();
                            // initData runs before notifyDataSetChanged so the card view and
                            // coupon count update with the refreshed grid.
                            initData();
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        // A failed request leaves the screen as it was, with no message.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request 100 is the card list started from the bound-card view; resultCode is not
            // checked.
            if (requestCode == 100) {
                String name = data.getStringExtra("name");
                String num = data.getStringExtra("num");
                String imgUrl = data.getStringExtra("imgUrl");
                oilId = data.getStringExtra("oilId");
                // A missing oilType extra reads as 0, which picks the zsy item id below.
                oilType = data.getIntExtra("oilType", 0);
                haveOidcardView.setVisibility(View.VISIBLE);
                noOidcardView.setVisibility(View.GONE);
                oidcardName.setText(name);
                oidcardNum.setText(num);
                GlideApp.with(OilCardStraightAct.this)
                        .load(imgUrl)
                        .error(R.mipmap.shiyou2)
                        .into(oid_icon);
                // This needs an amount already picked; with oilSelectInfo null the call throws,
                // and the empty catch leaves the new card shown but oil_item_id unchanged.
                if (oilType == 1) {
                    oil_item_id = oilSelectInfo.getOil_item_id();
                } else {
                    oil_item_id = oilSelectInfo.getZsy_oil_item_id();
                }
            } else {
                // Any request code other than 100 is read as a coupon result, as from the picker
                // started with request 200.
                coupon_id = data.getStringExtra("coupon_id");
                double couponMoney = Double.parseDouble(data.getStringExtra("money"));
                // The coupon comes off the discounted price and the saving is measured from the
                // list price: price 100, dis_price 95 and a 10 coupon give actualPay 85 and
                // sparePrice 15.
                actualPay = discountPrice - couponMoney;
                sparePrice = listPrice - actualPay;
                // Before any coupon is chosen this view shows the coupon count set in initData.
                couponCount.setText("已选" + couponMoney + "元优惠券");
                moneyAll.setText("总计： ￥" + AppTools.scienceTurnNum(actualPay));
                economy_txt.setText("(省" + AppTools.scienceTurnNum(sparePrice) + "元)");
            }
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.ic_back, R.id.title_right_btn, R.id.add_oidcard, R.id.get_oidcard, R.id.have_oidcard_view, R.id.recharge, R.id.my_coupon_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.title_right_btn:
                break;
            case R.id.add_oidcard:
                // 添加加油卡
                ActivityUtils.push(this, AddOilCardAct.class);
                break;
            case R.id.get_oidcard:
                // 申请加油卡
                ActivityUtils.push(this, GetOilCardAct.class);
                break;
            case R.id.have_oidcard_view:
                // 已绑定加油卡
                Intent intent = new Intent();
                intent.setClass(this, MyOilCardListAct.class);
                // The card list is opened for a result with request code 100, which
                // onActivityResult treats as a card choice.
                intent.putExtra("oid", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.recharge:
                // 确认充值
                if (bean == null) {
                    AppTools.toast("系统异常，请重新登陆尝试");
                    break;
                }
                if (StringUtil.isEmpty(oilId)) {
                    AppTools.toast("请添加油卡");
                } else {
                    // oilSelectInfo is checked after oilId, so a missing card is reported before a
                    // missing amount.
                    if (oilSelectInfo == null) {
                        AppTools.toast("请选择充值金额");
                    } else {
                        Log.e("======", "oil_item_id: " + oil_item_id);
                        OrderInfoBean order = new OrderInfoBean();
                        order.setOil_id(oilId);
                        // price carries the amount to pay after any coupon, while amount carries
                        // the selected item's list price.
                        order.setPrice(actualPay + "");
                        order.setAmount(oilSelectInfo.getPrice() + "");
                        // Fixed values sent with every order from this screen.
                        order.setType("1");
                        order.setTotal_periods("1");
                        order.setSale("0");
                        order.setCoupon_id(coupon_id);
                        order.setOil_item_id(oil_item_id + "");
                        order.setIntegral(bean.getData().getIntegral()+"");

                        Intent infoIntent = new Intent();
                        infoIntent.putExtra("cardOrderInfo", order);
                        ActivityUtils.push(this, PayAct.class, infoIntent);
                    }
                }
                break;
            case R.id.my_coupon_view:
                // 我的优惠券
                if (bean == null) {
                    AppTools.toast("系统异常，请重新登陆尝试");
                    break;
                }
                // The coupon picker only opens when the last reply reported at least one coupon.
                if (bean.getData().getCoupon() != 0) {
                    if (oilSelectInfo == null) {
                        AppTools.toast("请选择充值金额");
                    } else {
                        Intent intent2 = new Intent();
                        intent2.setClass(this, SelectCouponAct.class);
                        intent2.putExtra("use_num", 0);
                        intent2.putExtra("class_type", 2);
                        // The picker gets the list price, not the discounted price that the coupon
                        // is later taken from.
                        intent2.putExtra("price", listPrice + "");
                        // Request 200 leads to the coupon branch of onActivityResult.
                        startActivityForResult(intent2, 200);
                    }

                } else {
                    AppTools.toast("暂无优惠券");
                }
                break;
        }
    }
}
