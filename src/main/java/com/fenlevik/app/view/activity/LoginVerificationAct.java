/*
 * Runs a login screen that uses an SMS code and a picture captcha. The captcha image is loaded
 * with the session cookie. getCode sends the phone number and the typed captcha with that same
 * cookie, and a successful reply starts a countdown on the code button. login posts the phone, the
 * SMS code and the push registration ID. Both requests go through the single objectListener, which
 * tells them apart by the what value: 0 for login, 1 for the code request. A successful login
 * stores the parsed user info in SharedInfo, opens MainActivity and closes this screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.gson.Gson;
import com.fenlevik.app.GlideApp;
import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.RUserInfoBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.MyApplication;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.customview.CountDownTimerUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginVerificationAct extends Activity {

    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_pic)
    EditText loginEtPic;
    @BindView(R.id.register_pic)
    ImageView registerPic;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.regist_code)
    TextView registCode;
    @BindView(R.id.login_test_main)
    AutoLinearLayout loginTestMain;
    @BindView(R.id.regist_agreement_btn)
    TextView regist_agreement_btn;
    @BindView(R.id.login_tv_register)
    TextView loginTvRegister;
    @BindView(R.id.login_tv_login)
    TextView loginTvLogin;
    @BindView(R.id.login_forget_password)
    TextView loginForgetPassword;
    @BindView(R.id.login_code_btn)
    TextView login_code_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_verification);
        ButterKnife.bind(this);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(LoginVerificationAct.this);
            }
        });
        // Loads the first captcha as soon as the views are bound, so an image is showing before
        // the user can ask for an SMS code.
        changeVerifyPic();

    }

    private void login() {
        String phone = loginEtPhone.getText().toString().trim();
        String code = loginEtCode.getText().toString().trim();

        // The push registration ID is sent as device_token along with the login fields.
        String device_token = JPushInterface.getRegistrationID(this);
        Log.e("JPush", "Registration_id: " + device_token);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/login/login", RequestMethod.POST);
        request.add("phone", phone);
        // getCode also sends type 2, so both requests from this screen carry the same type value.
        request.add("type", 2);
        request.add("code", code);
        request.add("phone_type", 1);
        request.add("device_token", device_token);

        // what = 0 routes the reply to the login branch of objectListener's switch.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }

    /**
     * One handler covers every clickable view on the screen and dispatches on the view ID.
     */
    @OnClick({R.id.regist_code, R.id.regist_agreement_btn, R.id.register_pic, R.id.login_tv_register, R.id.login_forget_password, R.id.login_tv_login, R.id.login_code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist_code:
                String phones = loginEtPhone.getText().toString().trim();
                // Only the phone number is checked before a code is requested; the captcha field
                // is sent as typed, even when it is empty.
                if (!AppTools.checkIphoneNumber(phones)) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                getCode();
                break;
            case R.id.register_pic:
                changeVerifyPic();
                break;
            case R.id.regist_agreement_btn:

                Intent agreementIntent = new Intent();
                agreementIntent.putExtra("url", "https://api.service.example/v1/index/html5?id=8");
                agreementIntent.putExtra("title", "用户协议");
                ActivityUtils.push(this, WebViewMarkAct.class, agreementIntent);
                break;
            case R.id.login_code_btn:
                // Finishes this screen and returns to whichever activity is below it in the stack.
                finish();
                break;
            case R.id.login_tv_register:
                ActivityUtils.push(LoginVerificationAct.this, RegistAct.class);
                break;
            case R.id.login_forget_password:
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                ActivityUtils.push(LoginVerificationAct.this, ChangePWDActivity.class, intent);
                break;
            case R.id.login_tv_login:

                String phone = loginEtPhone.getText().toString().trim();
                String codes = loginEtCode.getText().toString().trim();
                // Login checks only the length, not the number format that the code request uses,
                // so any 11 characters pass; for example, a 10-digit number is rejected here.
                if (phone.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(codes)) {
                    AppTools.toast("请输入短信验证码");
                    return;
                }

                login();

                break;
        }
    }

    // Reloads the captcha image; the random parameter defeats caching
    private void changeVerifyPic() {

        GlideUrl url = new GlideUrl("https://api.service.example/new_captcha.html?height=32&width=150&font_size=18&time=" + Math.random(),
                new LazyHeaders.Builder()
                        .addHeader("Cookie", MyApplication.cookie)
                        .build());

        // Skipping Glide's memory cache means a refresh always fetches a fresh image instead of
        // showing a bitmap already held in memory.
        GlideApp.with(this)
                .load(url)
                .skipMemoryCache(true)
                .into(registerPic);
    }

    /**
     * Shared by login and getCode, and the what argument picks the branch; no other what values
     * are handled, so they fall through silently.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            SharedInfo sharedInfo = SharedInfo.getInstance();
            JSONObject userResponse = response.get();
            Gson gson = new Gson();
            Log.e("短信登录", userResponse.toString());
            switch (what) {
                case 0:
                    // optInt returns 0 when "code" is missing, so a reply without it is treated as
                    // a failure and its message, or an empty string, is shown.
                    if (userResponse.optInt("code") == 200) {
                        AppTools.toast("登录成功");
                        // The whole reply object is mapped onto RUserInfoBean, not just a nested
                        // data field.
                        RUserInfoBean userInfoBean = gson.fromJson(userResponse.toString(), RUserInfoBean.class);
                        sharedInfo.setUserInfoBean(userInfoBean);
                        ActivityUtils.push(LoginVerificationAct.this, MainActivity.class);
                        // Finishing after the push means Back from the main screen does not return
                        // to this login form.
                        finish();
                    } else {
                        AppTools.toast(userResponse.optString("message"));
                    }

                    break;

                case 1:
                    // The captcha is reloaded whether or not the code request succeeded, so the
                    // next attempt starts with a new image.
                    changeVerifyPic();
                    if (userResponse.optInt("code") == 200) {

                        try {
                            // getString throws when "message" is missing; the catch then skips
                            // both the countdown and the toast.
                            String msg = userResponse.getString("message");
                            // The countdown runs 60,000 ms in 1,000 ms steps, which gives 60 ticks
                            // on the code button.
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(registCode, 60000, 1000);
                            mCountDownTimerUtils.start();
                            AppTools.toast(msg);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(userResponse.optString("message"));
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure in either request shows the exception's message.
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * Sends the SMS code request as what = 1. The captcha must match the image loaded under the
     * same cookie.
     */
    public void getCode() {

        String phone = loginEtPhone.getText().toString().trim();
        String verifyCode = loginEtPic.getText().toString().trim();

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/login/phone_code", RequestMethod.POST);
        request.add("phone", phone);
        request.add("type", 2);
        request.add("captcha", verifyCode);
        request.add("zyhPhoneType", "YOUR_PHONE_TYPE_TOKEN");

        // The captcha is tied to the session cookie
        request.headers().add("cookie", MyApplication.cookie);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);

    }

}
