/*
 * Shows the account settings menu and routes each row to its screen. onCreate binds the views
 * through ButterKnife and sets the title. In onResume, when MyApplication marks a user as logged
 * in, the stored token and uid are posted to the user-info endpoint. objectListener then keeps the
 * parsed MyPersonalInfo in info and writes the nickname into its row. onViewClicked handles back
 * first, sends a logged-out user to LoginAct, and otherwise pushes the chosen activity. It passes
 * info or the shown nickname where a screen takes them. onDestroy releases the bindings.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyPersonalInfo;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.MyApplication;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 账户安全: the settings menu of the "mine" tab. It opens the profile, the nickname editor, the
 * password change, the personal centre (custody account, bank card, addresses), the account and
 * the account's own pages (gold, experience fund, top-up, repayment, assets, lottery, binding).
 * Every entry needs a logged-in user; the menu itself opens without one.
 */
public class AccountSafeAct extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and set to null again by unbind in
     * onDestroy. They hold views only between those two calls.
     */
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.user_info_view)
    LinearLayout userInfoView;
    @BindView(R.id.nickname_view)
    LinearLayout nicknameView;
    @BindView(R.id.nickname_txt)
    TextView nicknameTxt;
    @BindView(R.id.change_pwd_view)
    LinearLayout changePwdView;
    @BindView(R.id.personal_view)
    LinearLayout personalView;
    @BindView(R.id.my_account_view)
    LinearLayout myAccountView;
    /**
     * Returned by ButterKnife.bind. unbind must run on it once, since a second call throws.
     */
    private Unbinder bind;
    /**
     * The last successful user-info reply. It stays null until a reply with code 200 arrives.
     */
    private MyPersonalInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        // Must follow setContentView, because binding looks each id up in the inflated layout and
        // throws when a required view is absent.
        bind = ButterKnife.bind(this);
        titleName.setText("账户安全");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The nickname row shows the server's value, reloaded after each return from the editor.
        if (MyApplication.getInstance().isLand) {
            // A POST request carrying token and uid as parameters. Its reply goes to
            // objectListener with what code 0, which the listener does not check.
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/user/user_info", RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            // Runs on each resume, so returning from the nickname editor or from LoginAct loads
            // the current value again.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        }
    }

    @OnClick({R.id.ic_back, R.id.user_info_view, R.id.nickname_view, R.id.change_pwd_view, R.id.trade_pwd_view, R.id.personal_view, R.id.my_account_view,
            R.id.gold_view, R.id.tiyanjin_view, R.id.chongzhi_view, R.id.repayment_view, R.id.asset_details_view, R.id.baozhang_view,
            R.id.lottery_view, R.id.bind_bank_view, R.id.bind_mobile_view, R.id.more_view, R.id.care_wechat_view, R.id.points_mall_view})
    public void onViewClicked(View view) {
        // Back is handled before the login check, so a logged-out user can still leave the menu.
        if (view.getId() == R.id.ic_back) {
            ActivityUtils.pop(this);
            return;
        }
        // With no logged-in user, any other row opens LoginAct instead of its own screen.
        if (!MyApplication.getInstance().isLand) {
            ActivityUtils.push(this, LoginAct.class);
            return;
        }
        // One empty Intent serves every case. Only the profile, nickname and password rows put
        // extras in it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.user_info_view:
                // info is null until the first reply, so the profile screen may open with no
                // "info" extra.
                if (info != null) {
                    intent.putExtra("info", info.getData());
                }
                ActivityUtils.push(this, MyUserInfoSetActivity.class, intent);
                break;
            case R.id.nickname_view:
                // The editor gets the nickname currently shown. That is whatever the last reply
                // set, or the layout's own text before any reply.
                intent.putExtra("title", "昵称");
                intent.putExtra("value", nicknameTxt.getText().toString());
                ActivityUtils.push(this, MyUserInfoChangeAct.class, intent);
                break;
            case R.id.change_pwd_view:
                // ChangePWDActivity reads this "type" extra. The value 2 is passed through
                // unchanged.
                intent.putExtra("type", 2);
                ActivityUtils.push(this, ChangePWDActivity.class, intent);
                break;
            case R.id.trade_pwd_view:
                ActivityUtils.push(this, ForgetPwdAct.class);
                break;
            case R.id.personal_view:
                ActivityUtils.push(this, PersonalAct.class);
                break;
            case R.id.my_account_view:
                ActivityUtils.push(this, MyAccountAct.class);
                break;
            case R.id.gold_view:
                ActivityUtils.push(this, MyGoldAct.class);
                break;
            case R.id.tiyanjin_view:
                ActivityUtils.push(this, TiYanJInPageAct.class);
                break;
            case R.id.chongzhi_view:
                ActivityUtils.push(this, ChongZhiAct.class);
                break;
            case R.id.repayment_view:
                ActivityUtils.push(this, RepaymentAct.class);
                break;
            case R.id.asset_details_view:
                ActivityUtils.push(this, AssetDetailsAct.class);
                break;
            case R.id.baozhang_view:
                ActivityUtils.push(this, BaoZhangAct.class);
                break;
            case R.id.lottery_view:
                ActivityUtils.push(this, LotteryAct.class);
                break;
            case R.id.bind_bank_view:
                ActivityUtils.push(this, BindBankAct.class);
                break;
            case R.id.bind_mobile_view:
                ActivityUtils.push(this, BindMobileAct.class);
                break;
            case R.id.more_view:
                ActivityUtils.push(this, MyAct.class);
                break;
            case R.id.care_wechat_view:
                ActivityUtils.push(this, CareWeChatActivity.class);
                break;
            case R.id.points_mall_view:
                ActivityUtils.push(this, ShopNoOpenAct.class);
                break;
        }
    }

    /**
     * The field initialiser runs before onCreate, so the listener exists by the time onResume
     * posts its first request.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // Only code 200 in the body counts as success. Any other code shows the server's
            // message as a toast and leaves info and the row unchanged.
            if (jsonObject.optInt("code") == 200) {
                info = new Gson().fromJson(jsonObject.toString(), MyPersonalInfo.class);
                // nicknameTxt is null after unbind, so a reply that lands after onDestroy only
                // updates info. A reply without a data object leaves the row as it was.
                if (nicknameTxt != null && info.getData() != null) {
                    nicknameTxt.setText(info.getData().getNickname());
                }
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request shows the exception's message as a toast.
            AppTools.toast(exception.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and click listeners. After this nicknameTxt is null, which the
        // success callback tests.
        bind.unbind();
    }
}
