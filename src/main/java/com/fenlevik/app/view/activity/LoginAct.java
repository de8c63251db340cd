/*
 * Handles password login. onViewClicked either checks the entered phone and password and calls
 * login, or opens the verification-code login, registration or the password change screen. login
 * posts the phone, password, a phone_type of 1 and the JPush registration id, with request id 0.
 * objectListener handles only id 0. On code 200 it parses the reply into RUserInfoBean, stores it
 * in SharedInfo, opens MainActivity and closes this screen. On any other code it shows the
 * server's message.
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

import com.google.gson.Gson;
import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.RUserInfoBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Password login, opened wherever a logged-out user needs an account. It leads to the SMS-code
 * login, registration and the forgotten password.
 */
public class LoginAct extends Activity {

    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_tv_login)
    TextView loginTvLogin;
    @BindView(R.id.login_code_btn)
    TextView loginCodeBtn;
    @BindView(R.id.login_tv_register)
    TextView loginTvRegister;
    @BindView(R.id.login_forget_password)
    TextView loginForgetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ic_back, R.id.login_tv_login, R.id.login_code_btn, R.id.login_tv_register, R.id.login_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.login_tv_login:
                // Both values are trimmed, so spaces at either end are not counted toward the
                // length checks below.
                String phone = loginEtPhone.getText().toString().trim();
                String password = loginEtPassword.getText().toString().trim();
                // Only the length is checked, not the characters. For example, "13800000000"
                // passes, and "1380000000" (10 characters) is rejected.
                if (phone.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                // A password made only of spaces becomes empty after trimming and is rejected
                // here.
                if (TextUtils.isEmpty(password)) {
                    AppTools.toast("请输入密码");
                    return;
                }
                login(phone, password);
                break;
            case R.id.login_code_btn:
                ActivityUtils.push(this, LoginVerificationAct.class);
                break;
            case R.id.login_tv_register:
                ActivityUtils.push(this, RegistAct.class);
                break;
            case R.id.login_forget_password:
                Intent intent = new Intent();
                // On this path ChangePWDActivity gets the "type" extra set to 1.
                intent.putExtra("type", 1);
                ActivityUtils.push(this, ChangePWDActivity.class, intent);
                break;
        }
    }

    private void login(String phone, String password) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/login/login", RequestMethod.POST);
        request.add("phone", phone);
        request.add("password", password);
        // phone_type is always 1 on this request.
        request.add("phone_type", 1);
        // Sends the device's JPush registration id as device_token.
        request.add("device_token", JPushInterface.getRegistrationID(this));
        // what=0 is the value that onSucceed's case 0 matches.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("密码登录", jsonObject.toString());
            // Replies with any what other than 0 are ignored.
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast("登录成功");
                        RUserInfoBean userInfoBean = new Gson().fromJson(jsonObject.toString(), RUserInfoBean.class);
                        // The user info is stored before MainActivity is opened.
                        SharedInfo.getInstance().setUserInfoBean(userInfoBean);
                        ActivityUtils.push(LoginAct.this, MainActivity.class);
                        // Closes the login screen so that going back from MainActivity does not
                        // return here.
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failure shows the same generic message, and the exception is not shown.
            AppTools.toast("网络异常");
        }
    };
}
