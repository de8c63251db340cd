/*
 * Gathers a card company, a package and a shipping contact, checks them, and posts them as an
 * application. On success it opens the payment screen with the returned order number and price and
 * finishes itself. The package fields are filled only through onActivityResult, so confirm refuses
 * to send until a package has come back. The company choice is held in type and mirrored by
 * swapping the two check icons. The single request uses what 0 and one listener.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Applies for a new fuel card: the company (type 1 中国石化, 2 中国石油), a recharge package chosen
 * on OilCardPackageAct in its result mode (intentType 200), and where to send the card. The server
 * makes a card-pickup order of it, which PayAct then pays as an existing order.
 */
public class GetOilCardAct extends AppCompatActivity {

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
    @BindView(R.id.r1_zhongshihua)
    RelativeLayout r1Zhongshihua;
    @BindView(R.id.icon_shihua)
    ImageView iconShihua;
    @BindView(R.id.r2_zhongshiyou)
    RelativeLayout r2Zhongshiyou;
    @BindView(R.id.icon_shiyou)
    ImageView iconShiyou;
    @BindView(R.id.package_view)
    LinearLayout packageView;
    @BindView(R.id.package_txt)
    TextView packageTxt;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.address_edit)
    EditText addressEdit;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    /**
     * Starts at 1, which matches the 中国石化 row; only the two company rows change it, to 1 or 2.
     */
    int type = 1;
    /**
     * The package as OilCardPackageAct returns it; packageId stays null until one is chosen.
     */
    private String packageId;
    /**
     * These fields keep their defaults, 0 or null, until a package result arrives, and are then
     * sent as they are.
     */
    private double packageMoney;
    private String yuechongMoney;
    private int month;
    private String sale;
    private String coupon_id;
    /**
     * Both ids arrive with the package; which one is sent depends on the value of type at submit
     * time.
     */
    private int oil_item_id, zsy_oil_item_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_oil_card);
        ButterKnife.bind(this);
        titleName.setText("申请油卡");
    }

    @OnClick({R.id.ic_back, R.id.r1_zhongshihua, R.id.r2_zhongshiyou, R.id.package_view, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.r1_zhongshihua:
                type = 1;
                // The icons are set by hand, so they stay in step with type only because both are
                // set together here.
                iconShihua.setImageResource(R.mipmap.icon_check_true);
                iconShiyou.setImageResource(R.mipmap.ic_dot_unselect);
                break;
            case R.id.r2_zhongshiyou:
                type = 2;
                iconShiyou.setImageResource(R.mipmap.icon_check_true);
                iconShihua.setImageResource(R.mipmap.ic_dot_unselect);
                break;
            case R.id.package_view:
                Intent intent = new Intent();
                intent.setClass(this, OilCardPackageAct.class);
                intent.putExtra("intentType", 200);
                // Request code 100 is the one matched in onActivityResult; intentType 200 is the
                // extra the package screen receives.
                startActivityForResult(intent, 100);
                break;
            case R.id.confirm_btn:
                String name = nameEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();
                String address = addressEdit.getText().toString().trim();
                // Checks run in order, and only the first failure is shown as a toast.
                if (packageId == null) {
                    AppTools.toast("请选择油卡套餐");
                } else if (StringUtil.isEmpty(name)) {
                    AppTools.toast("请输入收货人姓名");
                } else if (phone.length() != 11) {
                    AppTools.toast("手机号格式不正确");
                } else if (StringUtil.isEmpty(address)) {
                    AppTools.toast("请输入收货地址");
                } else {
                    applyHttp(name, phone, address);
                }
                break;
        }
    }

    private void applyHttp(String name, String phone, String address) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/user/apply_fuelcard", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("type", type);
        request.add("name", name);
        request.add("phone", phone);
        request.add("address", address);
        request.add("package_id", packageId);
        // The price goes as the double's string form, so 1200.0 is sent as "1200.0".
        request.add("price", packageMoney + "");
        request.add("amount", yuechongMoney);
        request.add("total_periods", month);
        request.add("sale", sale);
        request.add("coupon_id", coupon_id);
        // Type 1 cards use oil_item_id, every other type zsy_oil_item_id.
        request.add("oil_item_id", type == 1 ? oil_item_id : zsy_oil_item_id);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or different result leaves any earlier package choice in place.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            packageId = data.getStringExtra("packageId");
            // Missing extras fall back to 0 for numbers and null for strings.
            packageMoney = data.getDoubleExtra("packageMoney", 0);
            yuechongMoney = data.getStringExtra("yuechongMoney");
            month = data.getIntExtra("month", 0);
            sale = data.getStringExtra("sale");
            coupon_id = data.getStringExtra("coupon_id");
            oil_item_id = data.getIntExtra("oil_item_id", 0);
            zsy_oil_item_id = data.getIntExtra("zsy_oil_item_id", 0);
            // For month 12 and yuechongMoney "100", the row reads "12个月套餐  月充100元".
            packageTxt.setText(month + "个月套餐  月充" + yuechongMoney + "元");
            moneyAll.setText("总计： ￥" + AppTools.scienceTurnNum(packageMoney));
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("申请油卡", jsonObject.toString());
            switch (what) {
                case 0:
                    // Only code 200 is read for data with orderno and price; any other code just
                    // shows the message.
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        Intent intent = new Intent();
                        intent.putExtra("orderno", data.optString("orderno"));
                        intent.putExtra("price", data.optString("price"));
                        ActivityUtils.push(GetOilCardAct.this, PayAct.class, intent);
                        // Finishing after the push takes this form off the back stack, so leaving
                        // the payment screen does not return to it.
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failures show the exception's message and leave the form filled in.
            AppTools.toast(exception.getMessage());
        }
    };
}
