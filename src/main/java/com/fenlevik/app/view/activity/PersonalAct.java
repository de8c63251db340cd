/*
 * Runs the personal-centre screen: it fills the open-account label and phone number from a stored
 * flag and the logged-in user, then turns taps into navigation, confirmation dialogs or POST
 * requests carrying the token. onViewClicked and the dialog's confirm handler send requests
 * through CallServer with a what code (3, 4, 5 or 6), and the one objectListener uses that code to
 * choose the title and type extras for the WebViewHuiFuAct page that opens the returned URL. The
 * stored "open" and "bank" flags, read through SPUtil with a default of 0, decide which branch a
 * tap takes.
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

import com.fenlevik.app.R;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.lock.AppDialog;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.MyApplication;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.SPUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

//个人中心
public class PersonalAct extends AppCompatActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.open_account_txt)
    TextView openAccountTxt;
    @BindView(R.id.open_account_view)
    LinearLayout openAccountView;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.my_bank_view)
    LinearLayout myBankView;
    @BindView(R.id.cunguan_guanli_view)
    LinearLayout cunguanGuanliView;
    @BindView(R.id.my_address_view)
    LinearLayout myAddressView;
    /**
     * Reassigned on every initDialog call; the button listeners dismiss whatever dialog this field
     * holds when they run.
     */
    private AppDialog hintDialog;

    /**
     * ButterKnife.bind must follow setContentView, since the binding looks up every annotated id
     * in the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        titleName.setText("个人中心");
        initData();
    }

    private void initData() {
        // Any nonzero stored value reads as opened here, while the open-account tap treats only 1
        // as opened; a missing key falls back to 0, not opened.
        if ((Integer) SPUtil.get(this, "open", 0) == 0) { //判断是否开户
            openAccountTxt.setText("未开户");
        } else {
            openAccountTxt.setText("已开户");
        }
        // The user bean is read only when isLand is set; otherwise a toast is shown and the phone
        // text keeps its layout value.
        if (MyApplication.getInstance().isLand) {
            phone.setText(""+SharedInfo.getInstance().getUserInfoBean().getData().getMobile());
        } else {
            AppTools.toast("您尚未登陸");
        }

    }

    /**
     * These ids match those wired in PersonalAct_ViewBinding; every click arrives here and is told
     * apart by view id.
     */
    @OnClick({R.id.ic_back, R.id.open_account_view, R.id.my_bank_view, R.id.cunguan_guanli_view, R.id.my_address_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.open_account_view:
                if ((Integer) SPUtil.get(this, "open", 0) == 1) { //判断是否开户
                    AppTools.toast("您已经实名认证了哦");
                } else {
                    // Request code 6 makes objectListener open the returned URL with the title
                    // 实名认证 and type bindcard.
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.lending.example/v1/bank/bindingBankNo", RequestMethod.POST);
                    request.add("token", SharedInfo.getInstance().gettToken());
                    CallServer.getRequestInstance().add(this, 6, request, objectListener, true, true);
                }

                break;
            case R.id.my_bank_view:
                // Checks are layered: the bank flag is read only once the account is open, and
                // BankAct opens only when both flags are nonzero.
                if ((Integer) SPUtil.get(this, "open", 0) == 0) { //判断是否开户
                    initDialog(3, "您尚未开户,是否去开户", "去开户");
                } else {
                    if ((Integer) SPUtil.get(this, "bank", 0) == 0) { //判断是否绑卡
                        initDialog(4, "您尚未绑卡,是否去绑卡", "去绑卡");
                    } else {
                        ActivityUtils.push(this, BankAct.class);
                    }
                }
                break;
            case R.id.cunguan_guanli_view:
                // Sent whatever the stored flags say; code 3 maps to the page titled 存管密码管理 in
                // onSucceed.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.lending.example/v1/tender/updataPassword", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
                break;
            case R.id.my_address_view:
                ActivityUtils.push(this, ConsigeeAddressListAct.class);
                break;
        }
    }

    /**
     * Here action is what runs on confirm: 2 login, 3 open account, 4 bind card, 5 sign. Any other
     * value only dismisses the dialog.
     */
    private void initDialog(int action, CharSequence hint, CharSequence ensuere) {
        // Dialog actions are not request codes: action 3 sends code 6, while actions 4 and 5 send
        // 4 and 5. For example, tapping the bank row with open = 0 calls initDialog(3, ...),
        // confirming posts bindingBankNo with code 6, and a code 1 reply opens the page titled
        // 实名认证.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the switch, so the dialog closes even when the action matches
                // no case.
                hintDialog.dismiss();
                switch (action) {
                    case 2:
                        ActivityUtils.push(PersonalAct.this, LoginAct.class);
                        break;
                    case 3: //开户
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.lending.example/v1/bank/bindingBankNo", RequestMethod.POST);
                        request.add("token", SharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(PersonalAct.this, 6, request, objectListener, true, true);
                        break;
                    case 4: //绑卡
                        Request<JSONObject> request1 = NoHttp.createJsonObjectRequest("https://api.lending.example/v1/tender/bindingUserBankCard", RequestMethod.POST);
                        request1.add("token", SharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(PersonalAct.this, 4, request1, objectListener, true, true);
                        break;
                    case 5: //签约
                        Request<JSONObject> request2 = NoHttp.createJsonObjectRequest("https://api.lending.example/v1/tender/signBorrower", RequestMethod.POST);
                        request2.add("token", SharedInfo.getInstance().gettToken());
                        CallServer.getRequestInstance().add(PersonalAct.this, 5, request2, objectListener, true, true);
                        break;
                }
            }
        }, ensuere);
        // The cancel button only closes the dialog; its label comes from resources, while the
        // confirm label is the caller's ensuere argument.
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    /**
     * One listener serves every request in this activity, so a new request needs its own what code
     * and a matching case in onSucceed.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(final int what, final Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // optInt yields 0 when code is absent or not numeric, so such replies take the toast
            // branch with the server's str text, or an empty toast when str is missing too.
            if (jsonObject.optInt("code") == 1) {
                // A code 1 reply whose what has no case here gives no feedback.
                switch (what) {
                    case 4:
                        // optString returns an empty string when data is missing, and that empty
                        // value is still passed on as the url extra.
                        String url4 = jsonObject.optString("data");
                        Intent intent4 = new Intent();
                        intent4.putExtra("url", url4);
                        intent4.putExtra("type", "bindcard");
                        intent4.putExtra("title", "绑定银行卡");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class, intent4);
                        break;
                    case 5:
                        String url5 = jsonObject.optString("data");
                        Intent intent5 = new Intent();
                        intent5.putExtra("url", url5);
                        intent5.putExtra("type", "sign");
                        intent5.putExtra("title", "手续签约");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class, intent5);
                        break;
                    // Unlike the other cases, no type extra is set for the password-management
                    // page.
                    case 3:
                        String url3 = jsonObject.optString("data");
                        Intent intent3 = new Intent();
                        intent3.putExtra("url", url3);
                        intent3.putExtra("title", "存管密码管理");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class, intent3);
                        break;
                    case 6:
                        String url6 = jsonObject.optString("data");
                        Intent intent6 = new Intent();
                        intent6.putExtra("url", url6);
                        intent6.putExtra("type", "bindcard");
                        intent6.putExtra("title", "实名认证");
                        ActivityUtils.push(PersonalAct.this, WebViewHuiFuAct.class, intent6);
                        break;
                }
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
}
