/*
 * First step of changing or recovering the login password: the user's phone is checked with an SMS
 * code. A captcha image is loaded using the app's session cookie. The SMS code request (request
 * code 0) sends the phone, the typed captcha and the same cookie. The confirm button sends the
 * phone and SMS code for checking (request code 1). On success, ConfirmPwdActivity is opened with
 * the phone number and this screen closes. One listener handles both responses, switching on the
 * request code.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.fenlevik.app.GlideApp;
import com.fenlevik.app.R;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.MyApplication;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.customview.CountDownTimerUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePWDActivity extends AppCompatActivity {

    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.register_pic)
    ImageView registerPic;
    @BindView(R.id.login_et_pic)
    EditText loginEtPic;
    @BindView(R.id.login_et_code)
    EditText login_et_code;
    @BindView(R.id.message_code)
    TextView messageCode;
    @BindView(R.id.login_test_main)
    AutoLinearLayout loginTestMain;
    @BindView(R.id.include_iv_left)
    ImageView includeIvLeft;
    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);

        // Only 2 gives the change-password title; any other value, including -1 when the extra is
        // missing, shows the forgot-password title.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 2) {
            actionbarTvTitle.setText("更改登陆密码");
        } else {
            actionbarTvTitle.setText("忘记密码");
        }

        changeVerifyPic();

    }

    @OnClick({R.id.confirm_btn, R.id.register_pic, R.id.message_code,R.id.actionbar_ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ll_left:
                ActivityUtils.pop(this);
                break;
            case R.id.confirm_btn:
                String phone = loginEtPhone.getText().toString().trim();
                String vcode = login_et_code.getText().toString().trim();
                // Only the length of the trimmed text is checked. For example, "1380000000" (10
                // characters) is rejected, while any 11 characters pass.
                if (phone.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                // The captcha field is not checked here; only the phone and SMS code are sent.
                if (TextUtils.isEmpty(vcode)) {
                    AppTools.toast("请输入验证码");
                    return;
                }
                nextCallhttp();//检查手机号
                break;
            case R.id.register_pic:
                changeVerifyPic();
                break;
            case R.id.message_code:
                String phoneStr = loginEtPhone.getText().toString().trim();
                // The typed captcha is not checked before sending; an empty value is sent as is.
                if (phoneStr.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                } else {
                    getCode();
                }
                break;
        }
    }

    private void changeVerifyPic() {
        // Appending Math.random makes each URL different, so a new image is fetched each time
        // instead of one cached under the old URL. The Cookie header carries the same
        // MyApplication.cookie value that getCode later sends.
        GlideUrl imgurl = new GlideUrl("https://api.carquery.example/new_captcha.html?height=32&width=150&font_size=18&time=" + Math.random(),
                new LazyHeaders.Builder().addHeader("Cookie", MyApplication.cookie).build());
        GlideApp.with(this).
                load(imgurl).
                skipMemoryCache(true). //禁用内存缓存功能
                into(registerPic);
    }

    public void getCode() {
        String phone = loginEtPhone.getText().toString().trim();
        String pic = loginEtPic.getText().toString().trim();

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carquery.example/v1/login/phone_code", RequestMethod.POST);
        request.add("phone", phone);
        // The fixed type 3 is sent with every code request from this screen.
        request.add("type", 3);


        request.add("captcha", pic);
        request.add("zyhPhoneType", "PHONE_TYPE_KEY_PLACEHOLDER");
        request.headers().add("cookie", MyApplication.cookie);


        // Request code 0 makes the listener treat the response as the SMS code reply.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }


    private void nextCallhttp() {
        String phone = loginEtPhone.getText().toString().trim();
        String code = login_et_code.getText().toString().trim();

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carquery.example/v1/login/verify_phone", RequestMethod.POST);
        request.add("phone", phone);
        request.add("code", code);

        // Request code 1 makes the listener treat the response as the verification reply.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("绑定手机", jsonObject.toString());
            switch (what) {
                case 0://获取验证码
                    // The captcha is replaced after every code reply, success or not, so the next
                    // request needs the new captcha typed in.
                    changeVerifyPic();
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            String message = jsonObject.getString("message");
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(messageCode, 60000, 1000);//总共60秒，每间隔一秒执行一次onTick()方法
                            mCountDownTimerUtils.start();
                            AppTools.toast(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1://点击下一步，验证手机号
                    if (jsonObject.optInt("code") == 200) {

                        // The phone is read again from the field when the reply arrives, so an
                        // edit made while waiting is what gets passed on.
                        String phone = loginEtPhone.getText().toString().trim();
                        Intent intent = new Intent();
                        intent.putExtra("phone", phone);
                        ActivityUtils.push(ChangePWDActivity.this, ConfirmPwdActivity.class, intent);
                        // Closing this screen means going back from the next step skips
                        // verification.
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };
}
