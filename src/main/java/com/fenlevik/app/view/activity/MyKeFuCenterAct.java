/*
 * Shows customer-service contact details loaded from the server and acts on taps. onCreate binds
 * the views and posts the token plus the user's uid. On a reply with code 200, the listener fills
 * QQ, service hours, email, phone and the WeChat image, and keeps the WeChat id in weixin. Taps
 * then dial the shown phone number, copy the WeChat id, open YiJianAct or close the screen.
 */
package com.fenlevik.app.view.activity;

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

import com.fenlevik.app.GlideApp;
import com.fenlevik.app.R;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class MyKeFuCenterAct extends AppCompatActivity {
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.my_set_view)
    LinearLayout mySetView;
    @BindView(R.id.service_time)
    TextView serviceTime;
    @BindView(R.id.kefu_phone)
    TextView kefuPhone;
    @BindView(R.id.kefu_view)
    LinearLayout kefuView;
    @BindView(R.id.fankui_view)
    LinearLayout fankuiView;
    @BindView(R.id.weix_icon)
    ImageView weix_icon;
    @BindView(R.id.weixin_txt)
    TextView weixinTxt;
    @BindView(R.id.weixin_view)
    LinearLayout weixin_view;

    /**
     * Stays empty unless callhttp finds stored user info, so the request sends an empty uid when
     * none is saved.
     */
    private String  uid="";
    /**
     * Set only by a successful reply; while it is empty, tapping the WeChat row copies nothing.
     */
    private String weixin="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ke_fu_center);
        ButterKnife.bind(this);
        titleName.setText("客服中心");
        callhttp();
    }

    private void callhttp() {
        // getData is called only when the user info bean exists; without one, uid keeps its
        // current value.
        if(SharedInfo.getInstance().getUserInfoBean()!=null){
            uid=SharedInfo.getInstance().getUserInfoBean().getData().getUid();
        }
        Request<JSONObject> request= NoHttp.createJsonObjectRequest("https://api.app.example/v1/user/service", RequestMethod.POST);
        request.add("token",SharedInfo.getInstance().gettToken());
        request.add("uid",uid);
        CallServer.getRequestInstance().add(this,0,request,objectListener,true,true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("客服中心", jsonObject.toString());
            switch (what) {
                case 0://客服中心
                    // This endpoint reports success with 200, unlike the account screen's 1; any
                    // other code shows the message field as a toast.
                    if (jsonObject.optInt("code") == 200) {
                        try{
                            // getJSONObject throws if data is absent or not an object, and the
                            // catch then leaves every view as the layout set it; optString gives
                            // an empty string for a missing key, so a partial reply blanks those
                            // views instead of failing.
                            JSONObject data = jsonObject.getJSONObject("data");
                            qq.setText(data.optString("qq"));
                            serviceTime.setText(data.optString("service_time"));
                            email.setText(data.optString("email"));
                            kefuPhone.setText(data.optString("tel"));
                            weixin=data.optString("weixin");
                            // If the image cannot be loaded, Glide shows the kongbaiye mipmap in
                            // weix_icon.
                            GlideApp.with(MyKeFuCenterAct.this).load(data.optString("weixin_img")).error(R.mipmap.kongbaiye).into(weix_icon);
                        }catch (Exception e){

                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };

    @OnClick({R.id.ic_back, R.id.kefu_phone, R.id.fankui_view,R.id.weixin_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                // Back closes this activity directly with finish().
                finish();
                break;
            case R.id.kefu_phone:
                // The number is read back from the view, so nothing is dialled until a reply has
                // filled it with non-empty text.
                if(!StringUtil.isEmpty(kefuPhone.getText().toString())){
                    AppTools.callTel(this,kefuPhone.getText().toString());
                }
                break;
            case R.id.fankui_view:
                ActivityUtils.push(this, YiJianAct.class);
                break;
            case R.id.weixin_view:
                if(!StringUtil.isEmpty(weixin)){
                    AppTools.copy(this,weixin);
                }
                break;
        }
    }
}
