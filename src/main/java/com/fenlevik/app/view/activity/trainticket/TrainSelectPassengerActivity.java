/*
 * Shows the signed-in user's frequent contacts in a pull-to-refresh list and hands the ones picked
 * in the adapter back to the caller. onCreate sets the title, fetches the contacts and wires the
 * list. Every server reply lands in one shared listener, which tells requests apart by their what
 * code: 0 for the list fetch and 1 for a delete. A successful delete, a pull-down, or an OK result
 * from another screen each reload the list through callHttp. When no user info is stored, both
 * network methods open the login screen instead of sending a request.
 */
package com.fenlevik.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.TrainPassengerInfo;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.library.PullToRefreshBase;
import com.fenlevik.app.utils.library.PullToRefreshListView;
import com.fenlevik.app.view.activity.LoginAct;
import com.fenlevik.app.view.adapter.TrainSelectPassengerListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrainSelectPassengerActivity extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.select_passenger_add_view)
    RelativeLayout selectPassengerAddView;
    @BindView(R.id.select_passenger_listview)
    PullToRefreshListView listview;

    /**
     * Holds the contacts from the latest successful fetch. deleteContactHttp indexes it by adapter
     * position, so its order must match what the adapter shows.
     */
    private List<TrainPassengerInfo.DataBean> list = new ArrayList<>();
    TrainSelectPassengerListAdapter adapter = null;
    int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_select_passenger);
        // Must follow setContentView, because the bound views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        titleName.setText("选择乘客");

        if(getIntent()!=null) {
            // A type extra of 2 picks the second title; any other value, including the -1 default
            // when the extra is absent, keeps the first.
            if(getIntent().getIntExtra("type",-1)==2){
                titleName.setText("选择乘机人");
            }else{
                titleName.setText("选择乘客");
            }
        }
        callHttp();
        initAdapter();
    }

    private void callHttp() {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            // Every call asks for page 1 with a page size of 16, including refreshes and reloads
            // after a delete.
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.myapp.example/v1/user/top_contacts", RequestMethod.POST);
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("page", 1);
            request.add("page_size", 16);
            // The what code 0 routes the reply to the list-refresh branch of
            // objectListener.onSucceed.
            CallServer.getRequestInstance().add(this,0, request, objectListener, true, true);
        } else {
            ActivityUtils.push(this, LoginAct.class);
        }
    }

    private void initAdapter() {
        adapter = new TrainSelectPassengerListAdapter(this);

        // Only pull-from-start refresh is enabled, and it reloads the whole list; the pull-up
        // callback below is left empty.
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //设置刷新监听
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });


        adapter.setDeleteClickListener(new TrainSelectPassengerListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // The adapter reports a row position, which deleteContactHttp maps to a contact id
                // through list.
                deleteContactHttp(position);
            }
        });

        // The footer shows the account phone number and a button that opens the login screen to
        // switch accounts.
        View footView = LayoutInflater.from(this).inflate(R.layout.train_passager_footview, null);
        TextView my_phone = footView.findViewById(R.id.my_phone);
        TextView change_account_btn = footView.findViewById(R.id.change_account_btn);

        // Without stored user info the phone text is not set and keeps whatever the layout gives
        // it.
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            my_phone.setText("您的账号：" + SharedInfo.getInstance().getUserInfoBean().getData().getPhone());
        }
        change_account_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(TrainSelectPassengerActivity.this,LoginAct.class);
            }
        });
        // The footer is attached before setAdapter, because older ListView versions only accept
        // footers added before an adapter is set.
        listview.getRefreshableView().addFooterView(footView);
        listview.setAdapter(adapter);
    }

    private void deleteContactHttp(int position) {
        if (SharedInfo.getInstance().getUserInfoBean() != null) {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.myapp.example/v1/user/del_contacts", RequestMethod.POST);
            request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
            request.add("token", SharedInfo.getInstance().gettToken());
            // position indexes list, so a delete tapped on the third row sends the id of
            // list.get(2).
            request.add("id", list.get(position).getId());
            // The what code 1 routes the reply to the delete branch, which reloads the list on
            // success.
            CallServer.getRequestInstance().add(this,1, request, objectListener, true, true);
        } else {
            ActivityUtils.push(this, LoginAct.class);
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("常旅列表", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // A code of 200 means success. Both branches end the refresh indicator so the
                    // pull-down spinner does not stay visible.
                    if (jsonObject.optInt("code") == 200) {
                        listview.onRefreshComplete();
                        TrainPassengerInfo passengerInfo = gson.fromJson(jsonObject.toString(), TrainPassengerInfo.class);
                        // The list is cleared and refilled: if 5 contacts were shown and 3 come
                        // back, only those 3 remain.
                        list.clear();
                        list.addAll(passengerInfo.getData());
                        // setList is called only when data came back, while notifyDataSetChanged
                        // runs in every case so the view redraws.
                        if (passengerInfo.getData().size() > 0) {
                            adapter.setList(list);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        listview.onRefreshComplete();
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        // On a successful delete the full list is fetched again instead of
                        // removing the row locally.
                        callHttp();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Handles failures of both requests; ending the refresh is harmless when no pull was
            // in progress.
            AppTools.toast(exception.getMessage());
            listview.onRefreshComplete();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result triggers a reload whatever its requestCode, so a contact added on the edit
        // screen (request 102) appears.
        if (resultCode == RESULT_OK) {
            callHttp();
        }
    }

    @OnClick({R.id.ic_back, R.id.select_passenger_add_view, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.select_passenger_add_view:
                Intent intent = new Intent(this, TrainEditPassengerActivity.class);
                startActivityForResult(intent, 102);
                break;
            case R.id.confirm_btn:
                com.fenlevik.app.framework.log.Log.e("======", "selectList2: "+adapter.getSelectList().size() );
                Intent intent2 = new Intent(this, TrainTicketReServerActivity.class);
                // The cast assumes the list returned by getSelectList is Serializable. The caller
                // reads the selection from the passengerList extra of the RESULT_OK intent.
                intent2.putExtra("passengerList", (Serializable) adapter.getSelectList());
                setResult(RESULT_OK, intent2);
                finish();
                break;
        }
    }
}
