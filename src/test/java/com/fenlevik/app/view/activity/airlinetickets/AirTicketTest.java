/*
 * Robolectric tests of air-ticket booking from search to payment, with each screen launched by
 * `TicketSteps.launch` from the intent the previous screen started. A fresh user is made before
 * each test, and its `token` is used to add contacts on the backend. The booking helper fills a
 * reservation screen with two passengers by answering its passenger request with a result built
 * from the backend's contact list. Prices are checked at each step, from the cabin price through
 * the price detail popup to the order total passed on to `PayAct`.
 */
package com.fenlevik.app.view.activity.airlinetickets;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.content.Ui;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.TicketSteps;
import com.fenlevik.app.bean.CheckAllAirLineListBean;
import com.fenlevik.app.bean.TrainPassengerInfo;
import com.fenlevik.app.view.activity.PayAct;
import com.fenlevik.app.view.activity.trainticket.TrainSelectPassengerActivity;
import com.fenlevik.app.view.activity.trainticket.TrainTickersOrderDetailActivity;
import com.fenlevik.app.view.activity.trainticket.TrainTicketSelectActivity;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;

import static com.fenlevik.app.TicketSteps.click;
import static com.fenlevik.app.TicketSteps.day;
import static com.fenlevik.app.TicketSteps.launch;
import static com.fenlevik.app.TicketSteps.pick;
import static com.fenlevik.app.TicketSteps.post;
import static com.fenlevik.app.TicketSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Air tickets: search, flights of a day, cabins, price detail, booking. */
@RunWith(RobolectricTestRunner.class)
public class AirTicketTest {

    private String token;

    @Before
    public void setUp() {
        // A new user for each test, so contacts added by one test never appear in another.
        token = TicketSteps.newUser().token;
    }

    @Test
    public void searchFlightsThenStepDays() {
        // `intentType` 1 opens the shared ticket search for flights, as the welfare tab's airline
        // button does.
        TrainTicketSelectActivity select = launch(TrainTicketSelectActivity.class, new Intent().putExtra("intentType", 1));
        pick(select, R.id.start_city, "北京");
        pick(select, R.id.end_city, "上海");
        click(select.findViewById(R.id.check_btn));
        Intent search = shadowOf(select).getNextStartedActivity();
        assertEquals(CheckAllAirLineTicketsActivity.class.getName(), search.getComponent().getClassName());
        // The picked city names reach the flight list as airport codes.
        assertEquals("PEK", search.getStringExtra("airStartCode"));
        assertEquals("SHA", search.getStringExtra("airEndCode"));

        CheckAllAirLineTicketsActivity list = launch(CheckAllAirLineTicketsActivity.class, search);
        ListView lv = list.listview.getRefreshableView();
        assertTrue(TestBackend.waitFor(() -> rows(lv) == 2));
        click(list.trainDayBefore);
        // Stepping back from today is refused with a toast.
        assertEquals("过去的票无法获取", ShadowToast.getTextOfLatestToast());

        click(list.trainDayNext);
        assertEquals(day(1), list.trainDayRili.getText().toString());
        assertTrue(TestBackend.waitFor(() -> rows(lv) == 2));
        // Adapter position 1 is the first flight, after the list's header; its date has moved with
        // the day label.
        assertEquals(day(1), ((CheckAllAirLineListBean.DataBean) lv.getAdapter().getItem(1)).getDate());
    }

