/*
 * Shows a bonus-fund page whose single action button reflects whether the user has already claimed
 * it. onCreate binds the views and immediately posts the stored token to the have_experience
 * endpoint with request code 0. The shared objectListener then styles the button from that reply.
 * Tapping the button posts the same token to the experience endpoint with code 2, and for that
 * code the listener only toasts the server's "str" message. The what value passed to CallServer is
 * how the single listener tells the two replies apart.
 */
package com.fenlevik.app.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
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
 * 体验金页面
 */

public class TiYanJInPageAct extends Activity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.tobuy)
    TextView tobuy;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_yan_jin_page2);
        // The Unbinder is kept so onDestroy can release the bound views; binding must come before
        // the setText below, since titleName is null until then.
        unbinder = ButterKnife.bind(this);
        titleName.setText("体验金");
        callActHttp();

    }

    /**
     * Request code 0 here must match case 0 in objectListener.onSucceed, which sets the button
     * state.
     */
    private void callActHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilapp.example/v1/user/have_experience", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }

    @OnClick({R.id.ic_back, R.id.tobuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.tobuy:
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilapp.example/v1/user/experience", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                // Code 2 routes the reply to case 2 of the listener; the button state is not
                // changed here, only by a have_experience reply.
                CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
                break;
            default:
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
            Log.e("体验金", jsonObject.toString());
            switch (what) {
                case 0:
                    // Only code 1 changes the button; any other code leaves it as the layout drew
                    // it. org.json optString returns an empty string for a missing data key, so
                    // {"code":1} takes the else branch and disables the button, while
                    // {"code":1,"data":"0"} enables it.
                    if (jsonObject.optInt("code") == 1) {
                        if (jsonObject.optString("data").equals("0")) {
                            tobuy.setText("去领取");
                            tobuy.setBackground(getResources().getDrawable(R.drawable.rec_yellow_bg));
                            tobuy.setTextColor(getResources().getColor(R.color.zhuti_org));
                            tobuy.setEnabled(true);
                        } else {
                            tobuy.setText("您已领取");
                            tobuy.setBackground(getResources().getDrawable((R.drawable.btn_gre)));
                            tobuy.setTextColor(getResources().getColor(R.color.white));
                            tobuy.setEnabled(false);
                        }


                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 1) {
                        // Both branches show the same field, so success and failure differ only in
                        // the text the server sends.
                        AppTools.toast(jsonObject.optString("str"));
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

}
