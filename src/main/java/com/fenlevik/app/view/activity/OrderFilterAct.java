/*
 * Works as a filter screen that returns its choice to the caller: on confirm it joins the
 * question-type id and knowledge id into one comma list and sends it back as label together with
 * countId and levelId. The result is set with code 100 and the screen closes; the back button
 * closes without setting a result.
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
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.StringUtil;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class OrderFilterAct extends AppCompatActivity {

    /**
     * Read from the starting intent, with -1 when the extra is absent.
     */
    private int id;
    private String countId = "";
    private String levelId = "";
    String tiXinId = "";
    private String ids = "";
    private String knowledgeId = "";
    String url = "";


    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        actionbarTvTitle.setText("筛选");
        // Taken from the intent that opened this screen.
        id = getIntent().getIntExtra("id", -1);

    }


    @OnClick({R.id.actionbar_ll_left, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ll_left:
                ActivityUtils.pop(this);
                break;
            case R.id.confirm_btn:   // 确定
                // Only non-empty ids are joined: tiXinId 3 with knowledgeId 7 gives 3,7, one of
                // them alone gives just that id, and neither gives an empty string.
                if (StringUtil.isEmpty(tiXinId) && StringUtil.isEmpty(knowledgeId)) {
                    ids = "";
                } else if (StringUtil.isEmpty(tiXinId) && !StringUtil.isEmpty(knowledgeId)) {
                    ids = knowledgeId;
                } else if (!StringUtil.isEmpty(tiXinId) && StringUtil.isEmpty(knowledgeId)) {
                    ids = tiXinId;
                } else {
                    ids = tiXinId + "," + knowledgeId;
                }
                Log.e("====","ids: "+ids);
                Intent intent = new Intent();
                intent.putExtra("label", ids);
                intent.putExtra("countId", countId);
                intent.putExtra("levelId", levelId);
                // The result code is 100, not RESULT_OK, so the caller must check for that value.
                setResult(100, intent);
                finish();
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
            Log.e("错题标签", jsonObject.toString());
            switch (what) {
                case 0:
                    // Code 1 counts as success here; any other code shows the server's str
                    // message.
                    if (jsonObject.optInt("code") == 1) {

                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {

                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed request shows only a generic network toast.
            AppTools.toast("网络异常");
        }
    };


}
