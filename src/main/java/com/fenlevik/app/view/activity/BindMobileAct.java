/*
 * Binds a mobile number, a verification code and a new password to the current login token,
 * optionally sending the wxId, head, username and sex extras the starting intent supplied. The
 * code button sends request 0 to fetch a code, and the register button sends request 1 to bind.
 * Both go through CallServer to the shared objectListener, which tells them apart by the what
 * value. A successful code request starts a 60-second countdown on the code button, and a
 * successful bind stores the returned user info in SharedInfo and SPUtil before pushing
 * MainActivity. The bind request is sent only while agreementDeclined is 0.
 */
package com.fenlevik.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.RUserInfoBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.SPUtil;
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.customview.CountDownTimerUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class BindMobileAct extends Activity {

    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.regist_et_code)
    EditText registEtCode;
    @BindView(R.id.regist_code)
    TextView registCode;
    @BindView(R.id.iv_phone2)
    ImageView ivPhone2;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.iv_phone3)
    ImageView ivPhone3;
    @BindView(R.id.login_et_password_again)
    EditText loginEtPasswordAgain;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    @BindView(R.id.service_intro)
    TextView serviceIntro;
    @BindView(R.id.xieyi_view)
    LinearLayout xieyiView;
    @BindView(R.id.login_tv_register)
    TextView loginTvRegister;
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.login_test_main)
    AutoLinearLayout loginTestMain;

    /**
     * Holds only 0 or 1, toggled by toggleAgreement. Submission is refused while it is 1.
     */
    private int agreementDeclined = 0;
    /**
     * getStringExtra replaces these defaults with null when an extra is absent. When
     * StringUtil.isEmpty(wxId) holds, none of the four profile values go into the bind request.
     */
    private String wxId = "";
    private String head = "";
    private String username = "";
    private int sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        ButterKnife.bind(this);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ActivityUtils.pop(BindMobileAct.this);
            }
        });
        if (getIntent() != null ){
            wxId = getIntent().getStringExtra("wxId");
            head = getIntent().getStringExtra("head");
            username = getIntent().getStringExtra("username");
            sex = getIntent().getIntExtra("sex",0);
        }
    }

    @OnClick({R.id.login_tv_register, R.id.regist_code, R.id.select_icon, R.id.service_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist_code:
                // Only the code button validates with AppTools.checkIphoneNumber; the bind path
                // below checks only that the number has 11 characters.
                String number = loginEtPhone.getText().toString().trim();
                if (!AppTools.checkIphoneNumber(number)) {
                    AppTools.toast("请输入正确的手机号");
                } else {
                    getCode();
                }
                break;
            case R.id.login_tv_register:
                String mobile = loginEtPhone.getText().toString().trim();
                String code = registEtCode.getText().toString().trim();
                String psw = loginEtPassword.getText().toString().trim();
                String pswAgain = loginEtPasswordAgain.getText().toString().trim();
                // Checks run in order and stop at the first failure, so one tap shows one toast;
                // an 11-character number with an empty code reports the missing code even if the
                // passwords also differ.
                if (mobile.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    AppTools.toast("请输入验证码");
                } else if (StringUtil.isEmpty(psw)) {
                    AppTools.toast("请输入密码");
                } else if (!psw.equals(pswAgain)) {
                    AppTools.toast("两次密码输入不一致");
                } else {
                    // agreementDeclined is 1 after an odd number of taps on select_icon, since it
                    // starts at 0.
                    if (agreementDeclined == 1) {
                        AppTools.toast("请确认同意注册协议");
                    } else {
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.lender.example/v1/user/bindingMobile", RequestMethod.POST);
                        request.add("token", SharedInfo.getInstance().gettToken());
                        request.add("mobile", mobile);
                        request.add("code", code);
                        request.add("password", psw);
                        // head, username and sex are added only together with wxId and depend on
                        // wxId alone, even if they are themselves empty.
                        if (!StringUtil.isEmpty(wxId)){
                            request.add("wxId", wxId);
                            request.add("head", head);
                            request.add("username", username);
                            request.add("sex", sex);
                        }
                        // what 1 tells objectListener to treat the reply as the bind result.
                        CallServer.getRequestInstance().add(BindMobileAct.this, 1, request, objectListener, true, true);
                    }
                }
                break;
            case R.id.select_icon:
                toggleAgreement();
                break;
            case R.id.service_intro:
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.lender.example/v1/index/html?title=xieyi");
                intent.putExtra("title", "注册协议");
                ActivityUtils.push(this, WebViewMarkAct.class, intent);
                break;
        }
    }

    /**
     * Flips between 0 and 1 and swaps the checkbox image to match; only these two values are ever
     * assigned, so one branch always runs.
     */
    private void toggleAgreement() {
        if (agreementDeclined == 0) {
            selectIcon.setImageResource(R.mipmap.moren2);
            agreementDeclined = 1;
        } else if (agreementDeclined == 1) {
            selectIcon.setImageResource(R.mipmap.moren1);
            agreementDeclined = 0;
        }
    }

    /**
     * Reads the number from the field again instead of taking it as a parameter, so it sends
     * whatever is typed at call time. what 0 routes the reply to the code branch.
     */
    public void getCode() {
        String mobile = loginEtPhone.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.lender.example/v1/login/phone_code", RequestMethod.POST);
        request.add("mobile", mobile);
        request.add("zyhPhoneType", "YOUR_PHONE_TYPE_KEY");
        CallServer.getRequestInstance().add(BindMobileAct.this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Both requests share this listener. what is 0 for the code request and 1 for the bind
            // request, and any other value falls through the switch untouched.
            SharedInfo sharedInfo = SharedInfo.getInstance();
            JSONObject resultJson = response.get();
            Gson gson = new Gson();
            Log.e("绑定手机号", resultJson.toString());
            switch (what) {
                case 0:
                    // A code of 1 means success for both requests; any other value shows the
                    // server's str message.
                    if (resultJson.optInt("code") == 1) {
                        try {
                            String str = resultJson.getString("str");
                            // Starts a 60000 ms timer that ticks every 1000 ms, tied to the code
                            // button, giving 60 one-second ticks.
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(registCode, 60000L, 1000L);
                            mCountDownTimerUtils.start();
                            AppTools.toast(str);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(resultJson.optString("str"));
                    }
                    break;
                case 1:
                    if (resultJson.optInt("code") == 1) {
                        AppTools.toast("登录成功");
                        // Parses the whole reply into RUserInfoBean and calls getData() at once,
                        // so a success reply must carry a data object whose real-name flag is then
                        // saved under the key bank.
                        RUserInfoBean userInfo = gson.fromJson(resultJson.toString(), RUserInfoBean.class);
                        SPUtil.putAndApply(BindMobileAct.this, "bank", userInfo.getData().getIsRealname());
                        sharedInfo.setUserInfoBean(userInfo);
                        ActivityUtils.push(BindMobileAct.this, MainActivity.class);
                    } else {
                        AppTools.toast(resultJson.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Either request's failure shows the same toast; what is not examined.
            AppTools.toast("网络异常");
        }
    };

}
