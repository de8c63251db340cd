/*
 * Shows one flight's details and cabin list from a flight record passed in the intent under
 * "seatsList", with the intent's "seatsDate" as the title. onCreate fills the header, sums the
 * adult airport and fuel taxes once into jijian_fee and lists the record's cabins. Tapping a cabin
 * that has seats left starts AirLineTicketReServerActivity with the whole record, the cabin's
 * position, its price and that fee string. The back button only finishes.
 */
package com.fenlevik.app.view.activity.airlinetickets;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.CheckAllAirLineListBean;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.AirLineSeatListAdapter;

import java.util.List;

/**
 * 航班详情: one flight's cabins and prices; a cabin opens the booking.
 */
public class AirLineCheCiDetailActivity extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.flight_name)
    TextView flightName;
    @BindView(R.id.dep_time)
    TextView depTime;
    @BindView(R.id.dep_city)
    TextView depCity;
    @BindView(R.id.arri_time)
    TextView arriTime;
    @BindView(R.id.arri_city)
    TextView arriCity;
    @BindView(R.id.jijian_txt)
    TextView jijianTxt;
    @BindView(R.id.seat_listview)
    ListView seatListview;

    /**
     * Set once in onCreate from the intent; the same object is forwarded to the booking screen
     * together with the chosen cabin's index.
     */
    private CheckAllAirLineListBean.DataBean dataBean;
    private String jijian_fee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airline_checi_detail);
        ButterKnife.bind(this);
        // Everything that follows in onCreate reads from this record, so the "seatsList" extra has
        // to be a CheckAllAirLineListBean.DataBean.
        dataBean = (CheckAllAirLineListBean.DataBean) getIntent().getSerializableExtra("seatsList");
        titleName.setText(getIntent().getStringExtra("seatsDate"));

        flightName.setText(dataBean.getFlightCompanyName() + dataBean.getFlightNo() + "  " + dataBean.getPlaneType() + "机型");
        depTime.setText(dataBean.getDepTime());
        depCity.setText(dataBean.getOrgCityName());
        arriTime.setText(dataBean.getArriTime());
        arriCity.setText(dataBean.getDstCityName());
        // 机建 + 燃油, per adult
        jijian_fee = String.valueOf(Double.parseDouble(dataBean.getAdultAirportTax()) + Double.parseDouble(dataBean.getAdultFuelTax()));
        // jijian_fee comes from String.valueOf(double), so taxes "50" and "0" give "50.0" and the
        // label reads ￥50.0. A tax that is null or not a number makes parseDouble throw, and
        // onCreate fails.
        jijianTxt.setText("机建燃油￥" + jijian_fee);

        // Final so the click listener can index into the same list the adapter shows; a list
        // position equals the cabin's index.
        final List<CheckAllAirLineListBean.DataBean.AirSeatsBean.AirSeatBean> seats = dataBean.getAirSeats().getAirSeat();
        seatListview.setAdapter(new AirLineSeatListAdapter(this, seats));
        seatListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckAllAirLineListBean.DataBean.AirSeatsBean.AirSeatBean seat = seats.get(position);
                // A cabin with a seat count of zero or less only shows a sold-out toast and stays
                // on this screen.
                if (seat.getSeatNum() <= 0) {
                    AppTools.toast("该舱位已售完");
                    return;
                }
                Intent intent = new Intent(AirLineCheCiDetailActivity.this, AirLineTicketReServerActivity.class);
                intent.putExtra("seatData", dataBean);
                // Passes the cabin's index in getAirSeats().getAirSeat() alongside the full
                // record, not the cabin object itself.
                intent.putExtra("position", position);
                intent.putExtra("seatPrice", seat.getParPrice());
                intent.putExtra("jijian_fee", jijian_fee);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        // Only the back button is bound to this method here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }
}
