/*
 * Registers an account with a phone number, an image captcha, an SMS code and a password typed
 * twice. The captcha image and the SMS-code request both send MyApplication.cookie, which ties the
 * image to the session the captcha is checked on. Tapping the code button validates the phone and
 * calls getCode (what 0); tapping register validates all fields and posts the registration (what
 * 1). Both replies go to objectListener, which starts the resend countdown or stores the new user
 * and opens MainActivity.
 */
package com.fenlevik.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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

import org.json.JSONObject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Sign-up with a login password, shown in RegisterAct: phone, image captcha, SMS code and the
 * password twice. The argument given to newInstance is the page's title.
 */
public class RegisterLoginPwdFrag extends SupportFragment {

    /**
     * Key of the argument that newInstance stores and onCreateView reads.
     */
    private static final String ARG_TITLE = "title";

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_pic)
    EditText loginEtPic;
    @BindView(R.id.register_pic)
    ImageView registerPic;
    @BindView(R.id.regist_et_code)
    EditText registEtCode;
    @BindView(R.id.regist_code)
    TextView registCode;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_et_password_again)
    EditText loginEtPasswordAgain;
    @BindView(R.id.login_tv_register)
    TextView loginTvRegister;

    private Unbinder unbinder;

    /**
     * Create this fragment through this factory rather than the constructor, because onCreateView
     * reads the title from the arguments set here.
     */
    public static RegisterLoginPwdFrag newInstance(String title) {
        RegisterLoginPwdFrag fragment = new RegisterLoginPwdFrag();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_login_pwd, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The same title is shown as the page header and as the register button's text.
        String title = getArguments().getString(ARG_TITLE);
        titleName.setText(title);
        loginTvRegister.setText(title);
        // Loads a first captcha as soon as the view exists.
        changeVerifyPic();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.register_pic, R.id.regist_code, R.id.login_tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_pic:
                changeVerifyPic();
                break;
            case R.id.regist_code:
                // The code button validates with AppTools.checkIphoneNumber, while the register
                // button below only checks for 11 characters.
                if (!AppTools.checkIphoneNumber(loginEtPhone.getText().toString().trim())) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                getCode();
                break;
            case R.id.login_tv_register:
                String mobile = loginEtPhone.getText().toString().trim();
                String code = registEtCode.getText().toString().trim();
                String psw = loginEtPassword.getText().toString().trim();
                String psw2 = loginEtPasswordAgain.getText().toString().trim();
                // The checks run in order and stop at the first failure, each with its own toast.
                // The SMS code and the passwords are checked only for being non-empty and for
                // matching.
                if (mobile.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    AppTools.toast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(psw)) {
                    AppTools.toast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(psw2)) {
                    AppTools.toast("请再次输入密码");
                    return;
                }
                // Compared after trimming, so passwords that differ only in leading or trailing
                // spaces count as equal and are sent trimmed.
                if (!psw.equals(psw2)) {
                    AppTools.toast("两次密码输入不一致");
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.lender.example/v1/login/register", RequestMethod.POST);
                request.add("phone", mobile);
                request.add("code", code);
                request.add("password", psw);
                // device_token is this device's JPush registration ID.
                request.add("device_token", JPushInterface.getRegistrationID(getActivity()));
                CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
                break;
        }
    }

    private void changeVerifyPic() {
        // Math.random in the query makes each URL distinct, and skipMemoryCache stops Glide from
        // reusing a cached image, so each call shows a new captcha. The Cookie header keeps the
        // captcha on the same session as the SMS request.
        GlideUrl url = new GlideUrl("https://api.lender.example/new_captcha.html?height=32&width=150&font_size=18&time=" + Math.random(),
                new LazyHeaders.Builder().addHeader("Cookie", MyApplication.cookie).build());
        GlideApp.with(this)
                .load(url)
                .skipMemoryCache(true)
                .into(registerPic);
    }

    private void getCode() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.lender.example/v1/login/phone_code", RequestMethod.POST);
        request.add("phone", loginEtPhone.getText().toString().trim());
        request.add("type", 1);
        request.add("captcha", loginEtPic.getText().toString().trim());
        // Sends the same cookie as the captcha image so the server can match the typed captcha to
        // that image.
        request.headers().add("cookie", MyApplication.cookie);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("注册", jsonObject.toString());
            switch (what) {
                case 0:
                    // A new captcha is loaded whatever the result, so another code request needs
                    // the new image's text.
                    changeVerifyPic();
                    if (jsonObject.optInt("code") == 200) {
                        // Only a 200 reply starts the countdown on the code button: 60 seconds,
                        // ticking each second. The message is shown in every case.
                        new CountDownTimerUtils(registCode, 60000, 1000).start();
                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast("注册成功");
                        // The whole reply is parsed into RUserInfoBean and stored in SharedInfo
                        // before MainActivity is pushed and this page is popped.
                        RUserInfoBean userInfoBean = new Gson().fromJson(jsonObject.toString(), RUserInfoBean.class);
                        SharedInfo.getInstance().setUserInfoBean(userInfoBean);
                        ActivityUtils.push(getActivity(), MainActivity.class);
                        ActivityUtils.pop(getActivity());
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Both requests show the same network-error toast and change nothing else, so the code
            // button and the captcha stay as they were.
            AppTools.toast("网络异常");
        }
    };
}