    @Test
    public void openFlightThenPickCabin() {
        Intent search = new Intent().putExtra("start_addr", "北京").putExtra("end_addr", "上海")
                .putExtra("airStartCode", "PEK").putExtra("airEndCode", "SHA").putExtra("date", day(1)).putExtra("item_id", "7001");
        CheckAllAirLineTicketsActivity list = launch(CheckAllAirLineTicketsActivity.class, search);
        ListView lv = list.listview.getRefreshableView();
        assertTrue(TestBackend.waitFor(() -> rows(lv) == 2));
        // Position 2 is the second flight, which must be MU5102.
        lv.performItemClick(null, 2, 0);
        Intent flight = shadowOf(list).getNextStartedActivity();
        assertEquals("MU5102", ((CheckAllAirLineListBean.DataBean) flight.getSerializableExtra("seatsList")).getFlightNo());

        AirLineCheCiDetailActivity detail = launch(AirLineCheCiDetailActivity.class, flight);
        assertEquals(2, detail.seatListview.getAdapter().getCount());
        // Picking the second cabin passes its index, price and fee on to booking.
        detail.seatListview.performItemClick(null, 1, 1);
        Intent booking = shadowOf(detail).getNextStartedActivity();
        assertEquals(AirLineTicketReServerActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(1, booking.getIntExtra("position", -1));
        assertEquals("1760", booking.getStringExtra("seatPrice"));
        assertEquals("50.0", booking.getStringExtra("jijian_fee"));
    }

    /** Two passengers on the economy cabin of CZ3100 (680+50 tax+10 fuel... see the server). */
    private AirLineTicketReServerActivity bookingWithTwoPassengers() throws Exception {
        JSONObject reply = post("/v1/fuli/air_lines_list", "start_addr", "PEK", "end_addr", "CAN", "date", day(2), "item_id", "7001");
        CheckAllAirLineListBean.DataBean flight = new Gson().fromJson(reply.toString(), CheckAllAirLineListBean.class).getData().get(0);
        // The bean is given the item id of the search before it is passed in, which a list tap
        // would otherwise supply.
        flight.setItem_id("7001");
        Intent intent = new Intent().putExtra("seatData", flight).putExtra("position", 0)
                .putExtra("seatPrice", "1020").putExtra("jijian_fee", "60.0");
        AirLineTicketReServerActivity booking = launch(AirLineTicketReServerActivity.class, intent);

        click(booking.trainReserveAddUser);
        // Adding a passenger starts passenger selection for a result; this request is what
        // `receiveResult` answers below.
        ShadowActivity.IntentForResult forResult = shadowOf(booking).getNextStartedActivityForResult();
        assertEquals(TrainSelectPassengerActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // Robolectric keeps that intent among the started ones too: take it off, so that the
        // next started activity looked for after booking is the one booking starts.
        assertEquals(forResult.intent, shadowOf(booking).getNextStartedActivity());
        post("/v1/user/add_contacts", "token", token, "name", "张三", "phone", "13800000001", "id_card", "110101199001011234");
        post("/v1/user/add_contacts", "token", token, "name", "李四", "phone", "13800000002", "id_card", "110101199202022345");
        ArrayList<TrainPassengerInfo.DataBean> two = new ArrayList<>(new Gson().fromJson(
                post("/v1/user/top_contacts", "token", token, "page", 1, "page_size", 16).toString(), TrainPassengerInfo.class).getData());
        shadowOf(booking).receiveResult(forResult.intent, Activity.RESULT_OK, new Intent().putExtra("passengerList", (Serializable) two));
        return booking;
    }

    @Test
    public void priceDetailComesFromCabinAndPassengers() throws Exception {
        AirLineTicketReServerActivity booking = bookingWithTwoPassengers();
        assertEquals("预定总价(共2人)", booking.totalPeopleCount.getText().toString());
        // Two passengers at 1020 each: 2 × 1020 = 2040.0.
        assertEquals("￥2040.0", booking.moneyAll.getText().toString());

        click(booking.price_detail);
        TextView ticket = booking.pop.getContentView().findViewById(R.id.airline_ticket_price);
        TextView build = booking.pop.getContentView().findViewById(R.id.airline_bulid_price);
        TextView oil = booking.pop.getContentView().findViewById(R.id.airline_oil_price);
        assertEquals("￥2040.0", ticket.getText().toString());
        // Airport fees are 2 × 50 = 100.0 and fuel 2 × 10 = 20.0, one share per passenger.
        assertEquals("￥100.0", build.getText().toString());
        assertEquals("￥20.0", oil.getText().toString());

        ListView passengers = booking.trainReserveListview;
        // Removing a passenger recomputes the header: one person, 1020.0.
        click(passengers.getAdapter().getView(0, null, passengers).findViewById(R.id.delete_btn));
        assertEquals("预定总价(共1人)", booking.totalPeopleCount.getText().toString());
        assertEquals("￥1020.0", booking.moneyAll.getText().toString());
    }

    /** A reload that fails ends its refresh; one that finds no flights empties the list. */
    @Test
    public void reloadFailsThenFindsNoFlights() throws Exception {
        Intent search = new Intent().putExtra("airStartCode", "PEK").putExtra("airEndCode", "SHA").putExtra("date", day(1));
        CheckAllAirLineTicketsActivity list = launch(CheckAllAirLineTicketsActivity.class, search);
        ListView lv = list.listview.getRefreshableView();
        assertTrue(TestBackend.waitFor(() -> rows(lv) == 2));
        // The toast count starts at zero, so the one failure toast can be counted exactly.
        ShadowToast.reset();
        try {
            TestBackend.setOnline(false);
            Ui.pullDown(list.listview);
            // A failed pull-down refresh shows exactly one toast and ends the refresh.
            assertTrue(TestBackend.waitFor(() -> ShadowToast.shownToastCount() == 1));
        } finally {
            TestBackend.setOnline(true);
        }
        try {
            TestBackend.server().travel.setGrounded(true);
            Ui.pullDown(list.listview);
            // With no flights the list holds only its header views.
            assertTrue(TestBackend.waitFor(() -> lv.getCount() == lv.getHeaderViewsCount()));
        } finally {
            TestBackend.server().travel.setGrounded(false);
        }
    }

    @Test
    public void bookWithContactThenReachPay() throws Exception {
        AirLineTicketReServerActivity booking = bookingWithTwoPassengers();
        click(booking.recharge);
        // Booking without a contact name is refused before any request is sent.
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());

        booking.editName.setText("张三");
        booking.editPhone.setText("13800000001");
        click(booking.recharge);
        Intent[] next = new Intent[1];
        // The order is placed asynchronously; the one-element array lets the lambda hand out the
        // started intent.
        assertTrue(TestBackend.waitFor(() -> (next[0] = shadowOf(booking).getNextStartedActivity()) != null));
        assertEquals(TrainTickersOrderDetailActivity.class.getName(), next[0].getComponent().getClassName());

        TrainTickersOrderDetailActivity detail = launch(TrainTickersOrderDetailActivity.class, next[0]);
        // 2 × (1020 + 50 airport + 10 fuel)
        assertEquals("￥2160.00", ((TextView) detail.findViewById(R.id.order_price)).getText().toString());
        click(detail.findViewById(R.id.pay_btn));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayAct.class.getName(), pay.getComponent().getClassName());
        // `PayAct` receives the same total as plain text, without the currency sign.
        assertEquals("2160.00", pay.getStringExtra("price"));
    }
}
