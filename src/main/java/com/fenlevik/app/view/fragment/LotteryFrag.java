/*
 * Shows the user's points and runs a points lottery. The first request (what 0) loads the current
 * points when the activity is created, and each tap on the draw button sends a draw request (what
 * 1). Both replies go to one listener, which refreshes the points text from the reply's data; for
 * a draw, it also shows the server's message as the result.
 */
package com.fenlevik.app.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.viewholder.Lottery_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 积分抽奖: each draw costs points and may win points back. what 0 loads the points, what 1 draws
 * and shows what was won.
 */
public class LotteryFrag extends BasicFragment<Lottery_frag> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "积分抽奖", null);
        // Each tap sends its own draw request, carrying only the stored token.
        viewHolder.draw_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/user/lottery", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
            }
        });
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/user/sign_info", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // A code other than 200 shows the message and leaves both texts unchanged.
            if (jsonObject.optInt("code") != 200) {
                AppTools.toast(jsonObject.optString("message"));
                return;
            }
            JSONObject data = jsonObject.optJSONObject("data");
            // Both replies carry the points in data.integral; for example, 120 is shown as
            // "当前积分：120".
            viewHolder.integral_txt.setText("当前积分：" + data.optInt("integral"));
            if (what == 1) {
                // For a draw, the reply's message is the text shown as the result.
                viewHolder.result_txt.setText(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };
}
