/*
 * Shows a message summary screen with four categories. On creation it binds the views, sets the
 * title and posts one request to the message list endpoint. A 200 response fills the four summary
 * text views from the "data" object. Any other code shows the server's message. Tapping a category
 * row opens a detail screen, and the extra it passes tells that screen which category to show.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import org.json.JSONException;
import org.json.JSONObject;

public class MyMsgeAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;

    /**
     * Summary texts, filled only from a successful response; until then they keep whatever the
     * layout supplies.
     */
    @BindView(R.id.tz_content)
    TextView tzContent;
    @BindView(R.id.gg_content)
    TextView ggContent;
    @BindView(R.id.bz_content)
    TextView bzContent;
    @BindView(R.id.zx_content)
    TextView zxContent;


    /**
     * Clickable category rows. Their ids must match the ones listed in onViewClicked's annotation
     * for taps to reach it.
     */
    @BindView(R.id.tz_view)
    RelativeLayout tzView;
    @BindView(R.id.gg_view)
    RelativeLayout ggView;
    @BindView(R.id.bd_view)
    RelativeLayout bdView;
    @BindView(R.id.zx_view)
    RelativeLayout zxView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msge);
        // Binding has to happen before titleName is touched, since the bound fields are null until
        // then.
        ButterKnife.bind(this);
        titleName.setText("消息");


        // The summary is fetched only here, so returning to this screen from a detail page does
        // not reload it.
        callHttp();
    }

    private void callHttp() {
        // The request carries no parameters: no token or user id is added.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/find/message_list", RequestMethod.POST);
        // The what value 0 is ignored by the listener, because this screen sends only one kind of
        // request.
        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                Log.e("消息：", jsonObject.toString());
                // optInt yields 0 when "code" is absent, so a response without a code takes the
                // toast branch.
                if (jsonObject.optInt("code") == 200) {
                    try {
                        // getJSONObject throws when "data" is missing or not an object. The empty
                        // catch then leaves all four texts as they were. Inside data, optString
                        // turns a missing key into an empty string rather than failing.
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        tzContent.setText(dataJson.optString("message"));
                        ggContent.setText(dataJson.optString("msg"));
                        bzContent.setText(dataJson.optString("meiti"));
                        zxContent.setText(dataJson.optString("zixun"));


                    } catch (JSONException e) {
                    }
                } else {
                    AppTools.toast(jsonObject.optString("message"));
                }
            }

            // A failed request leaves the screen unchanged, with no message to the user.
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }
        }, true, false);
    }

    @OnClick({R.id.ic_back, R.id.tz_view, R.id.gg_view, R.id.bd_view, R.id.zx_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back://返回
                finish();
                break;

            // The first two rows open the same announcement screen and differ only in news_flag, 1
            // or 2. The last two open MessageActivity with class_id 1 or 2. The row with id
            // bd_view pairs with the text filled from "meiti".
            case R.id.tz_view://通知
                Intent tzIntent = new Intent();
                tzIntent.putExtra("news_flag", 1);
                ActivityUtils.push(MyMsgeAct.this, XitongGonggaoAct.class, tzIntent);
                break;
            case R.id.gg_view://系统
                Intent ggIntent = new Intent();
                ggIntent.putExtra("news_flag", 2);
                ActivityUtils.push(MyMsgeAct.this, XitongGonggaoAct.class, ggIntent);
                break;
            case R.id.bd_view://媒体
                Intent mdIntent = new Intent();
                mdIntent.putExtra("class_id", 1);
                ActivityUtils.push(MyMsgeAct.this, MessageActivity.class,mdIntent);
                break;
            case R.id.zx_view://资讯
                Intent zxIntent = new Intent();
                zxIntent.putExtra("class_id", 2);
                ActivityUtils.push(MyMsgeAct.this, MessageActivity.class,zxIntent);
                break;

        }
    }
}
