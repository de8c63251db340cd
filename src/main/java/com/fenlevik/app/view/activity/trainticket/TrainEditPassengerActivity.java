/*
 * Collects a passenger's name, phone and ID number, checks them locally and posts them to an
 * add-contacts endpoint. Save runs the three checks in order and stops at the first failure with a
 * toast. Only when all pass does addContactHttp build the request, or it opens login if no user
 * info is stored. The listener toasts the server's message and, on code 200, returns RESULT_OK to
 * the caller and closes.
 */
package com.fenlevik.app.view.activity.trainticket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.activity.LoginAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 添加乘客: name, phone and ID number of a frequent passenger; RESULT_OK once saved.
 */
public class TrainEditPassengerActivity extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_id_card)
    EditText editIdCard;
    @BindView(R.id.save_btn)
    TextView saveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_edit_passenger);
        ButterKnife.bind(this);
        titleName.setText("添加乘客");
    }

    /**
     * Reads uid and token from the SharedInfo singleton at call time; the three field values are
     * sent as typed, without trimming.
     */
    private void addContactHttp() {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.myapp.example/v1/user/add_contacts", RequestMethod.POST);
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("name", editName.getText().toString());
            request.add("phone", editPhone.getText().toString());
            request.add("id_card", editIdCard.getText().toString());
            // Queues the request with what = 0, the id handed back to each listener callback; the
            // listener ignores it because this screen sends only one kind of request.
            CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
        } else {
            // Without user info no request is made; the login screen opens and this screen is not
            // finished.
            ActivityUtils.push(this, LoginAct.class);
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Any code other than 200 still shows the message but leaves the screen open, so the
            // user can edit and save again.
            JSONObject jsonObject = response.get();
            Log.e("添加乘客", jsonObject.toString());
            AppTools.toast(jsonObject.optString("message"));
            if (jsonObject.optInt("code") == 200) {
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request shows the exception's message, and the screen stays open.
            AppTools.toast(exception.getMessage());
        }
    };

    @OnClick({R.id.ic_back, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.save_btn:
                if (StringUtil.isEmpty(editName.getText().toString())) {
                    AppTools.toast("请输入乘客姓名");
                    return;
                }
                // Only the length is checked: an 11-character phone such as "13800000000" passes
                // and a 10-character one stops here. The same applies to the 18-character ID
                // number below.
                if (editPhone.getText().toString().length() != 11) {
                    AppTools.toast("手机格式不正确");
                    return;
                }
                if (editIdCard.getText().toString().length() != 18) {
                    AppTools.toast("身份证号格式不正确");
                    return;
                }
                addContactHttp();
                break;
        }
    }
}
