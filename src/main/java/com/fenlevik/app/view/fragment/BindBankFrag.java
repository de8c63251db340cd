/*
 * Keeps the two picked codes in fields that start empty and changes them only through
 * onActivityResult, which routes by request code, stores the code and shows the name. The next
 * button checks both codes, then posts them with the token as request what 4. A reply with code 1
 * carries the custody page URL in data, which is pushed to WebViewHuiFuAct with type "bindcard".
 */
package com.fenlevik.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.activity.BindCardAccountTypeAct;
import com.fenlevik.app.view.activity.BindCardUserRoleAct;
import com.fenlevik.app.view.activity.WebViewHuiFuAct;
import com.fenlevik.app.view.viewholder.BindBank_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 绑定银行卡: the account type and the user role are picked on their own screens (each gets the
 * current picks as extras and returns them with its own added), then "下一步" asks for the
 * custody bind-card page and opens it.
 */
public class BindBankFrag extends BasicFragment<BindBank_frag> {
    /**
     * These request codes route picker results in onActivityResult. They only need to differ from
     * each other.
     */
    private static final int REQUEST_ACCOUNT_TYPE = 1;
    private static final int REQUEST_ROLE_TYPE = 2;

    /**
     * An empty string means nothing is chosen yet; the next button checks both fields for this.
     */
    private String accountType = "";
    private String roleType = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "绑定银行卡", null);
        viewHolder.account_type_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(picks(BindCardAccountTypeAct.class), REQUEST_ACCOUNT_TYPE);
            }
        });
        viewHolder.role_type_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(picks(BindCardUserRoleAct.class), REQUEST_ROLE_TYPE);
            }
        });
        viewHolder.next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account type is checked before the role, so the user sees one message at a
                // time.
                if (TextUtils.isEmpty(accountType)) {
                    AppTools.toast("请选择账户类型");
                    return;
                }
                if (TextUtils.isEmpty(roleType)) {
                    AppTools.toast("请选择用户角色");
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.lending.example/v1/tender/bindingUserBankCard", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("account_type", accountType);
                request.add("role_type", roleType);
                // The listener does not read what, so any successful reply is handled as the
                // bind-card page.
                CallServer.getRequestInstance().add(getActivity(), 4, request, objectListener, true, true);
            }
        });
    }

    /**
     * The extra keys are the same ones read back from the result in onActivityResult.
     */
    private Intent picks(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("account_type", accountType);
        intent.putExtra("role_type", roleType);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier pick and its label unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ACCOUNT_TYPE:
                // Only the code is kept for the request; the name is just shown.
                accountType = data.getStringExtra("account_type");
                viewHolder.account_type_txt.setText(data.getStringExtra("account_type_name"));
                break;
            case REQUEST_ROLE_TYPE:
                roleType = data.getStringExtra("role_type");
                viewHolder.role_type_txt.setText(data.getStringExtra("role_type_name"));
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
            if (jsonObject.optInt("code") == 1) {
                Intent intent = new Intent();
                // data is read as a string and handed on as the page URL.
                intent.putExtra("url", jsonObject.optString("data"));
                intent.putExtra("type", "bindcard");
                intent.putExtra("title", "绑定银行卡");
                ActivityUtils.push(getActivity(), WebViewHuiFuAct.class, intent);
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };
}
