/*
 * Lists the trains between two stations on a date and lets the user pick a seat class to book.
 * onCreate reads the start and end station, date, item_id and the gaotie flag from the intent,
 * binds an adapter to the shared mList and calls callHttp once. The listener replaces mList's
 * contents on code 200 and toggles the empty view. Tapping a train opens a dialog of its seat
 * classes with prices and remaining counts; a class with tickets starts
 * TrainTicketReServerActivity with the train and the chosen seat index.
 */
package com.fenlevik.app.view.activity.trainticket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.TrainNumberListBean;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.TrainNumberListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 车次列表: the trains between two stations on a day; a train's seat opens the train booking.
 */
public class TrainNumberListActivity extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.train_date)
    TextView trainDate;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;

    /**
     * All four come from the intent and are sent unchanged as request parameters; item_id is also
     * copied onto the chosen train before booking.
     */
    private String start_addr, end_addr, date, item_id;
    /**
     * Sent as 1 or 0; it is false, so 0, when the extra is absent.
     */
    private boolean gaotie;
    /**
     * The adapter shares this list, which is cleared and refilled in place and never reassigned,
     * so the adapter always sees the current contents.
     */
    private List<TrainNumberListBean.DataBean> mList = new ArrayList<>();
    private TrainNumberListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_number_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        start_addr = intent.getStringExtra("start_addr");
        end_addr = intent.getStringExtra("end_addr");
        date = intent.getStringExtra("date");
        item_id = intent.getStringExtra("item_id");
        gaotie = intent.getBooleanExtra("gaotie", false);
        titleName.setText(start_addr + "-" + end_addr);
        trainDate.setText(date);

        mAdapter = new TrainNumberListAdapter(this, mList);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList directly because the adapter is built on that same
                // list.
                showSeatDialog(mList.get(position));
            }
        });
        // One request each time the screen opens; the list shows whatever that response returned.
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticketapp.example/v1/fuli/train_lines_list", RequestMethod.POST);
        request.add("start_addr", start_addr);
        request.add("end_addr", end_addr);
        request.add("date", date);
        request.add("item_id", item_id);
        request.add("gaotie", gaotie ? 1 : 0);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("车次列表", jsonObject.toString());
            if (jsonObject.optInt("code") == 200) {
                // Gson re-parses the whole JSON object into the bean, and getData() supplies the
                // trains.
                TrainNumberListBean bean = new Gson().fromJson(jsonObject.toString(), TrainNumberListBean.class);
                // Clearing and then adding keeps the adapter's list reference;
                // notifyDataSetChanged must follow, or the ListView keeps showing stale rows.
                mList.clear();
                mList.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
                // The empty-state panel shows only after a successful response with no trains. An
                // error code only toasts and leaves the previous list and panel as they were.
                llNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * 选择席别，有票的席别进入预定
     */
    private void showSeatDialog(final TrainNumberListBean.DataBean train) {
        // Each seat class becomes one dialog row, and the row index equals its index in seats. For
        // example, a class with price 100 and num 5 reads as its name, "￥100" and "余5张"; num 0 or
        // less shows "无票" instead.
        final List<TrainNumberListBean.DataBean.SeatBean> seats = train.getSeats();
        String[] items = new String[seats.size()];
        for (int i = 0; i < seats.size(); i++) {
            TrainNumberListBean.DataBean.SeatBean seat = seats.get(i);
            items[i] = seat.getSeatName() + "  ￥" + seat.getPrice() + "  " + (seat.getNum() > 0 ? "余" + seat.getNum() + "张" : "无票");
        }
        new AlertDialog.Builder(this)
                .setTitle(train.getTrainNo())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sold-out classes stay listed, but tapping one only shows a toast. The
                        // item list still dismisses the dialog on selection.
                        if (seats.get(which).getNum() <= 0) {
                            AppTools.toast("该席别已无票");
                            return;
                        }
                        // Changes the train object held in mList before it is put into the intent,
                        // so the booking screen receives this screen's item_id with it.
                        train.setItem_id(item_id);
                        Intent intent = new Intent(TrainNumberListActivity.this, TrainTicketReServerActivity.class);
                        intent.putExtra("trainInfo", train);
                        // An index into train.getSeats() that matches the dialog row chosen.
                        intent.putExtra("seatPosition", which);
                        startActivity(intent);
                    }
                }).show();
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }
}
