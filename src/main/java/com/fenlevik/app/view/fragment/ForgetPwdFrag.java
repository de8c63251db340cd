/*
 * Drives a three-step reset of the transaction password: request an SMS code for the stored mobile
 * number, check the code the user types, then send the update. All three POST requests share one
 * listener, and the request's what value (0, 1 or 2) picks how its reply is handled. Step 0 runs
 * when the activity is created and again on each tap of the get-code button, and its parsed reply
 * in codeBean supplies the refnumber that the later two steps send. A successful step 1 swaps the
 * first panel for the second, and a successful step 2 shows a toast and closes the screen.
 */
package com.fenlevik.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.BankCodeBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.Countdown;
import com.fenlevik.app.view.viewholder.ForgetPwd_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * function: 忘记交易密码
 */

public class ForgetPwdFrag extends BasicFragment<ForgetPwd_frag> {

    /**
     * Parsed reply of the latest successful code request (what 0); null until one succeeds, and
     * each later success replaces it.
     */
    private BankCodeBean codeBean;
    /**
     * Mobile number read from the stored user info; shown in both panels and sent as telNo with
     * every code request.
     */
    private String phone;
    /**
     * Shared by all three requests. These endpoints report success as code 1, and any other code
     * toasts the text found under str.
     */
    private HttpListener<JSONObject> objectListener =new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject =response.get();
            Log.e("忘记交易密码",jsonObject.toString());
            Gson gson =new Gson();
            switch (what){
                case 0:
                    if (jsonObject.optInt("code")==1) {
                        codeBean=gson.fromJson(jsonObject.toString(),BankCodeBean.class);
                        // The 60-second countdown on the get-code button starts only after the
                        // server accepted the send, not on the tap itself.
                        new Countdown(getActivity(),viewHolder.forget_code_get,60,getString(R.string.unit_seconds),false);
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code")==1) {
                        // Code accepted: the code-entry panel is hidden and the new-password panel
                        // shown, the reverse of the state initView sets.
                        viewHolder.foeget_paypwd_one.setVisibility(View.GONE);
                        viewHolder.foeget_paypwd_two.setVisibility(View.VISIBLE);
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code")==1) {
                        AppTools.toast("修改成功");
                        // Password changed, so the screen is popped through ActivityUtils after
                        // the toast.
                        ActivityUtils.pop(getActivity());
                    }else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true,"忘记交易密码",null);
        // Read before initView, which shows it, and before callHttps, which sends it, so both see
        // the same number.
        phone= SharedInfo.getInstance().getUserInfoBean().getData().getMobile();
        initView();
        // The first code is requested as soon as the screen opens, without waiting for a tap on
        // the get-code button.
        callHttps();
    }

    private void callHttps(){
        Request<JSONObject> request =NoHttp.createJsonObjectRequest("https://api.app.example/v1/bank/applyformes", RequestMethod.POST);
        request.add("token",SharedInfo.getInstance().gettToken());
        request.add("telNo",phone);
        request.add("transcode","46709");
        // what 0 sends the reply to the code branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private void initView() {
        viewHolder.forget_paypwd_iphone.setText(phone);
        viewHolder.forget_code_iphone.setText(phone);
        // Starts on the code-entry panel; the second panel appears only after a successful step 1.
        viewHolder.foeget_paypwd_one.setVisibility(View.VISIBLE);
        viewHolder.foeget_paypwd_two.setVisibility(View.GONE);


        viewHolder.forget_code_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resends with the same parameters; a success replaces codeBean and starts a new
                // countdown.
                callHttps();
            }
        });

        viewHolder.forget_paypwd_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run before any request is built: an empty code is refused first, then a
                // missing code reply.
                if (TextUtils.isEmpty(viewHolder.foeget_paypwd_code.getText().toString())){
                    AppTools.toast("请输入验证码");
                    return;
                }
                // Without a code reply there is no refnumber to send.
                if (codeBean == null) {
                    AppTools.toast("请先获取验证码");
                    return;
                }
                Request<JSONObject> request =NoHttp.createJsonObjectRequest("https://api.app.example/v1/bank/checkmsgcode", RequestMethod.POST);
                request.add("token",SharedInfo.getInstance().gettToken());
                request.add("msgCode",viewHolder.foeget_paypwd_code.getText().toString());
                // refnumber comes from the step 0 response.
                request.add("refnumber",codeBean.getData().getRefnumber());
                // what 1 sends the reply to the branch that switches panels.
                CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
            }
        });

        viewHolder.forget_paypwd_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Request<JSONObject> request =NoHttp.createJsonObjectRequest("https://api.app.example/v1/bank/updatePassword", RequestMethod.POST);
                request.add("token",SharedInfo.getInstance().gettToken());
                request.add("password","");
                request.add("refnumber",codeBean.getData().getRefnumber());
                // what 2 sends the reply to the branch that toasts and closes the screen.
                CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
            }
        });
    }
}
