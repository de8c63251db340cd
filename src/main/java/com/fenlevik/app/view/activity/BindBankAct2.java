/*
 * Screen showing supported banks and their limits as an image, with a button that starts opening
 * the service. On creation it posts a request with code 0; the reply's data is an image address
 * loaded into bankLimitImg. The open button posts a token request with code 6; that reply's data
 * is a page address opened in WebViewHuiFuAct. Both replies go through objectListener, which
 * branches on the request code.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlevik.app.GlideApp;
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
 * 支持银行及限额
 */
public class BindBankAct2 extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.bank_limit_img)
    ImageView bankLimitImg;
    @BindView(R.id.open_btn)
    TextView openBtn;

    /**
     * Kept so onDestroy can release the view bindings.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_back_act2);
        bind = ButterKnife.bind(this);
        titleName.setText("支持银行");

        // Loading starts only after binding, because the reply writes into bankLimitImg.
        callhttp();
    }

    /**
     * Sends no parameters; the listener reads the image address from the reply's data field.
     */
    private void callhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard-app.example/v1/index/html5/id/10",
                RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @OnClick({R.id.ic_back,R.id.open_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.open_btn:
                //开通
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard-app.example/v1/bank/bindingBankNo",
                        RequestMethod.POST);
                request.add("token",SharedInfo.getInstance().gettToken());
                // Code 6 routes the reply to the branch that opens the web page.
                CallServer.getRequestInstance().add(this, 6, request, objectListener, true, true);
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
            Log.e("======","银行限额: "+jsonObject.toString());


            // Here success is code 1 and the error text comes from the str field. Both request
            // codes share this check, so a failure of either one shows that toast.
            if (jsonObject.optInt("code") == 1) {
                switch (what) {
                    case 0:
                        String img_url = jsonObject.optString("data");

                        // Glide shows the loading placeholder until the image arrives, and the
                        // load is tied to this activity's lifecycle.
                        GlideApp.with(BindBankAct2.this)
                                .load(img_url)
                                .placeholder(R.mipmap.loading2)
                                .into(bankLimitImg);
                        break;

                    case 6:
                        String url = jsonObject.optString("data");
                        Intent intentOpen = new Intent();
                        intentOpen.putExtra("url", url);
                        // The web screen receives the page address, the type tag "bindcard" and a
                        // title.
                        intentOpen.putExtra("type", "bindcard");
                        intentOpen.putExtra("title", "实名认证");
                        ActivityUtils.push(BindBankAct2.this, WebViewHuiFuAct.class, intentOpen);
                        break;
                }
            }else {
                AppTools.toast(jsonObject.optString("str"));
            }


        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the bound views and listeners; a second unbind
        // would throw.
        bind.unbind();
    }
}
