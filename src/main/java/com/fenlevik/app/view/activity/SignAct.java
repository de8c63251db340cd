/*
 * Daily sign-in screen. onCreate binds the views, keeping the Unbinder, sets the title and calls
 * callInfo. callInfo posts the stored token to the sign-info endpoint as request 0. Tapping
 * sign_btn posts the same token to the sign endpoint as request 1. The shared objectListener
 * switches on that number. For 0 it shows the points, the total days and the button label. For 1
 * it toasts the server's message and, on code 200, calls callInfo again so the screen shows the
 * new totals. onDestroy releases the bindings.
 */
package com.fenlevik.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlevik.app.R;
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
 * 每日签到: shows the user's points and today's state; signing in earns points once a day.
 * what 0 loads the state, what 1 signs in and then reloads the state.
 */
public class SignAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.current_integral)
    TextView currentIntegral;
    @BindView(R.id.sign_days)
    TextView signDays;
    @BindView(R.id.sign_btn)
    TextView signBtn;
    /**
     * Kept so that onDestroy can release the bindings; an Unbinder can be used only once.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        bind = ButterKnife.bind(this);
        titleName.setText("每日签到");
        callInfo();
    }

    private void callInfo() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/user/sign_info", RequestMethod.POST);
        // The token comes from the SharedInfo singleton at call time, so each reload sends the
        // current value.
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @OnClick({R.id.ic_back, R.id.sign_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.sign_btn:
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/user/sign", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                // Tag 1 sends this reply to the sign-in branch of objectListener instead of the
                // info branch.
                CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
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
            // The request tag tells the two replies apart; any other tag is ignored.
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // integral 120 is shown as "120分".
                        currentIntegral.setText(data.optInt("integral") + "分");
                        // days 7 is shown as "已累计签到7天".
                        signDays.setText("已累计签到" + data.optInt("days") + "天");
                        // 1 means today's sign-in is done.
                        if (data.optInt("is_sign") == 1) {
                            signBtn.setText("今日已签到");
                        } else {
                            // Every value other than 1, including a missing field (optInt returns
                            // 0), shows the sign-in label.
                            signBtn.setText("签到");
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // The server's message is toasted whether or not the sign-in succeeded, so the
                    // user sees the reason either way.
                    AppTools.toast(jsonObject.optString("message"));
                    if (jsonObject.optInt("code") == 200) {
                        // Success reloads the info, so the points, day count and button label come
                        // from the server and are not computed here.
                        callInfo();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Both requests share this path and show the exception's own message.
            AppTools.toast(exception.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate through the Unbinder kept there.
        bind.unbind();
    }
}
