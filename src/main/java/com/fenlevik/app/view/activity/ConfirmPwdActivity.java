/*
 * Collects a new password twice and, when the two entries agree, posts it to the forget-password
 * endpoint with the phone number handed over by the launching screen. The click handler validates
 * the input and sends the request with request id 0. The shared listener then shows the server's
 * message and closes the screen only when the response code is 200, so on any other code the user
 * stays and can retry. Network failures show a fixed error toast and leave the form as it was.
 */
package com.fenlevik.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlevik.app.R;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Sets a new login password for the phone that ChangePWDActivity has just verified by SMS code.
 */
public class ConfirmPwdActivity extends AppCompatActivity {

    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_et_password_again)
    EditText loginEtPasswordAgain;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    /**
     * Read once in onCreate from the intent's "phone" extra and sent unchanged as the account key.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pwd);
        ButterKnife.bind(this);
        actionbarTvTitle.setText("设置新密码");
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.actionbar_ll_left, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ll_left:
                ActivityUtils.pop(this);
                break;
            case R.id.confirm_btn:
                // Both entries are trimmed before comparison, so " abc1 " and "abc1" count as
                // equal, and the trimmed text is what gets sent.
                String psw = loginEtPassword.getText().toString().trim();
                String psw2 = loginEtPasswordAgain.getText().toString().trim();
                // Checks run in order and stop at the first failure: an empty first entry, then an
                // empty second entry, then a mismatch.
                if (TextUtils.isEmpty(psw)) {
                    AppTools.toast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(psw2)) {
                    AppTools.toast("请再次输入密码");
                    return;
                }
                if (!psw.equals(psw2)) {
                    AppTools.toast("两次密码输入不一致");
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carquery.example/v1/login/forget_password", RequestMethod.POST);
                request.add("phone", phone);
                request.add("password", psw);
                request.add("repassword", psw2);
                // The 0 passed here is the what value that onSucceed switches on.
                CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("设置新密码", jsonObject.toString());
            switch (what) {
                case 0:
                    AppTools.toast(jsonObject.optString("message"));
                    // The server's message is shown whatever the code; only code 200 pops the
                    // screen.
                    if (jsonObject.optInt("code") == 200) {
                        ActivityUtils.pop(ConfirmPwdActivity.this);
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // The failure details are not shown; the user sees only this fixed text and can tap
            // confirm again.
            AppTools.toast("网络异常");
        }
    };
}
