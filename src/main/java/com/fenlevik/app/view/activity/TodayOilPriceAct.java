/*
 * Lists oil prices for one region chosen by the user. The region starts as the launching Intent's
 * "city" extra and is sent as the province field of a POST to the oil_city endpoint. A code-200
 * reply is parsed with Gson into TodayOildayBean, whose data list fills a vertical
 * SuperRecyclerView. Tapping the region label opens a one-column province picker; choosing an
 * entry trims its suffix, updates the label and repeats the request. Server errors and network
 * failures are shown as toasts.
 */
package com.fenlevik.app.view.activity;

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

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.JsonBean;
import com.fenlevik.app.bean.TodayOildayBean;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.CityAndGradeDataUtil;
import com.fenlevik.app.view.adapter.TodayOilPriceAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 今日油价
 */

public class TodayOilPriceAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.current_time)
    TextView current_time;
    @BindView(R.id.city)
    TextView current_city;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;
    List<TodayOildayBean.DataBean> mList = new ArrayList<>();
    private TodayOilPriceAdapter adapter;

    /**
     * Holds the value sent as province; the Intent extra overwrites it, and later picker choices
     * overwrite it again.
     */
    private String city = " ";
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_oil_price);
       ButterKnife.bind(this);
        titleName.setText("今日油价");
        if (getIntent()!=null){
            // getStringExtra returns null when the extra is absent, so city and the label would
            // then be null rather than the single space above.
            city = getIntent().getStringExtra("city");
            current_city.setText(city);
        }
        provinceList = (ArrayList<JsonBean>) CityAndGradeDataUtil.getProvinceList(this);
        // The request is sent before initRecycler runs, and onSucceed relies on adapter having
        // been created by then.
        callHttp();
        initRecycler();
    }

    private void callHttp(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilapp.example/v1/find/oil_city", RequestMethod.POST);
        request.add("province",city);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }
    private void initRecycler(){
        adapter = new TodayOilPriceAdapter(this,mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and load-more are both off, so the list changes only through callHttp
        // replies.
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setAdapter(adapter);
    }
    @OnClick({R.id.ic_back, R.id.city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.city:
                selectCity();
                break;
        }
    }

    private void selectCity() {
        //选择城市逻辑
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String select_city = provinceList.get(options1).getPickerViewText();

                city = select_city;
                // The label keeps the full name while city drops the suffix character. For
                // example, choosing 广东省 shows 广东省 but sends 广东, and 北京市 sends 北京.
                if (select_city.contains("省")) {
                    city = select_city.replace("省", "");
                }
                if (select_city.contains("市")) {
                    city = select_city.replace("市", "");
                }

                current_city.setText(select_city);
                callHttp();
            }
        })
                .setTitleText("")
                .setDividerColor(0xff000000)
                .setCancelColor(getResources().getColor(R.color.zhuti_org))
                .setSubmitColor(getResources().getColor(R.color.zhuti_org))
                .setTextColorCenter(0xff000000)
                .setContentTextSize(18)
                .build();
        // setPicker with only provinceList builds the single column that options1 refers to.
        pvOptions.setPicker(provinceList);
        pvOptions.show();
    }
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("今日油价", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        TodayOildayBean bean = gson.fromJson(jsonObject.toString(),TodayOildayBean.class);
                        // currentTimeMillis is divided by 1000 to give the seconds value that
                        // timestampTotime formats, e.g. 1700000000123 ms becomes 1700000000 s. The
                        // time shown is when the reply arrived, not a value from the server.
                        current_time.setText("更新时间："+ AppTools.timestampTotime(System.currentTimeMillis()/1000,"yyyy/MM/dd HH:mm"));
                        // The list is cleared and refilled in place, keeping the same object that
                        // was given to the adapter, and notifyDataSetChanged then redraws every
                        // row.
                        mList.clear();
                        mList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));

                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failed request, whatever its code, shows only the exception's message.
            AppTools.toast(exception.getMessage());

        }
    };
}
