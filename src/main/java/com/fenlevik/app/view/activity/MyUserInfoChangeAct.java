/*
 * onCreate fills the action-bar title, the label and the edit field from the intent extras. The ok
 * button checks the trimmed text, then posts it with the token and uid. objectListener shows the
 * server's reply message; only on code 200 does it hand the text back with RESULT_OK and close the
 * screen. The close button just pops the screen without a result.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Edits one profile field, the nickname: the label comes from the "title" extra and the current
 * text from "value". ok saves it on the server and returns the new value as the "value" result.
 */
public class MyUserInfoChangeAct extends AppCompatActivity {

    @BindView(R.id.include_iv_left)
    ImageView includeIvLeft;
    @BindView(R.id.include_tv_cancel)
    TextView includeTvCancel;
    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.include_iv_btn)
    ImageView includeIvBtn;
    @BindView(R.id.include_ll_record)
    LinearLayout includeLlRecord;
    @BindView(R.id.include_tv_tab1)
    TextView includeTvTab1;
    @BindView(R.id.include_tv_tab2)
    TextView includeTvTab2;
    @BindView(R.id.include_ll_top)
    LinearLayout includeLlTop;
    @BindView(R.id.include_iv_right)
    ImageView includeIvRight;
    @BindView(R.id.actionbar_tv_right)
    TextView actionbarTvRight;
    @BindView(R.id.actionbar_ll_right)
    LinearLayout actionbarLlRight;
    @BindView(R.id.include_rl_bar)
    RelativeLayout includeRlBar;
    @BindView(R.id.input_type)
    TextView inputType;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.my_name_view)
    LinearLayout myNameView;
    @BindView(R.id.ok)
    Button ok;
    /**
     * Kept so onDestroy can release the bound views.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_info_change);
        bind = ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // A null or empty extra falls back to 昵称, which gives the title 修改昵称.
        if (TextUtils.isEmpty(title)) {
            title = "昵称";
        }
        actionbarTvTitle.setText("修改" + title);
        inputType.setText(title);
        // A missing "value" extra leaves the field empty, because TextView treats null text as
        // empty.
        edittext.setText(getIntent().getStringExtra("value"));
    }

    @OnClick({R.id.actionbar_ll_left, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ll_left:
                ActivityUtils.pop(this);
                break;
            case R.id.ok:
                // Trimmed, so input made only of spaces counts as empty.
                String value = edittext.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    // The prompt reuses the shown label, for example 请输入昵称, and the early return
                    // means no request is sent.
                    AppTools.toast("请输入" + inputType.getText());
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/user/edit_info", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                // Reads the uid from the stored user info, so a logged-in user is expected here.
                request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                // Sent under the nickname key, whatever label was shown.
                request.add("nickname", value);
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
            // The server's message is shown for every reply, whether it succeeded or not.
            AppTools.toast(jsonObject.optString("message"));
            if (jsonObject.optInt("code") == 200) {
                Intent intent = new Intent();
                // The text is read again from the field when the reply arrives and returned as
                // "value".
                intent.putExtra("value", edittext.getText().toString().trim());
                setResult(RESULT_OK, intent);
                // Finishing delivers the result to the starting activity; on any other code the
                // screen stays open for another try.
                finish();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures show the exception's message and keep the screen open.
            AppTools.toast(exception.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the views that ButterKnife.bind set in onCreate.
        bind.unbind();
    }
}
