/*
 * A tap on submit trims the typed text, stops with a prompt if nothing is left, and otherwise
 * posts it through callHttp. The shared listener shows the server's message on every reply,
 * whatever the code, but pops the screen only for 200. A rejected submission therefore stays open
 * with its text. A network failure only shows a toast, which also keeps the text for another try.
 */
package com.fenlevik.app.view.activity;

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
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * The feedback form: the text typed is sent with the user's token ("" when logged out); on
 * success the server's message shows and the form closes.
 */
public class YiJianAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.yijian_edit)
    EditText yijianEdit;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_jian);
        ButterKnife.bind(this);
        titleName.setText("意见反馈");
    }

    /**
     * Takes text that onViewClicked has already trimmed and checked as non-empty.
     */
    private void callHttp(String content) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/v1/user/feedback", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("content", content);
        // This is the only request here, sent with code 0, which the listener does not inspect.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("意见反馈", jsonObject.toString());
            // Shown before the code check, so a rejection message appears too while the form stays
            // open.
            AppTools.toast(jsonObject.optString("message"));
            if (jsonObject.optInt("code") == 200) {
                ActivityUtils.pop(YiJianAct.this);
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
        }
    };

    @OnClick({R.id.ic_back, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.submit_btn:
                // Trimming first makes input of only spaces or line breaks count as empty.
                String content = yijianEdit.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    AppTools.toast("请输入反馈内容");
                    // Returns without any request, keeping whatever was typed.
                    return;
                }
                callHttp(content);
                break;
        }
    }
}
