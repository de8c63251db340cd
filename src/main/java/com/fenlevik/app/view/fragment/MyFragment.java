/*
 * Shows the account page. ButterKnife binds the layout's views in onCreateView and unbinds them in
 * onDestroyView, and onViewClicked routes each bound target to its screen. On each resume with
 * MyApplication's isLand flag set, callHttp posts the saved token and uid to user_info.
 * objectListener parses the reply into the info field and fills the avatar and the first fuel card
 * panel; initData fills the masked phone, points, coupons and service text. Most targets go
 * through jumpWithLogin, which sends logged-out users to LoginAct.
 */
package com.fenlevik.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fenlevik.app.GlideApp;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyPersonalInfo;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.lock.AppDialog;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.MyApplication;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.SPUtil;
import com.fenlevik.app.view.activity.AccountSafeAct;
import com.fenlevik.app.view.activity.AddOilCardAct;
import com.fenlevik.app.view.activity.BindBankAct;
import com.fenlevik.app.view.activity.IntegeralRecordAct;
import com.fenlevik.app.view.activity.InviteFriendAct;
import com.fenlevik.app.view.activity.LoginAct;
import com.fenlevik.app.view.activity.MyKeFuCenterAct;
import com.fenlevik.app.view.activity.MyOilCardListAct;
import com.fenlevik.app.view.activity.MyOrderAct;
import com.fenlevik.app.view.activity.MyRewardAct;
import com.fenlevik.app.view.activity.MyTrafficVQueryOrdeListrAct;
import com.fenlevik.app.view.activity.MyUserInfoSetActivity;
import com.fenlevik.app.view.activity.OilCardDetailAct;
import com.fenlevik.app.view.activity.QuestionAnwserAct;
import com.fenlevik.app.view.activity.RechargeOrderListActivity;
import com.fenlevik.app.view.activity.SignAct;
import com.fenlevik.app.view.activity.WebViewMarkAct;
import com.fenlevik.app.view.customview.GlideRoundTransform;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class MyFragment extends Fragment {
    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it, which clears the bound
     * view fields once the view is gone.
     */
    Unbinder unbinder;
    @BindView(R.id.my_kefu_view)
    RelativeLayout myKefuView;
    @BindView(R.id.account_uesr_name)
    TextView accountUesrName;
    @BindView(R.id.my_order_view)
    TextView myOrderView;
    @BindView(R.id.my_oil_card_view)
    TextView myOilCardView;
    @BindView(R.id.head_icon)
    ImageView head_icon;
    @BindView(R.id.violation_order)
    TextView violation_order;
    @BindView(R.id.account_help_fankui)
    RelativeLayout accountHelpFankui;
    @BindView(R.id.account_shezi)
    ImageView accountShezi;
    @BindView(R.id.coupon_txt)
    TextView coupon_txt;

    /**
     * addOilCard and haveOilcard are alternatives. objectListener shows exactly one of them,
     * depending on whether the reply lists any fuel card.
     */
    @BindView(R.id.add_oil_card)
    LinearLayout addOilCard;
    @BindView(R.id.have_oil_card)
    LinearLayout haveOilcard;
    @BindView(R.id.current_version_view)
    RelativeLayout currentVersionView;


    @BindView(R.id.head_icon_view)
    RelativeLayout head_icon_view;
    @BindView(R.id.current_version_txt)
    TextView currentVersionTxt;

    @BindView(R.id.current_integral_txt)
    TextView currentIntegralTxt;
    @BindView(R.id.my_coupon)
    RelativeLayout myCoupon;

    @BindView(R.id.oid_card_name)
    TextView oidCardName;
    @BindView(R.id.oidcard_num)
    TextView oidcardNum;
    @BindView(R.id.oidcard_icon)
    ImageView oidcard_icon;
    @BindView(R.id.my_integral_view)
    RelativeLayout myIntegralView;
    @BindView(R.id.new_recharge_txt)
    TextView new_recharge_txt;
    @BindView(R.id.about_us_view)
    RelativeLayout aboutUsView;
    @BindView(R.id.next_recharge_txt)
    TextView next_recharge_txt;
    @BindView(R.id.kefu_phone)
    TextView kefu_phone;
    @BindView(R.id.recharge_order_view)
    TextView rechargeOrderView;
    @BindView(R.id.sign_btn)
    TextView sign_btn;
    @BindView(R.id.my_invite_view)
    RelativeLayout my_invite_view;
    /**
     * Holds the last parsed user_info reply. It is null until the first successful call and is
     * overwritten by each later one.
     */
    private MyPersonalInfo info;
    /**
     * Sent as the uid parameter. It stays empty, or keeps its previous value, when no user info
     * bean is stored.
     */
    private String uid="";
    private AppDialog hintDialog;
    public MyFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only for a logged-in user; otherwise the views keep whatever they last showed.
        if (MyApplication.getInstance().isLand){
            callHttp();
        }
    }
    private void callHttp() {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/user/user_info", RequestMethod.POST);
        //获取用户信息
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", uid);
        // Request id 0 is the what value the listener switches on.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("个人信息", jsonObject.toString());
            Gson gson = new Gson();
            // Only request id 0 (the user_info call from callHttp) is handled; other ids are
            // ignored.
            switch (what) {
                case 0:
                    // Success here is code 200; any other code toasts the reply's "message" field.
                    if (jsonObject.optInt("code") == 200) {
                        // Any exception while parsing or filling views is swallowed, so the views
                        // not yet reached keep their old content. This includes initData throwing
                        // on a phone shorter than eleven characters.
                        try{
                        info = gson.fromJson(jsonObject.toString(), MyPersonalInfo.class);
                        if (info.getData() != null) {
                            // The avatar is drawn through GlideRoundTransform with 50 and falls
                            // back to default_user_icon when loading fails.
                            GlideApp.with(getActivity()).load(info.getData().getHeadimg())
                                    .transform(new GlideRoundTransform(getActivity(),50)).error(R.mipmap.default_user_icon).into(head_icon);
                            // Only the first card is shown. With three cards, for example, index 0
                            // supplies the name, number, both recharge amounts and the picture.
                            if(info.getData().getFuelcard()!=null&&info.getData().getFuelcard().size()>0){
                                addOilCard.setVisibility(View.GONE);
                                haveOilcard.setVisibility(View.VISIBLE);
                                oidCardName.setText(info.getData().getFuelcard().get(0).getName());
                                oidcardNum.setText(info.getData().getFuelcard().get(0).getCardno());
                                // Each amount is shown as "￥" followed by the field's text, e.g.
                                // 200 gives "￥200".
                                new_recharge_txt.setText("￥"+info.getData().getFuelcard().get(0).getLatest_recharg());
                                next_recharge_txt.setText("￥"+info.getData().getFuelcard().get(0).getLast_recharg());
                                GlideApp.with(getActivity()).load(info.getData().getFuelcard().get(0).getPic()).into(oidcard_icon);
                            }else {
                                addOilCard.setVisibility(View.VISIBLE);
                                haveOilcard.setVisibility(View.GONE);
                            }
                            initData();
                        }
                       }catch (Exception e){

                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));

                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * Its only caller is objectListener, after info has been parsed and its data checked.
     */
    private void initData() {
        if (info.getData() != null) {
            String mobile=info.getData().getPhone();
            // Keeps the first three and the last four characters of an eleven-character number and
            // masks the middle four, so "12345678901" becomes "123****8901". A shorter string
            // throws before the points, coupon and service fields are set.
            String phone=mobile.substring(0,3)+"****"+mobile.substring(7,11);
            accountUesrName.setText(phone);
            currentIntegralTxt.setText(info.getData().getIntegral()+"分");
            coupon_txt.setText(info.getData().getCoupon()+"张");
            // Concatenating with "" turns any value into text, including null as "null".
            kefu_phone.setText(""+info.getData().getService());
            // Persists service_tel through SPUtil under the key "kefu_phone".
            SPUtil.putAndApply(getActivity(),"kefu_phone",info.getData().getService_tel());
        }
    }

    /**
     * Each call builds a new AppDialog and replaces hintDialog. Confirm dismisses it, then opens
     * BindBankAct for type 1 or LoginAct for type 2; any other type just closes. Cancel only
     * dismisses.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensureText) {
        hintDialog = new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    //绑定银行卡
                    case 1:
                        ActivityUtils.push(getActivity(), BindBankAct.class);
                        break;
                    case 2:
                        ActivityUtils.push(getActivity(), LoginAct.class);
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
     * Starts Bugly with Beta.autoInit set, then reads the pending upgrade info. A non-null result
     * turns the version row red with an update prompt; otherwise it shows "当前版本" plus
     * AppTools.getVersion() in color_666666.
     */
    private void initUpdate() {
        Beta.autoInit=true;
        Bugly.init(getActivity(), "YOUR_BUGLY_APP_ID", false);
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo != null) {
            currentVersionTxt.setText("有新版本，请点击更新");
            currentVersionTxt.setTextColor(getResources().getColor(R.color.red));
        } else {
            currentVersionTxt.setText("当前版本" + AppTools.getVersion());
            currentVersionTxt.setTextColor(getResources().getColor(R.color.color_666666));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves all sixteen bound targets, dispatched on view id. Only account_shezi and
     * current_version_view act without checking the login flag.
     */
    @OnClick({R.id.my_kefu_view, R.id.my_oil_card_view,
            R.id.head_icon_view, R.id.add_oil_card, R.id.my_coupon, R.id.my_integral_view,R.id.violation_order,
            R.id.my_order_view, R.id.account_help_fankui, R.id.account_shezi,R.id.have_oil_card,
            R.id.sign_btn, R.id.recharge_order_view, R.id.about_us_view,R.id.current_version_view,R.id.my_invite_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_icon_view:
                if (MyApplication.getInstance().isLand) {
                    // Passes the parsed user data as the "info" extra. If info is still null, the
                    // catch opens the same screen without the extra.
                    try{
                        Intent intent =new Intent();
                        intent.putExtra("info",info.getData());
                        ActivityUtils.push(getActivity(), MyUserInfoSetActivity.class,intent);
                    }catch (Exception e){
                        Intent intent =new Intent();
                        ActivityUtils.push(getActivity(), MyUserInfoSetActivity.class,intent);
                    }
                } else
                    ActivityUtils.push(getActivity(), LoginAct.class);
                break;
            case R.id.my_coupon:
                jumpWithLogin( MyRewardAct.class);
                break;
            case R.id.my_integral_view:
                jumpWithLogin(IntegeralRecordAct.class);
                break;
            case R.id.my_oil_card_view:
                if (MyApplication.getInstance().isLand) {
                    // The catch covers a missing info or card list and gives the same toast as an
                    // empty list.
                    try{
                        if (info.getData().getFuelcard().size() == 0) {
                            AppTools.toast("您还未添加油卡哦");
                        } else {
                            ActivityUtils.push(getActivity(), MyOilCardListAct.class);
                        }
                    }catch (Exception e){
                        AppTools.toast("您还未添加油卡哦");
                    }

                } else
                    ActivityUtils.push(getActivity(), LoginAct.class);
                break;
            case R.id.current_version_view:
                // Asks Bugly's Beta module to check for an upgrade, whether or not a user is
                // logged in.
                Beta.checkUpgrade();
                break;
            case R.id.my_order_view:
                jumpWithLogin(MyOrderAct.class);
                break;
            case R.id.sign_btn:
                jumpWithLogin(SignAct.class);
                break;
            case R.id.about_us_view:
                if (MyApplication.getInstance().isLand){
                    Intent intent=new Intent();
                    intent.putExtra("url","https://api.service.example/v1/index/html5?id=1");
                    intent.putExtra("title","关于我们");
                    ActivityUtils.push(getActivity(), WebViewMarkAct.class,intent);
                }else
                    ActivityUtils.push(getActivity(),LoginAct.class);
                break;

            case R.id.account_help_fankui:
                jumpWithLogin( QuestionAnwserAct.class);
                break;
            case R.id.account_shezi:
                ActivityUtils.push(getActivity(), AccountSafeAct.class);
                break;
            case R.id.add_oil_card:
                jumpWithLogin( AddOilCardAct.class);
                break;
            case R.id.recharge_order_view:
                jumpWithLogin( RechargeOrderListActivity.class);
                break;
            case R.id.my_kefu_view:
                jumpWithLogin( MyKeFuCenterAct.class);
                break;
            case R.id.my_invite_view:
                jumpWithLogin( InviteFriendAct.class);
                break;
            case R.id.have_oil_card:
                if (MyApplication.getInstance().isLand) {
                    // Opens the detail screen for the first card, passed as the "oidlist" extra.
                    // With no cards, the click does nothing.
                    if(info.getData()!=null&&info.getData().getFuelcard().size()>0){
                        MyPersonalInfo.DataBean.FuelcardBean fuelcardBean =info.getData().getFuelcard().get(0);
                        Intent intent = new Intent();
                        intent.putExtra("oidlist", fuelcardBean);
                        ActivityUtils.push(getActivity(), OilCardDetailAct.class, intent);
                    }
                } else
                    ActivityUtils.push(getActivity(), LoginAct.class);
                break;
            case R.id.violation_order:
                if (MyApplication.getInstance().isLand){
                    Intent intent=new Intent();
                    intent.putExtra("title","违章查询订单");
                    ActivityUtils.push(getActivity(), MyTrafficVQueryOrdeListrAct.class,intent);
                }else
                    ActivityUtils.push(getActivity(),LoginAct.class);
                break;
        }
    }

    /**
     * For a logged-in user, whatever activity class is passed is pushed unchanged; otherwise
     * LoginAct opens instead.
     */
    private void jumpWithLogin(Class cls) {
        if (MyApplication.getInstance().isLand) {
            ActivityUtils.push(getActivity(), cls);
        } else
            ActivityUtils.push(getActivity(), LoginAct.class);

    }
}
