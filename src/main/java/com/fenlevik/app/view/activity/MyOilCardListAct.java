/*
 * Lists the signed-in user's fuel cards and handles adding, choosing and deleting them. Each
 * resume posts a user info request with token and uid, then rebuilds the recycler. The shared
 * listener parses the reply with Gson and refills the card list in place. Pull-to-refresh repeats
 * the fetch. When opened with extra "oid" equal to 1, tapping a card returns it as the activity
 * result; otherwise it opens the card detail screen. A confirmed delete posts a removal request,
 * and on success the list is fetched again. Both requests use objectListener, which tells them
 * apart by their what value, 0 or 1.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyPersonalInfo;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.lock.AppDialog;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.MyOidCardListAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyOilCardListAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    /**
     * Backing list given to every adapter built in initRecycler. Replies clear it and refill it in
     * place before notifying the adapter.
     */
    List<MyPersonalInfo.DataBean.FuelcardBean> oidLst = new ArrayList<>();
    private MyOidCardListAdapter adapter;

    private AppDialog hintDialog;
    /**
     * Stays empty when no stored user info exists, and is then sent as an empty string.
     */
    private String uid = "";
    /**
     * 1 selects picker mode in the item click handler; any other value, including the default 0,
     * opens details.
     */
    int oidType;

    /**
     * Passed as the last CallServer argument for list requests. The first pull-to-refresh sets it
     * to false and nothing sets it back, so later resumes also fetch with false.
     */
    boolean isLoading = true;//接口加载时时候显示加载动画

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil_card_list);
        ButterKnife.bind(this);
        titleName.setText("我的油卡");
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setImageResource(R.mipmap.tjiaotubiao);
        if (getIntent() != null) {
            // A missing "oid" extra falls back to 0, which means detail mode.
            oidType = getIntent().getIntExtra("oid", 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after adding a card, so the list is
        // reloaded and a new adapter is built over the same list each time.
        callhttp();
        initRecycler();
    }

    private void callhttp() {
        // uid is refreshed from stored user info on each call, so the delete request sends the uid
        // of the most recent fetch.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            uid = SharedInfo.getInstance().getUserInfoBean().getData().getUid();
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/user/user_info", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", uid);

        // what 0 routes the reply to the list branch of objectListener.
        CallServer.getRequestInstance().add(MyOilCardListAct.this, 0, request, objectListener, true, isLoading);

    }

    @OnClick({R.id.ic_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back://返回
                finish();
                break;
            case R.id.title_right_btn://添加油卡
                ActivityUtils.push(this, AddOilCardAct.class);
                break;

        }
    }

    private void initRecycler() {
        adapter = new MyOidCardListAdapter(MyOilCardListAct.this, oidLst);
        rcyview.setLayoutManager(new LinearLayoutManager(MyOilCardListAct.this));
        // Refresh is on and load more is off, which is why onLoadMore below does nothing.
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                callhttp();
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.setOnItemClickListener(new MyOidCardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Picker mode returns the card's name, number, picture URL, id and type to the
                // caller, then closes this screen.
                if(oidType==1) {//返回选中的油卡
                    Intent oidIntent = new Intent();
                    oidIntent.putExtra("name", oidLst.get(position).getName());
                    oidIntent.putExtra("num", oidLst.get(position).getCardno());
                    oidIntent.putExtra("imgUrl", oidLst.get(position).getPic());
                    // Concatenating with an empty string turns the id into a String extra,
                    // whatever its numeric type.
                    oidIntent.putExtra("oilId", oidLst.get(position).getId()+"");
                    oidIntent.putExtra("oilType", oidLst.get(position).getType());
                    setResult(RESULT_OK, oidIntent);
                    finish();
                }else {//跳转到油卡详情
                    Intent intent = new Intent();
                    // The whole card bean is passed, so it must be Serializable or Parcelable for
                    // putExtra to accept it.
                    intent.putExtra("oidlist", oidLst.get(position));
                    ActivityUtils.push(MyOilCardListAct.this, OilCardDetailAct.class, intent);
                }
            }
        });
        adapter.setDeleteListener(new MyOidCardListAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDeleteClick(int position) {
                // Tapping delete only opens a confirmation; the request is sent from the dialog's
                // confirm button.
                initDialog(position, "确认删除当前油卡吗？", "确定");
            }
        });

        rcyview.setAdapter(adapter);
    }

    //删除油卡Dialog
    private void initDialog(final int position, CharSequence hint, CharSequence ensuere) {
        // A new dialog is built on every delete tap and replaces the field, so the listeners below
        // refer to the latest dialog.
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));     //设置标题
        hintDialog.setDialogHint(hint);

        hintDialog.show();

        //设置确认按钮点击事件
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/user/del_fuelcard", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("uid", uid);
                // position is the one captured when the dialog opened, and the id is read from the
                // list at the moment of confirming.
                request.add("id", oidLst.get(position).getId());
                // what 1 routes the reply to the delete branch, and the last argument true is
                // passed unconditionally, unlike isLoading for list fetches.
                CallServer.getRequestInstance().add(MyOilCardListAct.this, 1, request, objectListener, true, true);
            }
        }, ensuere);


        //设置取消按钮点击事件
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        // Holds the last parsed list reply, and is overwritten by each successful list response.
        MyPersonalInfo info;

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("我的油卡", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://油卡列表
                    if (jsonObject.optInt("code") == 200) {
                        info = gson.fromJson(jsonObject.toString(), MyPersonalInfo.class);
                        // When data is null the old cards stay in the list, but the adapter is
                        // still notified and refreshing still ends.
                        if (info.getData() != null) {
                            oidLst.clear();
                            oidLst.addAll(info.getData().getFuelcard());
                        }
                        adapter.notifyDataSetChanged();
                        rcyview.completeRefresh();
                    } else {
                        // Refreshing must be ended on this path as well, or the pull-to-refresh
                        // spinner would keep running after an error code.
                        rcyview.completeRefresh();
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1://删除油卡
                    if (jsonObject.optInt("code") == 200) {
                        // A successful delete refetches the whole list with what 0 instead of
                        // removing the row locally. The server's message is shown whatever the
                        // code.
                        callhttp();

                    }
                    AppTools.toast(jsonObject.optString("message"));
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shared by the list and delete requests, so either failure ends the pull-to-refresh
            // animation and shows the exception's message.
            rcyview.completeRefresh();
            AppTools.toast(exception.getMessage());
        }
    };
}
