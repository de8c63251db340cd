/*
 * Follows train booking through the app. TrainTicketSelectActivity picks the cities and starts
 * TrainNumberListActivity, which shows the trains and their seat prices. A tap and a seat pick
 * open TrainTicketReServerActivity, and booking leads on to TrainTickersOrderDetailActivity and
 * PayAct. Robolectric records started activities without running them, so each next screen is
 * launched by hand from the recorded intent. Passengers reach the booking screen as a
 * "passengerList" result, built here from the backend's contact list the way the picker returns
 * it.
 */
package com.fenlevik.app.view.activity.trainticket;

import android.app.Activity;
import android.content.Intent;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.TicketSteps;
import com.fenlevik.app.bean.TrainNumberListBean;
import com.fenlevik.app.bean.TrainPassengerInfo;
import com.fenlevik.app.view.activity.PayAct;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;

import static com.fenlevik.app.TicketSteps.click;
import static com.fenlevik.app.TicketSteps.launch;
import static com.fenlevik.app.TicketSteps.pick;
import static com.fenlevik.app.TicketSteps.pickInDialog;
import static com.fenlevik.app.TicketSteps.post;
import static com.fenlevik.app.TicketSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Train tickets: search, seat, booking. */
@RunWith(RobolectricTestRunner.class)
public class TrainTicketTest {

    private String token;

    @Before
    public void setUp() {
        token = TicketSteps.newUser().token;
    }

    private TrainNumberListActivity search(String from, String to, boolean gaotie) {
        // Launches the search form with intentType 0, fills both cities and optionally ticks
        // selectFeView. It returns the list launched from the intent the check button starts, and
        // fails if that intent is for another screen.
        TrainTicketSelectActivity select = launch(TrainTicketSelectActivity.class, new Intent().putExtra("intentType", 0));
        pick(select, R.id.start_city, from);
        pick(select, R.id.end_city, to);
        if (gaotie) {
            click(select.selectFeView);
        }
        click(select.checkBtn);
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(TrainNumberListActivity.class.getName(), intent.getComponent().getClassName());
        return launch(TrainNumberListActivity.class, intent);
    }

    private TrainNumberListBean.DataBean train(TrainNumberListActivity list, int i) {
        // Reads the adapter item at i directly; no header offset is applied here.
        return (TrainNumberListBean.DataBean) list.listview.getAdapter().getItem(i);
    }

    @Test
    public void searchTrainsBetweenCities() {
        TrainNumberListActivity list = search("北京", "上海", false);
        // Beijing to Shanghai gives three trains; the first is G1, leaving 北京南, with its first
        // seat priced 553.5.
        assertTrue(TestBackend.waitFor(() -> rows(list.listview) == 3));
        assertEquals("G1", train(list, 0).getTrainNo());
        assertEquals("北京南", train(list, 0).getFromStation());
        assertEquals("553.5", train(list, 0).getSeats().get(0).getPrice());
    }

    @Test
    public void onlyGaotieLeavesGAndDTrains() {
        TrainNumberListActivity list = search("北京", "上海", true);
        // With selectFeView ticked, two of the three trains remain, and D701 is the second.
        assertTrue(TestBackend.waitFor(() -> rows(list.listview) == 2));
        assertEquals("D701", train(list, 1).getTrainNo());
    }

    @Test
    public void partOfTheLinePaysItsStretches() {
        TrainNumberListActivity list = search("北京", "南京", false);
        assertTrue(TestBackend.waitFor(() -> rows(list.listview) == 2));
        // G1 stops at 济南西 between: two stretches of 184.5
        assertEquals("369", train(list, 0).getSeats().get(0).getPrice());
        // The arrival station shown is the station on the line, 南京南, not the city that was picked.
        assertEquals("南京南", train(list, 0).getToStation());
    }

    @Test
    public void bookTrainThenReachPay() throws Exception {
        TrainNumberListActivity list = search("北京", "上海", false);
        assertTrue(TestBackend.waitFor(() -> rows(list.listview) == 3));
        // Tapping the first train (G1) opens a seat dialog, and picking 一等座 starts the booking
        // screen with that seat type.
        list.listview.performItemClick(null, 0, 0);
        pickInDialog("一等座");
        Intent intent = shadowOf(list).getNextStartedActivity();
        TrainTicketReServerActivity booking = launch(TrainTicketReServerActivity.class, intent);
        assertEquals("一等座", booking.trainReserveType.getText().toString());

        click(booking.trainReserveAddUser);
        ShadowActivity.IntentForResult forResult = shadowOf(booking).getNextStartedActivityForResult();
        assertEquals(TrainSelectPassengerActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // Robolectric keeps that intent among the started ones too: take it off, so that the
        // next started activity looked for after booking is the one booking starts.
        assertEquals(forResult.intent, shadowOf(booking).getNextStartedActivity());
        post("/v1/user/add_contacts", "token", token, "name", "王五", "phone", "13800000003", "id_card", "110101198003033456");
        post("/v1/user/add_contacts", "token", token, "name", "赵六", "phone", "13800000004", "id_card", "11010119850404456X");
        // The two contacts are read back from top_contacts as one page of 16 and decoded with
        // Gson, so the result carries the same beans the picker sends.
        ArrayList<TrainPassengerInfo.DataBean> two = new ArrayList<>(new Gson().fromJson(
                post("/v1/user/top_contacts", "token", token, "page", 1, "page_size", 16).toString(), TrainPassengerInfo.class).getData());
        shadowOf(booking).receiveResult(forResult.intent, Activity.RESULT_OK, new Intent().putExtra("passengerList", (Serializable) two));
        // The total is set as soon as the result arrives, so it is checked without waiting. It
        // shows one decimal here but two on the detail screen.
        assertEquals("￥1866.0", booking.moneyAll.getText().toString());

        click(booking.recharge);
        // Without a contact name, the booking is refused with a toast and nothing starts.
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        booking.edit_name.setText("王五");
        booking.edit_phone.setText("13800000003");
        click(booking.recharge);
        // A one-element array lets the lambda keep the intent it finds; the next screen starts
        // only after the booking reply.
        Intent[] next = new Intent[1];
        assertTrue(TestBackend.waitFor(() -> (next[0] = shadowOf(booking).getNextStartedActivity()) != null));
        TrainTickersOrderDetailActivity detail = launch(TrainTickersOrderDetailActivity.class, next[0]);
        assertEquals("G1", detail.tripNo.getText().toString());
        // The detail screen shows the train and the same total, and its pay button hands PayAct
        // the price without the currency sign.
        assertEquals("￥1866.00", detail.orderPrice.getText().toString());
        click(detail.payBtn);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals("1866.00", pay.getStringExtra("price"));
    }
}
