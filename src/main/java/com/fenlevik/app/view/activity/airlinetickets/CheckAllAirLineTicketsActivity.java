/*
 * Shows the flights between two airports on one day, fetched from the server, and lets the user
 * step the day back or forward, refresh by pulling down, or open one flight. The route codes,
 * display names, day and item id arrive as intent extras. The day is kept both as a yyyy-MM-dd
 * string sent to the server and as a Calendar used for stepping. Each fetch posts with request id
 * 0, and its success handler refills mList, which the item click handler indexes into.
 */
package com.fenlevik.app.view.activity.airlinetickets;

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
import com.fenlevik.app.bean.CheckAllAirLineListBean;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.library.PullToRefreshBase;
import com.fenlevik.app.utils.library.PullToRefreshListView;
import com.fenlevik.app.view.adapter.ChecAirLineTicketListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class CheckAllAirLineTicketsActivity extends AppCompatActivity {

    /**
     * Fields are package-visible because the binding class assigns them directly; they are null
     * until ButterKnife.bind runs and again after unbind.
     */
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.train_day_before)
    TextView trainDayBefore;
    @BindView(R.id.train_day_rili)
    TextView trainDayRili;
    @BindView(R.id.train_day_next)
    TextView trainDayNext;

    @BindView(R.id.listview)
    PullToRefreshListView listview;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private ChecAirLineTicketListAdapter mAdapter;


    /**
     * start_addr and end_addr hold display names for the title, while airStartCode and airEndCode
     * are what the server receives.
     */
    private String end_addr,start_addr,airStartCode,airEndCode, date,item_id;
    /**
     * The same pattern parses the incoming day and formats each stepped day, so stepped days are
     * shown and posted in the shape the incoming day is read from.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Calendar calendar;


    /**
     * Backing list for the rows: the success handler replaces its contents and the item click
     * reads from it.
     */
    List<CheckAllAirLineListBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_all_tickets);
        // Views must be bound before initView writes the title and the date label.
        ButterKnife.bind(this);
        initView();
        callHttp();
        initAdapter();
    }


    private void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            start_addr = intent.getStringExtra("start_addr");
            airStartCode= intent.getStringExtra("airStartCode");
            airEndCode=intent.getStringExtra("airEndCode");
            end_addr = intent.getStringExtra("end_addr");
            date = intent.getStringExtra("date");
            item_id=intent.getStringExtra("item_id");


            titleName.setText(start_addr + "-" + end_addr);
            trainDayRili.setText(date);
            calendar = Calendar.getInstance();
            Date dateT = null;
            // An unparsable day falls back to the current moment, so stepping starts from now
            // instead of failing.
            try {
                dateT = sdf.parse(date);
            } catch (ParseException e) {
                dateT = new Date();
            }
            calendar.setTime(dateT);
        }

    }


    private void initAdapter() {
        mAdapter = new ChecAirLineTicketListAdapter(this);
        listview.setAdapter(mAdapter);

        // Only pull-from-start is enabled, so the pull-up callback stays empty and pulling down
        // simply repeats the fetch for the current day.
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicked positions are shifted down by one: position 1 reads mList index 0, so
                // three flights are reached through positions 1 to 3.
                CheckAllAirLineListBean.DataBean flight = mList.get(position - 1);
                // The item id is copied onto the flight, so the detail screen gets it both inside
                // the bean and as its own extra.
                flight.setItem_id(item_id);
                Intent intent = new Intent(CheckAllAirLineTicketsActivity.this, AirLineCheCiDetailActivity.class);
               intent.putExtra("seatsList", flight);
                intent.putExtra("seatsDate", date);
                intent.putExtra("item_id",item_id);
                startActivity(intent);
            }
        });

    }


    private void callHttp() {
        // Posts the airport codes, not the display names, under the start_addr and end_addr keys,
        // together with the current day and item id.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.tickets.example/v1/fuli/air_lines_list", RequestMethod.POST);
        request.add("start_addr", airStartCode);
        request.add("end_addr", airEndCode);
        request.add("date", date);
        request.add("item_id",item_id);
        // Request id 0 is what routes the response to case 0 in the listener below.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();
            Log.e("查询所有飞机票", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Only code 200 replaces the list. Any other code shows the server's message;
                    // either ends the refresh.
                    if (jsonObject.optInt("code") == 200) {
                        listview.onRefreshComplete();

                        // Gson parses the whole response into the list bean, and its data array
                        // replaces the contents of mList instead of being appended to them.
                        CheckAllAirLineListBean ticketsBean = gson.fromJson(jsonObject.toString(), CheckAllAirLineListBean.class);
                        mList.clear();
                        mList.addAll(ticketsBean.getData());
                        // On an empty result the no-data layout is attached as the list's empty
                        // view.
                        if (ticketsBean.getData().size()>0){
                            mAdapter.setList(mList);
                        }else{
                            listview.setEmptyView(llNoData);
                        }
                        mAdapter.notifyDataSetChanged();


                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        listview.onRefreshComplete();


                    }

                    break;

                case 1:
                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));


                    }

                    break;


            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A transport failure shows the exception's message and still ends the refresh, so the
            // pull indicator stops.
            AppTools.toast(exception.getMessage());
            listview.onRefreshComplete();

        }
    };



    @OnClick({R.id.ic_back, R.id.train_day_before, R.id.train_day_rili, R.id.train_day_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.train_day_before:
                // Compares the shown day against now. A parsed day is midnight, so on today's date
                // it is already past and the step is refused; on tomorrow's date it is ahead, and
                // the step goes back to today.
                if (calendar.getTime().before(new Date())) {
                    AppTools.toast("过去的票无法获取");
                } else {
                    // Rows are cleared before the new fetch so the old day's flights are not shown
                    // under the new date.
                    mAdapter.clearData();
                    // Calendar.add rolls over month and year ends, and the result is formatted
                    // back into date so the label and the next request agree.
                    calendar.add(Calendar.DATE, -1);
                    date = sdf.format(calendar.getTime());
                    trainDayRili.setText(date);
                    callHttp();
                }
                break;

            case R.id.train_day_next:
                // Stepping forward has no upper limit; each tap moves one day and fetches again.
                mAdapter.clearData();
                calendar.add(Calendar.DATE, 1);
                date = sdf.format(calendar.getTime());
                trainDayRili.setText(date);
                callHttp();

                break;

            default:
                break;

        }
    }
}
