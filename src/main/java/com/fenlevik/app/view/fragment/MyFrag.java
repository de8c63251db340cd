/*
 * Builds the "我的" tab on top of BasicFragment with its My_frag view holder: a header whose icon
 * opens NewsAct, plus rows that open a customer chat, web pages, feedback and confirm dialogs.
 * After the activity is created it wires the rows in initView and posts the saved token to the
 * read_new endpoint. objectListener then redraws the header with one of two icons, chosen by the
 * "row" count in the reply. Each resume also calls KFAPIs.visitorLogin.
 */
package com.fenlevik.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.appkefu.lib.interfaces.KFAPIs;
import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.BankCodeBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.lock.AppDialog;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.MyApplication;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.activity.LoginAct;
import com.fenlevik.app.view.activity.NewsAct;
import com.fenlevik.app.view.activity.WebViewMarkAct;
import com.fenlevik.app.view.activity.YiJianAct;
import com.fenlevik.app.view.viewholder.My_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;

import org.json.JSONObject;

public class MyFrag extends BasicFragment<My_frag> {

    private File file;
    private BankCodeBean bankCodeBean;
    private AppDialog hintDialog;
    public void onActivityCreated(Bundle bundle){
        super.onActivityCreated(bundle);
        // Draws the header with the plain message icon first, so the icon is already clickable
        // before the read_new reply can replace it.
        setHeader(false, "我的",R.mipmap.xinxizhongxin, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), NewsAct.class);
            }
        });
        initView();
        callHttps();
    }
    private void callHttps(){

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/Consult/read_new", RequestMethod.POST);
        //我的消息
        request.add("token", SharedInfo.getInstance().gettToken());
        // Request id 0 comes back as the what argument of objectListener, which does not check it.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);

    }

    /**
     * On code 1, a row value below 1 keeps the plain icon, and so does a missing field, since
     * optInt then gives 0. A value of 1 or more swaps in the dotted icon, e.g. row 3 shows the
     * dot. Any other code toasts the "str" field. The start and failure callbacks do nothing, so
     * after a failed request the header stays as onActivityCreated set it.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("首页", jsonObject.toString());
            Gson gson=new Gson();
            if (jsonObject.optInt("code")==1) {
               if(jsonObject.optInt("row")<1){
                   setHeader(false, "我的",R.mipmap.xinxizhongxin, new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           ActivityUtils.push(getActivity(), NewsAct.class);
                       }
                   });
               }else {
                   setHeader(false, "我的",R.mipmap.xiaoxi_dian, new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           ActivityUtils.push(getActivity(), NewsAct.class);
                       }
                   });
               }
            }else {
                AppTools.toast(jsonObject.optString("str"));
            }
        }
        @Override public void onStart(int what) { }
        @Override public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) { }
    };

    /**
     * Each call builds a new AppDialog and replaces the field. Confirm dismisses it, then type 1
     * only shows the "已清除" toast, type 2 opens LoginAct, and any other type just closes. Cancel
     * only dismisses.
     */
    private void initDialog(final int type, CharSequence hint, CharSequence ensureText){
        hintDialog=new AppDialog(getActivity(), R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                switch (type){
                    //清理缓存
                    case 1:
                        AppTools.toast("已清除");
                        break;
                    case 2:
                        ActivityUtils.push(getActivity(),LoginAct.class);
                        break;
                }
            }
        },ensureText);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        },getString(R.string.dialog_btn_cancel));
    }


    /**
     * Only the my_fuwu row checks login. With isLand set it opens the chat titled with the app
     * name; otherwise it shows dialog type 2, which leads to LoginAct.
     */
    private void initView() {
        viewHolder.my_fuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isLand) {
                    startkefu("",getString(R.string.app_name));
                } else
                    initDialog(2,"尚未登录,请登录","登录");
            }
        });
        viewHolder.my_wenti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The page address and title reach WebViewMarkAct as the "url" and "title" extras.
                intent.putExtra("url","https://api.service.example/v1/Consult/commonProblem");
                intent.putExtra("title","常见问题");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class,intent);
            }
        });
        viewHolder.my_huancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog(1,"点击将清除缓存,是否清除","清除");
            }
        });

        viewHolder.my_fangui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(),YiJianAct.class);
            }
        });
        viewHolder.my_guanyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("url","https://api.service.example/v1/index/html5/id/8");
                intent.putExtra("title","关于我们");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class,intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the visitor login is already requested before startkefu can be
        // reached from a click.
        KFAPIs.visitorLogin(getContext());
    }
    /**
     * Tags the chat with the stored user's mobile number, then opens it. url is passed straight to
     * startChat and is empty from the my_fuwu row. The method reads getUserInfoBean().getData(),
     * and its one caller reaches it only when isLand is set.
     */
    private void startkefu(String url,String name){
        KFAPIs.setTagNickname(SharedInfo.getInstance().getUserInfoBean().getData().getMobile(),getContext());
        KFAPIs.startChat(getContext(), "YOUR_KEFU_WORKGROUP", name, null, true, 100, "",url, true, false, null);
    }
}
