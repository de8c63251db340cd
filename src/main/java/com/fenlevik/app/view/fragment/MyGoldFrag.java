/*
 * Shows a grid of items that can be exchanged for the user's balance and performs the exchange.
 * callHttp posts the user's token under request code 0, and the reply fills myPointsBeanList,
 * which the grid's adapter reads, and sets the balance text. Tapping a grid item records its index
 * in current_position and marks it in the adapter. The exchange button posts the selected item's
 * type under request code 1; on success the fragment shows a dialog for that item, clears the list
 * and the selection, and calls callHttp again to reload the grid and balance.
 */
package com.fenlevik.app.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyGoldBean;
import com.fenlevik.app.framework.log.Log;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.JiaXiQuanExchangeAdapter;
import com.fenlevik.app.view.viewholder.MyGold_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyGoldFrag extends BasicFragment<MyGold_frag> {

    private int postion = -1;
    private SharedInfo sharedInfo;
    private MyGoldBean bean;
    private JiaXiQuanExchangeAdapter mAdapter;
    /**
     * Shared with mAdapter, so it is changed in place and followed by notifyDataSetChanged rather
     * than replaced.
     */
    private List<MyGoldBean.DataBean.ListBean> myPointsBeanList = new ArrayList<>();
    private int p = 1;
    private Dialog dialog;
    private TextView dialog_gold_text;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "兑换加息券", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Set before initView, whose callHttp reads the token from it.
        sharedInfo=SharedInfo.getInstance();
        initView();
        initEvent();
    }

    private void initEvent() {
        viewHolder.jifen_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    viewHolder.jifen_gridview.getAnimation();
                    mAdapter.setSelection(position);
                    mAdapter.notifyDataSetChanged();
                    // Index into myPointsBeanList; the exchange button reads it later, so it must
                    // point into the list the adapter currently shows.
                    current_position = position;
                }
            }
        );
        viewHolder.exchange_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means nothing is picked, as on first load and after each successful exchange.
                if (current_position == -1) {
                    AppTools.toast("请选择要兑换的加息券");
                } else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuelcard.example/v1/user/gold_conversion", RequestMethod.POST);
                    request.add("token", sharedInfo.gettToken());
                    request.add("type", myPointsBeanList.get(current_position).getType());
                    // Code 1 routes the reply to the exchange branch of objectListener.
                    CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);

                }

            }
        });
    }

    private void initView() {
        mAdapter = new JiaXiQuanExchangeAdapter(getActivity(), myPointsBeanList);
        viewHolder.jifen_gridview.setAdapter(mAdapter);
        callHttp();
        // Built once here and reused; each successful exchange only changes its text before
        // showing it.
        dialog = new Dialog(getContext(),R.style.selectorDialog);
        View dialogView = View.inflate(getContext(), R.layout.dialog_view2, null);
        dialog_gold_text = dialogView.findViewById(R.id.dialog_gold_text);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
    }

    int current_position = -1;

    /**
     * Appends to myPointsBeanList without clearing it, so each caller starts from an empty list:
     * the first load, and the reload after an exchange, which follows clear().
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuelcard.example/v1/user/rx_interest_list", RequestMethod.POST);
        request.add("token", sharedInfo.gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("兑换加息券", jsonObject.toString());
            Gson gson = new Gson();

            switch (what) {
                case 0:
                    // Code 1 is success; any other code shows the server's str message and leaves
                    // the list untouched.
                    if (jsonObject.optInt("code") == 1) {
                        bean = gson.fromJson(jsonObject.toString(), MyGoldBean.class);
                        viewHolder.my_gold.setText(bean.getData().getRx_gold());

                        if (bean.getData().getList().size() > 0) {

                            myPointsBeanList.addAll(bean.getData().getList());
                            mAdapter.notifyDataSetChanged();

                        }
                    } else
                        AppTools.toast(jsonObject.optString("str"));

                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        AppTools.toast("兑换成功");
                        if (current_position != -1) {
                            // Read before the clear below because it uses the selected item; an
                            // item with interest 0.5 shows "+0.5%" followed by the fixed suffix.
                            dialog_gold_text.setText("+" + myPointsBeanList.get(current_position).getInterest() + "%加息券");
                        }
                        dialog.show();
                        p = 1;
                        myPointsBeanList.clear();
                        // The cleared list holds no selection until one is picked again.
                        current_position = -1;
                        mAdapter.setSelection(-1);
                        mAdapter.notifyDataSetChanged();
                        // Reloads under code 0 to refill the grid and refresh the balance.
                        callHttp();
                    } else
                        AppTools.toast(jsonObject.optString("str"));
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
}
