/*
 * Loads the signed-in user's address list into a pull-to-refresh list and uses one dialog form to
 * create or update an entry. Both requests carry the token and uid from SharedInfo and share one
 * listener. What 0 replaces the list contents; what 1 reports the save result and, on code 200,
 * closes the form and reloads the list. The dialog and its three inputs are rebuilt each time the
 * form opens, and saveAddress reads whichever set is current.
 */
package com.fenlevik.app.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.ConsigeeAddressBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.ConsigeeAddressAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 收货地址: lists the user's shipping addresses. "新增" in the title bar adds one and a row's
 * "编辑" edits it, both in the same form dialog. what 0 loads the list, what 1 saves.
 */
public class ConsigeeAddressListAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private Unbinder bind;
    private ConsigeeAddressAdapter adapter;
    /**
     * The adapter is given this same list instance, so the list is cleared and refilled in place
     * rather than replaced.
     */
    private List<ConsigeeAddressBean.DataBean> mList = new ArrayList<>();
    private Dialog editDialog;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    /**
     * Id of the address in the form: 0 for a new one.
     */
    private int editId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consigee_address_list);
        bind = ButterKnife.bind(this);
        titleName.setText("收货地址");
        // The title bar's right button is shown and relabelled so that it opens an empty form.
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("新增");
        adapter = new ConsigeeAddressAdapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh runs the same request as the first load; load-more is disabled.
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                callHttp();
            }

            @Override
            public void onLoadMore() {
            }
        });
        adapter.setOnItemEditListener(new ConsigeeAddressAdapter.OnItemEditListener() {
            @Override
            public void onItemEdit(int position) {
                // The adapter reports a position in mList, and the form is filled from that entry.
                showEditDialog(mList.get(position));
            }
        });
        rcyview.setAdapter(adapter);
        callHttp();
    }

    /**
     * Sent as what 0, so the reply replaces the contents of mList.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/user/address_list", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.finish_btn:
                showEditDialog(null);
                break;
        }
    }

    /**
     * Opens the form empty for a new address, or filled with the given one.
     */
    private void showEditDialog(ConsigeeAddressBean.DataBean item) {
        // A new Dialog and a newly inflated form replace the previous ones on each call, so the
        // edit fields always point at the dialog currently shown.
        editDialog = new Dialog(this, R.style.dialog_style);
        View inflate = View.inflate(this, R.layout.dialog_address_edit, null);
        nameEdit = inflate.findViewById(R.id.edit_address_name);
        phoneEdit = inflate.findViewById(R.id.edit_address_phone);
        addressEdit = inflate.findViewById(R.id.edit_address_detail);
        // Reset before filling, so opening a new form after an edit does not send the old id.
        editId = 0;
        if (item != null) {
            editId = item.getId();
            nameEdit.setText(item.getName());
            phoneEdit.setText(item.getPhone());
            addressEdit.setText(item.getAddress());
        }
        inflate.findViewById(R.id.edit_address_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
        editDialog.setContentView(inflate);
        editDialog.show();
    }

    private void saveAddress() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String address = addressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            AppTools.toast("请输入收货人姓名");
            return;
        }
        // Phone must be exactly 11 characters after trimming and nothing else is checked, so "138
        // 0013 8000" (13 characters) is refused and any 11 characters pass.
        if (phone.length() != 11) {
            AppTools.toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            AppTools.toast("请输入详细地址");
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.service.example/v1/user/address_save", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        // Sends the id captured when the form was opened.
        request.add("id", editId);
        request.add("name", name);
        request.add("phone", phone);
        request.add("address", address);
        // What 1 routes the reply to the save branch of the listener.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            switch (what) {
                case 0:
                    // The refresh indicator is stopped before the code is checked, so it also
                    // stops on error codes.
                    rcyview.completeRefresh();
                    if (jsonObject.optInt("code") == 200) {
                        // The whole response is parsed again with Gson into the bean to read its
                        // data list.
                        ConsigeeAddressBean bean = new Gson().fromJson(jsonObject.toString(), ConsigeeAddressBean.class);
                        mList.clear();
                        mList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                        // The empty-state view is shown exactly when the reloaded list has no
                        // entries.
                        llNoData.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    AppTools.toast(jsonObject.optString("message"));
                    if (jsonObject.optInt("code") == 200) {
                        // On success the form closes and the list is fetched again from the server
                        // rather than patched locally.
                        editDialog.dismiss();
                        callHttp();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Both requests fail into the same toast showing the exception's message.
            AppTools.toast(exception.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        bind.unbind();
    }
}
