/*
 * Screen where the user adds a fuel card: picks one of two card types, enters the card number
 * twice, the holder's name and an 11-digit phone number, and ticks the service agreement. A tap on
 * confirm runs the checks in onViewClicked, then initDialog shows the number for confirmation, and
 * only the dialog's confirm button calls addOidCardHttp, which posts the form. objectListener
 * handles the reply and closes the screen on success. The fields type and agree carry the chosen
 * card type and the agreement state from the click handler to the validation and the request.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.fenlevik.app.lock.AppDialog;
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

public class AddOilCardAct extends AppCompatActivity {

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

    /**
     * Dialog currently shown; initDialog replaces it with a new instance on each call, and both
     * dialog listeners dismiss whatever this field holds.
     */
    private AppDialog hintDialog;
    /**
     * Filled from the stored user info just before the request is built; empty until then.
     */
    private String uid = "";

    @BindView(R.id.icon_shihua)
    ImageView icon_shihua;
    @BindView(R.id.icon_shiyou)
    ImageView icon_shiyou;
    @BindView(R.id.r1_zhongshihua)
    RelativeLayout r1Zhongshihua;
    @BindView(R.id.r2_zhongshiyou)
    RelativeLayout r2Zhongshiyou;
    @BindView(R.id.oidcard_num_edit)
    EditText oidcardNumEdit;
    @BindView(R.id.oidcard_num_edit_confirm)
    EditText oidcardNumEditConfirm;
    @BindView(R.id.cardholder_edit)
    EditText cardholderEdit;
    @BindView(R.id.phone_num_edit)
    EditText phoneNumEdit;
    @BindView(R.id.icon_protocol_select)
    ImageView iconProtocolSelect;
    @BindView(R.id.protocol_view)
    LinearLayout protocolView;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.service_protocol)
    TextView service_protocol;

    /**
     * Card type sent as the "type" parameter: 1 after tapping the first option row, 2 after the
     * second; it starts at 1, so a request can go out without any row being tapped.
     */
    int type = 1;
    /**
     * 1 when the agreement is ticked, 0 otherwise; it starts at 0, so confirm is refused until the
     * agreement row has been tapped once.
     */
    private int agree;
    /**
     * Always the opposite of agree; it decides which way the next tap on the agreement row flips
     * the tick.
     */
    boolean protocolUnticked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_oil_card);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        titleName.setText("添加油卡");

    }


    /**
     * One handler for every clickable view bound by ButterKnife; it branches on the view id.
     */
    @OnClick({R.id.ic_back, R.id.r1_zhongshihua, R.id.r2_zhongshiyou, R.id.protocol_view,
            R.id.confirm_btn,R.id.service_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.r1_zhongshihua:
                // Selecting a row sets type and updates both rows' icons, so one shows the checked
                // image and the other the unselected dot.
                type = 1;
                icon_shiyou.setImageResource(R.mipmap.icon_check_true);
                icon_shihua.setImageResource(R.mipmap.ic_dot_unselect);
                break;
            case R.id.r2_zhongshiyou:
                type = 2;
                icon_shihua.setImageResource(R.mipmap.icon_check_true);
                icon_shiyou.setImageResource(R.mipmap.ic_dot_unselect);
                break;
            case R.id.protocol_view:
                // Each tap flips the tick: from unticked it shows the blue image and sets agree to
                // 1, from ticked the grey image and agree to 0.
                if (protocolUnticked) {
                    iconProtocolSelect.setImageResource(R.mipmap.xuanze_lan);
                    protocolUnticked = false;
                    agree = 1;
                } else {
                    iconProtocolSelect.setImageResource(R.mipmap.xuanze_hui);
                    protocolUnticked = true;
                    agree = 0;
                }
                break;
            case R.id.confirm_btn:
                // Values are trimmed, so input made only of spaces counts as empty.
                String oidcardNum = oidcardNumEdit.getText().toString().trim();
                String oidcardNum_confirm = oidcardNumEditConfirm.getText().toString().trim();
                String cardholder = cardholderEdit.getText().toString().trim();
                String phoneNum = phoneNumEdit.getText().toString().trim();
                // Checks run in this order and stop at the first failure with a single toast: an
                // empty phone is reported even if the card numbers differ, and a 10-character
                // phone with mismatched card numbers reports the phone format, not the mismatch.
                // The length check counts characters, not digits.
                if (StringUtil.isEmpty(oidcardNum)) {
                    AppTools.toast("请先输入油卡");
                } else if (StringUtil.isEmpty(oidcardNum_confirm)) {
                    AppTools.toast("请再次输入油卡");
                } else if (StringUtil.isEmpty(cardholder)) {
                    AppTools.toast("请输入持卡人姓名");
                } else if (StringUtil.isEmpty(phoneNum)) {
                    AppTools.toast("请输入持卡人手机号");
                }else if (phoneNum.length() != 11) {
                    AppTools.toast("手机号格式不正确");
                }else if (!oidcardNum.equals(oidcardNum_confirm)) {
                    AppTools.toast("两次油卡号码不一致");
                } else if (agree == 0) {
                    AppTools.toast("请先同意服务协议");
                } else {
                    // Passing 1 selects the add-card action for the dialog's confirm button; the
                    // card number appears on its own line under the prompt.
                    initDialog(1, "请确认您要添加的油卡卡号\n" + oidcardNum, "确认");
                }
                break;
            case R.id.service_protocol:
                // Opens the agreement page in the web view screen, passing its address and title
                // as extras.
                Intent intent2 = new Intent();
                intent2.putExtra("url", "https://api.oilcard-app.example/v1/index/html5?id=7");
                intent2.putExtra("title", "服务协议");
                ActivityUtils.push(AddOilCardAct.this, WebViewMarkAct.class, intent2);
                break;
        }
    }

    /**
     * Builds and shows a fresh confirm/cancel dialog titled with the app name. Both buttons
     * dismiss it; confirm then runs the action picked by type, where 1 is the only handled value
     * and any other value just closes the dialog. Inside this method the parameter type hides the
     * card-type field.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type) {
                    case 1://添加油卡
                        addOidCardHttp();
                        break;
                }
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    /**
     * Reads the inputs again when the dialog is confirmed instead of reusing the values checked
     * earlier. If no user info is stored the method does nothing and shows no message. The request
     * carries the token, uid, holder name, phone, card number and the card-type field, and is
     * queued with request code 0 so objectListener can recognise the reply.
     */
    private void addOidCardHttp() {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
            String oidcardNum = oidcardNumEdit.getText().toString().trim();
            String cardholder = cardholderEdit.getText().toString().trim();
            String phoneNum = phoneNumEdit.getText().toString().trim();
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard-app.example/v1/user/add_fuelcard",
                    RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("uid", uid);
            request.add("name", cardholder);
            request.add("phone", phoneNum);
            request.add("cardno", oidcardNum);
            request.add("type", type);
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        }
    }

    /**
     * Handles replies to requests queued from this screen; only request code 0 is acted on.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("添加油卡",jsonObject.toString());
            switch (what) {
                case 0:
                    // Code 200 means success: the server message is shown and the screen closes.
                    // Any other code shows the message and leaves the form filled in so the user
                    // can correct it and retry.
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast(jsonObject.optString("message"));
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }


        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request shows the exception's message as a toast.
            AppTools.toast(exception.getMessage());
        }
    };


}
