/*
 * Search form for train, flight and coach tickets, where intentType 0, 1 and 2 choose the tab, the
 * title and the city list. onCreate shows today's date, selects the tab and fires two requests
 * through objectListener: what 0 stores item_id and what 1 fills cityList, which the city dialogs
 * read. Switching tabs clears both chosen cities, refreshes the labels through showType and
 * reloads cities for the new type. check_btn validates the cities and pushes the flight list or
 * the train list with cities, date and item_id; coach only shows a toast. my_order_view opens the
 * order list with order_type equal to intentType plus one.
 */
package com.fenlevik.app.view.activity.trainticket;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.TicketCityBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.activity.airlinetickets.CheckAllAirLineTicketsActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车票查询: intentType 0 火车票, 1 机票, 2 汽车票. From and to city, swap, date, search, and the
 * ticket orders of the chosen kind.
 */
public class TrainTicketSelectActivity extends AppCompatActivity {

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
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.start_city)
    TextView startCity;
    @BindView(R.id.exchange_btn)
    ImageView exchangeBtn;
    @BindView(R.id.end_city)
    TextView endCity;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.start_time2)
    TextView startTime2;
    @BindView(R.id.select_time_view)
    LinearLayout selectTimeView;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    @BindView(R.id.select_fe_view)
    LinearLayout selectFeView;
    @BindView(R.id.check_btn)
    TextView checkBtn;
    @BindView(R.id.my_order_view)
    RelativeLayout my_order_view;

    /**
     * Must be 0, 1 or 2, since it indexes the three tabs in initTablayout; it is also sent as
     * "type" when loading cities.
     */
    private int intentType = 0;
    /**
     * Filled by the what 0 reply; until it arrives, check_btn forwards the empty string.
     */
    private String item_id = "";
    /**
     * Names are shown and forwarded for every type, codes only for flights; an empty name means no
     * city is chosen.
     */
    private String startName = "", startCode = "", endName = "", endCode = "";
    //只看高铁动车
    private boolean onlyGaotie = false;
    /**
     * Replaced by each what 1 reply and empty until then, so the city dialog refuses to open.
     */
    private List<TicketCityBean.DataBean> cityList = new ArrayList<>();
    /**
     * Used for both the shown date and the "date" extra, as yyyy-MM-dd.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Starts at the current moment; the date picker changes year, month and day and keeps the time
     * of day.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Indexed by DAY_OF_WEEK minus 1 because Calendar counts Sunday as 1 to Saturday as 7;
     * Wednesday is 4, giving index 3 and "周三".
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_ticket_select);
        ButterKnife.bind(this);
        intentType = getIntent().getIntExtra("intentType", 0);
        // The date labels are set before any user input, so the form always shows a date.
        showDate();
        initTablayout();
        showType();
        getItemIdHttp();
        getCityHttp();
    }

    private void initTablayout() {
        // Tab order must match the intentType codes: 0 train, 1 flight, 2 coach.
        xtablayout.addTab(xtablayout.newTab().setText("火车票"));
        xtablayout.addTab(xtablayout.newTab().setText("机票"));
        xtablayout.addTab(xtablayout.newTab().setText("汽车票"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // The initial tab is selected before the listener is attached, so start-up does not clear
        // the cities or send a second city request.
        xtablayout.getTabAt(intentType).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                intentType = tab.getPosition();
                // 火车站和机场的城市不同，换类型时重新选择
                startName = startCode = endName = endCode = "";
                showType();
                // Until this reply arrives, cityList still holds the previous type's cities.
                getCityHttp();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void showType() {
        if (intentType == 1) {
            titleName.setText("机票");
        } else if (intentType == 2) {
            titleName.setText("汽车票");
        } else {
            titleName.setText("火车票");
        }
        // The high-speed-only toggle is shown only for trains; hiding it keeps onlyGaotie as it
        // was.
        selectFeView.setVisibility(intentType == 0 ? View.VISIBLE : View.GONE);
        // Empty names fall back to placeholder labels, so clearing the fields resets the display.
        startCity.setText(StringUtil.isEmpty(startName) ? "出发城市" : startName);
        endCity.setText(StringUtil.isEmpty(endName) ? "到达城市" : endName);
    }

    private void showDate() {
        startTime.setText(sdf.format(calendar.getTime()));
        startTime2.setText(WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    private void getItemIdHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticketapp.example/v1/fuli/train_items_list", RequestMethod.POST);
        // what 0 carries no parameters and routes the reply to the item_id branch.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, false);
    }

    private void getCityHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.ticketapp.example/v1/fuli/ticket_city_list", RequestMethod.POST);
        // The city list depends on type, so it is reloaded on each tab change.
        request.add("type", intentType);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("车票查询", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // On code 200 the id is read from data.itemId; a JSONException is only logged
                    // and item_id keeps its previous value.
                    if (jsonObject.optInt("code") == 200) {
                        try {
                            item_id = jsonObject.getJSONObject("data").optString("itemId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // A successful reply replaces the whole city list rather than adding to it.
                    if (jsonObject.optInt("code") == 200) {
                        TicketCityBean bean = gson.fromJson(jsonObject.toString(), TicketCityBean.class);
                        cityList.clear();
                        cityList.addAll(bean.getData());
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Failures only show a toast; cityList and item_id keep their previous values.
            AppTools.toast(exception.getMessage());
        }
    };

    /**
     * 选择城市; start true 为出发城市
     */
    private void showCityDialog(final boolean start) {
        // Blocks the dialog before any cities have loaded.
        if (cityList.size() == 0) {
            AppTools.toast("暂无可选城市");
            return;
        }
        // Names are built in cityList order, so the dialog index maps straight back to
        // cityList.get(which).
        String[] names = new String[cityList.size()];
        for (int i = 0; i < cityList.size(); i++) {
            names[i] = cityList.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle(start ? "选择出发城市" : "选择到达城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TicketCityBean.DataBean city = cityList.get(which);
                        if (start) {
                            startName = city.getName();
                            startCode = city.getCode();
                        } else {
                            endName = city.getName();
                            endCode = city.getCode();
                        }
                        // showType refreshes both city labels after a choice.
                        showType();
                    }
                }).show();
    }

    private void showDateDialog() {
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based like Calendar's, so it is passed through
                // unchanged.
                calendar.set(year, month, dayOfMonth);
                showDate();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // 过去的日期不可选
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    @OnClick({R.id.ic_back, R.id.start_city, R.id.exchange_btn, R.id.end_city, R.id.select_time_view, R.id.select_fe_view, R.id.check_btn, R.id.my_order_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.start_city:
                showCityDialog(true);
                break;
            case R.id.end_city:
                showCityDialog(false);
                break;
            case R.id.exchange_btn:
                // Names and codes swap together, so each code stays with its city; swapping with
                // an empty side moves the placeholder across.
                String name = startName;
                String code = startCode;
                startName = endName;
                startCode = endCode;
                endName = name;
                endCode = code;
                showType();
                break;
            case R.id.select_time_view:
                showDateDialog();
                break;
            case R.id.select_fe_view:
                // Flips the filter and its check icon; the value is sent only with train searches.
                onlyGaotie = !onlyGaotie;
                selectIcon.setImageResource(onlyGaotie ? R.drawable.travel_check_on : R.drawable.travel_check_off);
                break;
            case R.id.check_btn:
                // Cities are compared by name, not code; for example, picking the same city on
                // both sides is refused.
                if (StringUtil.isEmpty(startName)) {
                    AppTools.toast("请选择出发城市");
                    return;
                }
                if (StringUtil.isEmpty(endName)) {
                    AppTools.toast("请选择到达城市");
                    return;
                }
                if (startName.equals(endName)) {
                    AppTools.toast("出发城市和到达城市不能相同");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("start_addr", startName);
                intent.putExtra("end_addr", endName);
                // The date is formatted from calendar at tap time, so the last picker choice is
                // the one sent.
                intent.putExtra("date", sdf.format(calendar.getTime()));
                intent.putExtra("item_id", item_id);
                // Flights also get airport codes, trains get the gaotie flag, and coach stops at a
                // toast.
                if (intentType == 1) {
                    intent.putExtra("airStartCode", startCode);
                    intent.putExtra("airEndCode", endCode);
                    ActivityUtils.push(this, CheckAllAirLineTicketsActivity.class, intent);
                } else if (intentType == 0) {
                    intent.putExtra("gaotie", onlyGaotie);
                    ActivityUtils.push(this, TrainNumberListActivity.class, intent);
                } else {
                    AppTools.toast("汽车票暂未开通");
                }
                break;
            case R.id.my_order_view:
                // Title and order_type both follow intentType; flights (1) give "机票订单" and
                // order_type 2.
                Intent orderIntent = new Intent();
                if (intentType == 1) {
                    orderIntent.putExtra("title", "机票订单");
                } else if (intentType == 2) {
                    orderIntent.putExtra("title", "汽车票订单");
                } else {
                    orderIntent.putExtra("title", "火车票订单");
                }
                // order_type: 1 火车票, 2 机票, 3 汽车票
                orderIntent.putExtra("order_type", intentType + 1);
                ActivityUtils.push(this, TrainTicketsOrderListAct.class, orderIntent);
                break;
        }
    }
}
