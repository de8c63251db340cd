/*
 * Runs the phone-number registration screen: a picture captcha, an SMS code request, local form
 * checks, an agreement toggle and the final register request. Both network calls go through
 * CallServer with the shared objectListener, and the what code given to each request (0 for the
 * SMS code, 1 for registration) picks the branch that handles its reply in onSucceed. The session
 * cookie from MyApplication is attached to both the captcha image load and the SMS code request,
 * so both reach the server with the same cookie. A successful registration stores the parsed user
 * in SharedInfo, opens MainActivity and closes this screen.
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
import android.widget.Toast;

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
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.customview.CountDownTimerUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.socialize.utils.ContextUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistAct extends Activity {


    /**
     * Filled by ButterKnife.bind in onCreate; until then every bound view field is null.
     */
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_et_password_again)
    EditText loginEtPasswordAgain;
    @BindView(R.id.regist_et_code)
    EditText registEtCode;
    @BindView(R.id.regist_code)
    TextView registCode;
    @BindView(R.id.referrer_phone)
    EditText referrerPhone;
    @BindView(R.id.login_et_pic)
    EditText loginEtPic;
    @BindView(R.id.register_pic)
    ImageView registerPic;
    @BindView(R.id.referrer_veiw)
    AutoLinearLayout referrerVeiw;
    @BindView(R.id.login_test_main)
    AutoLinearLayout loginTestMain;
    @BindView(R.id.login_tv_register)
    TextView loginTvRegister;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    @BindView(R.id.service_intro)
    TextView serviceIntro;
    @BindView(R.id.xieyi_view)
    LinearLayout xieyiView;

    /**
     * 是否同意协议
     */
    private int agreementDeclined = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Binding must follow setContentView, because the views are found in the inflated layout,
        // and must come before the listener and captcha load below, which use bound fields.
        ButterKnife.bind(this);
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.pop(RegistAct.this);
            }
        });
        // Loads the first captcha so the image is there before the user asks for an SMS code.
        changeVerifyPic();
    }

    /**
     * 刷新图形验证码
     */
    private void changeVerifyPic() {
        // Math.random() in the time parameter makes each URL distinct, so Glide's cache, keyed on
        // the URL, cannot hand back an earlier image; skipMemoryCache also stops the in-memory
        // copy from being reused.
        GlideUrl captchaUrl =
                new GlideUrl("https://api.lender.example/new_captcha.html?height=32&width=150&font_size=18&time="+Math.random(),
                        new LazyHeaders.Builder().addHeader("Cookie", MyApplication.cookie).build());
        GlideApp.with(this)
                .load(captchaUrl)
                .skipMemoryCache(true)
                .into(registerPic);
    }

    /**
     * 获取短信验证码
     */
    public void getCode() {
        // Fields are read at call time; onViewClicked checks only the phone number before calling,
        // so an empty captcha field is sent as an empty string.
        String mobile = loginEtPhone.getText().toString().trim();
        String picCode = loginEtPic.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.lender.example/v1/login/phone_code", RequestMethod.POST);
        request.add("phone", mobile);
        request.add("type", 1);
        request.add("captcha", picCode);
        request.add("zyhPhoneType", "Android923okm");
        request.headers().add("cookie",MyApplication.cookie);
        // What code 0 routes the reply to the SMS-code branch of objectListener.onSucceed.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    //结果回调处理
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            SharedInfo sharedInfo = SharedInfo.getInstance();
            //请求成功
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            Log.e("注册", jsonObject.toString());
            // Both replies are read as a JSON object with an integer code and a message, and code
            // 200 means success for either request.
            switch (what) { //根据不同的请求标记使用不同的解析方式
                case 0:
                    // Runs on every reply to the SMS-code request, success or not, so the captcha
                    // the user just typed is replaced by a fresh one.
                    changeVerifyPic();
                    try {
                        if (jsonObject.optInt("code") == 200) {
                            // getString throws JSONException when message is absent, which skips
                            // the countdown and toast below; the catch only prints the trace.
                            String msg = jsonObject.getString("message");
                            // Counts 60000 ms down in 1000 ms steps on the registCode view, which
                            // gives 60 ticks.
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(registCode, 60000, 1000);
                            mCountDownTimerUtils.start();
                            AppTools.toast(msg);
                        } else {
                            // optString gives an empty string when message is absent, so the toast
                            // can be blank.
                            AppTools.toast(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        Toast.makeText(RegistAct.this, "注册成功", Toast.LENGTH_LONG).show();
                        // Gson maps the whole reply onto RUserInfoBean, and the bean is stored in
                        // the SharedInfo singleton before MainActivity opens.
                        RUserInfoBean userInfoBean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                        sharedInfo.setUserInfoBean(userInfoBean);
                        ActivityUtils.push(RegistAct.this, MainActivity.class);
                        // Finishing after the push keeps Back on MainActivity from returning to
                        // the filled-in form.
                        finish();
                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                default:
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            //请求失败
        }
    };

    @OnClick({R.id.login_btn, R.id.login_tv_register, R.id.regist_code, R.id.register_pic, R.id.select_icon, R.id.service_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // Opens the login screen without finishing this one, so Back comes back here.
                ActivityUtils.push(this, LoginAct.class);
                break;
            case R.id.login_tv_register: {
                // 验证数据并且注册
                String mobile = loginEtPhone.getText().toString().trim();
                String code = registEtCode.getText().toString().trim();
                String psw = loginEtPassword.getText().toString().trim();
                String psw2 = loginEtPasswordAgain.getText().toString().trim();
                String parent = referrerPhone.getText().toString().trim();
                if (mobile.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isEmpty(psw)) {
                    AppTools.toast("请输入密码");
                    return;
                }
                if (StringUtil.isEmpty(psw2)) {
                    AppTools.toast("请再次输入密码");
                    return;
                }
                // Both passwords were trimmed above, so "abc " and "abc" count as equal.
                if (!psw.equals(psw2)) {
                    AppTools.toast("两次密码输入不一致");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    AppTools.toast("请输入验证码");
                    return;
                }
                // Registration goes ahead only while agreementDeclined is 0. toggleAgreement flips
                // it between 0 and 1.
                if (agreementDeclined== 1) {
                    AppTools.toast("请确认同意注册协议");
                    return;
                }
                //获取渠道标识
                String market = AnalyticsConfig.getChannel(ContextUtil.getContext());
                //获取app版本
                AppTools.getVersion();
                //获取极光id
                String registrationId = JPushInterface.getRegistrationID(this);
                Log.e("JPush", "Registration_id: " + registrationId);
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.lender.example/v1/login/register", RequestMethod.POST);
                request.add("phone", mobile);
                request.add("code", code);
                request.add("password", psw);
                request.add("market", market);
                // The referrer phone is optional and is sent unchecked, possibly as an empty
                // string.
                request.add("parent", parent);
                request.add("device_token", registrationId);
                // What code 1 routes the reply to the registration branch of objectListener.
                CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                break;
            }
            case R.id.regist_code:
                String pNum = loginEtPhone.getText().toString().trim();
                // Uses AppTools.checkIphoneNumber, a different test from the plain length check in
                // the register branch.
                if (!AppTools.checkIphoneNumber(pNum)) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                getCode();
                break;
            case R.id.register_pic:
                // Tapping the image loads a fresh captcha.
                changeVerifyPic();
                break;
            case R.id.select_icon:
                toggleAgreement();
                break;
            case R.id.service_intro:
                // Passes the agreement page address and heading to WebViewMarkAct as the url and
                // title extras.
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.lender.example/v1/index/html5?id=8" );
                intent.putExtra("title", "用户注册协议");
                ActivityUtils.push(this, WebViewMarkAct.class, intent);
                break;
        }
    }

    /**
     * 选择/取消注册协议
     */
    private void toggleAgreement() {
        // agreementDeclined only ever holds 0 or 1. Each tap swaps the icon and the value together.
        if (agreementDeclined == 0) {
            // moren2 goes with value 1 and moren1 with value 0, so the icon shows which state the
            // register check will see.
            selectIcon.setImageResource(R.mipmap.moren2);
            agreementDeclined = 1;
        } else if (agreementDeclined == 1) {
            selectIcon.setImageResource(R.mipmap.moren1);
            agreementDeclined = 0;
        }
    }

}
