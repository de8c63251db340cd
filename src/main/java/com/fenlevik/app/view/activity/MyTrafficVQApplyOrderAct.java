/*
 * Shows one traffic violation passed in by the caller and lets the user apply to have it handled.
 * onCreate reads the violation from the intent, fills the text views and sums the amounts. The
 * apply button posts the violation id for the logged-in user. A code-200 reply opens PayAct with
 * the order number and price and closes this screen.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.CarInquiryDeailBean;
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
 * 违章办理: applies to have the violation given as "wzInfo" handled. The order it makes (fine plus
 * service fee) is then paid in PayAct.
 */
public class MyTrafficVQApplyOrderAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.wz_content)
    TextView wzContent;
    @BindView(R.id.wz_time)
    TextView wzTime;
    @BindView(R.id.wz_address)
    TextView wzAddress;
    @BindView(R.id.wz_money)
    TextView wzMoney;
    @BindView(R.id.wz_score)
    TextView wzScore;
    @BindView(R.id.wz_fee)
    TextView wzFee;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.apply_btn)
    TextView applyBtn;

    /**
     * Set once in onCreate, then read again by the apply click for the violation id.
     */
    private CarInquiryDeailBean.DataBean wzInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_apply_order);
        // Binds after setContentView; the returned Unbinder is not kept.
        ButterKnife.bind(this);
        titleName.setText("违章办理");
        // Cast back to the bean type, so the caller must put a Serializable of this type under
        // "wzInfo".
        wzInfo = (CarInquiryDeailBean.DataBean) getIntent().getSerializableExtra("wzInfo");
        // From here on wzInfo must be non-null. Money and fee must also be numeric strings,
        // because the total parses them with Double.parseDouble, which throws
        // NumberFormatException otherwise.
        wzContent.setText(wzInfo.getContent());
        wzTime.setText(wzInfo.getTime());
        wzAddress.setText(wzInfo.getAddress());
        wzMoney.setText("￥" + wzInfo.getMoney());
        wzScore.setText(wzInfo.getScore() + "分");
        wzFee.setText("￥" + wzInfo.getFee());
        // The order costs the fine plus the service fee, e.g. 200 and 30 give 230.
        moneyAll.setText("合计：￥" + AppTools.scienceTurnNum(Double.parseDouble(wzInfo.getMoney()) + Double.parseDouble(wzInfo.getFee())));
    }

    @OnClick({R.id.ic_back, R.id.apply_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.apply_btn:
                // Checks login before reading the uid, so a logged-out user only gets a toast and
                // no request is sent.
                if (SharedInfo.getInstance().getUserInfoBean() != null) {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.carquery.example/v1/order/wz_apply", RequestMethod.POST);
                    request.add("token", SharedInfo.getInstance().gettToken());
                    request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                    request.add("id", wzInfo.getId());
                    // Request code 0 is the value onSucceed switches on.
                    CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
                } else {
                    AppTools.toast("您尚未登录，请先登录");
                }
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
            Log.e("违章办理", jsonObject.toString());
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        // The order number and price are read from the data object as strings and
                        // passed on unchanged; optString gives an empty string for a missing key.
                        JSONObject data = jsonObject.optJSONObject("data");
                        Intent intent = new Intent();
                        intent.putExtra("orderno", data.optString("orderno"));
                        intent.putExtra("price", data.optString("price"));
                        ActivityUtils.push(MyTrafficVQApplyOrderAct.this, PayAct.class, intent);
                        // Finishing after the push removes this screen, so going back from PayAct
                        // does not return here.
                        finish();
                    } else {
                        // Any code other than 200 shows the server's message and keeps the screen
                        // open for another try.
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failure shows the same fixed network-error text, whatever the cause.
            AppTools.toast("网络异常");
        }
    };
}
