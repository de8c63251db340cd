/*
 * Exercises TrainTicketsOrderListAct for air orders (order_type 2). Orders booked through the
 * backend appear under the tab for their state, and the row buttons pay through PayAct, cancel,
 * refund and delete. Going by these tests, tab 1 holds unpaid orders, 2 paid, 4 cancelled and 5
 * refunded, and the opening tab also shows a new unpaid order. Rows are bound by hand from the
 * adapter, and confirmations are clicked in the app dialog. Every wait goes through
 * TestBackend.waitFor, since lists and toasts change after backend replies, and TestBackend's paid
 * and online switches are put back after each use.
 */
package com.fenlevik.app.view.activity.trainticket;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.content.Ui;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.TicketSteps;
import com.fenlevik.app.view.activity.PayAct;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fenlevik.app.TicketSteps.click;
import static com.fenlevik.app.TicketSteps.day;
import static com.fenlevik.app.TicketSteps.launch;
import static com.fenlevik.app.TicketSteps.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ticket orders: listed under their state's tab, pay, cancel, refund, delete. */
@RunWith(RobolectricTestRunner.class)
public class TicketOrderListTest {

    private String token;

    @Before
    public void setUp() {
        token = TicketSteps.newUser().token;
    }

    /** A booked CA1501 economy ticket for one passenger; returns its orderno. */
    private String bookFlight() throws Exception {
        post("/v1/user/add_contacts", "token", token, "name", "张三", "phone", "13800000001", "id_card", "110101199001011234");
        // passengers is name, phone and id card joined by commas, the same person as the contact
        // added just above; the orderno is read from the reply's data object.
        return post("/v1/order/transport_order_save", "token", token, "order_type", 2, "item_id", "7001", "trip_no", "CA1501",
                "date", day(3), "position", 0, "passengers", "张三,13800000001,110101199001011234",
                "contact_name", "张三", "contact_tel", "13800000001").getJSONObject("data").getString("orderno");
    }

    private TrainTicketsOrderListAct list() {
        // order_type 2 selects air orders; the title extra is echoed in the title bar and checked
        // below.
        TrainTicketsOrderListAct list = launch(TrainTicketsOrderListAct.class,
                new Intent().putExtra("title", "机票订单").putExtra("order_type", 2));
        assertEquals("机票订单", list.titleName.getText().toString());
        return list;
    }

    /** Shows tab i and waits for its rows. */
    private void tab(TrainTicketsOrderListAct list, int i, int rows) {
        list.xtablayout.getTabAt(i).select();
        // Besides the row count, the no-data view must be visible exactly when the tab is empty:
        // visible for rows 0 and hidden otherwise, so a stale placeholder fails the wait.
        assertTrue(TestBackend.waitFor(() -> list.mList.size() == rows
                && (rows == 0) == (list.llNoData.getVisibility() == View.VISIBLE)));
    }

    /** The row at data index i, bound as the list binds it. */
    private View row(TrainTicketsOrderListAct list, int i) {
        // Creates and binds a holder as the RecyclerView would, so a row can be read or clicked
        // without laying out the list; each call binds a fresh view.
        BaseViewHolder holder = list.adapter.onCreateViewHolder(list.rcyview, list.adapter.getItemViewType(i));
        list.adapter.onBindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Confirms the latest AppDialog (a loading dialog may have opened after it). */
    private void confirm() {
        View ensure = null;
        // Every shown dialog is scanned and the last one holding the ensure button wins, so a
        // loading dialog opened after it does not hide the confirmation.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.app_dialog_ensure) != null) {
                ensure = dialog.findViewById(R.id.app_dialog_ensure);
            }
        }
        click(ensure);
    }

    @Test
    public void unpaidOrderThenCancelAndDelete() throws Exception {
        bookFlight();
        TrainTicketsOrderListAct list = list();
        assertTrue(TestBackend.waitFor(() -> list.mList.size() == 1));
        // Before cancelling, tab 4 is empty and the order sits under tab 1.
        tab(list, 4, 0);
        tab(list, 1, 1);
        assertEquals("待支付", ((TextView) row(list, 0).findViewById(R.id.order_state)).getText().toString());
        // The price shows with the currency sign and two decimals.
        assertEquals("￥730.00", ((TextView) row(list, 0).findViewById(R.id.order_price)).getText().toString());

        click(row(list, 0).findViewById(R.id.cancel_btn));
        confirm();
        // Cancelling asks for confirmation; once it is confirmed, the toast appears and the unpaid
        // tab empties.
        assertTrue(TestBackend.waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(TestBackend.waitFor(() -> list.mList.isEmpty()));
        // The cancelled order moves to tab 4, where the same cancel_btn now reads as the delete
        // button.
        tab(list, 4, 1);
        TextView delete = row(list, 0).findViewById(R.id.cancel_btn);
        assertEquals("删除订单", delete.getText().toString());
        click(delete);
        confirm();
        assertTrue(TestBackend.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        // Asked straight from the backend with state and status -1, the user has no air orders
        // left, so the delete reached the server and not only the list.
        assertEquals(0, post("/v1/user/transport_order_lists", "token", token, "order_type", 2, "state", -1,
                "status", -1, "page", 1, "page_size", 15).getJSONArray("data").length());
    }

    @After
    public void unpaid() throws Exception {
        // setPaid is a static switch, so it is reset after every test; payUnpaidOrderInPayAct
        // turns it on.
        TestBackend.setPaid(false);
    }

    @Test
    public void payUnpaidOrderInPayAct() throws Exception {
        String orderno = bookFlight();
        TrainTicketsOrderListAct list = list();
        assertTrue(TestBackend.waitFor(() -> list.mList.size() == 1));
        click(row(list, 0).findViewById(R.id.pay_btn));
        // The pay button only starts PayAct; the intent carries the orderno and the price as the
        // plain string "730.00".
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(PayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderno, pay.getStringExtra("orderno"));
        assertEquals("730.00", pay.getStringExtra("price"));
        // Robolectric does not run the started activity, so PayAct is launched by hand with that
        // intent. Its amount appears once loaded and shows no decimals.
        PayAct payAct = launch(PayAct.class, pay);
        TextView money = payAct.findViewById(R.id.pay_money);
        assertTrue(TestBackend.waitFor(() -> "￥730".equals(money.getText().toString())));
        // The backend is told to count the payment as made before the pay button is clicked.
        TestBackend.setPaid(true);
        click(payAct.findViewById(R.id.pay_btn));
        assertTrue(TestBackend.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast())));
        // Selecting tab 2 on the original list reloads it, and the paid order is found there.
        tab(list, 2, 1);
        assertEquals(orderno, list.mList.get(0).getOrderno());
    }

    @Test
    public void cancellingAPaidOrderRefundsIt() throws Exception {
        // Marks the booked order paid in the server's travel area, skipping PayAct.
        TestBackend.server().travel.setPaid(bookFlight());
        TrainTicketsOrderListAct list = list();
        tab(list, 2, 1);
        // A paid row hides its pay button. Cancelling it empties tab 2 and puts the order under
        // tab 5 with the refund state.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.pay_btn).getVisibility());
        click(row(list, 0).findViewById(R.id.cancel_btn));
        confirm();
        assertTrue(TestBackend.waitFor(() -> list.mList.isEmpty()));
        tab(list, 5, 1);
        assertEquals("退款", ((TextView) row(list, 0).findViewById(R.id.order_state)).getText().toString());
    }

    /** A next page that failed to load is asked for again on the next scroll to the end. */
    @Test
    public void failedNextPageLoadsLater() throws Exception {
        // Sixteen orders, each on its own day, so the first page holds 15 and one is left for the
        // next page.
        for (int i = 0; i < 16; i++) {
            post("/v1/order/transport_order_save", "token", token, "order_type", 2, "item_id", "7001", "trip_no", "CA1501",
                    "date", day(3 + i), "position", 0, "passengers", "张三,13800000001,110101199001011234",
                    "contact_name", "张三", "contact_tel", "13800000001");
        }
        TrainTicketsOrderListAct list = list();
        assertTrue(TestBackend.waitFor(() -> list.mList.size() == 15));
        // Clearing the toasts makes a count of 1 mean the failure toast of the offline page load.
        ShadowToast.reset();
        // Going offline is undone in finally, so a failed assert does not leave later tests
        // offline.
        try {
            TestBackend.setOnline(false);
            Ui.scrollToEnd(list.rcyview);
            assertTrue(TestBackend.waitFor(() -> ShadowToast.shownToastCount() == 1));
        } finally {
            TestBackend.setOnline(true);
        }
        // Back online, the next scroll to the end asks for the next page again and brings in the
        // 16th order.
        Ui.scrollToEnd(list.rcyview);
        assertTrue(TestBackend.waitFor(() -> list.mList.size() == 16));
    }

    @Test
    public void trainOrdersStayOutOfTheAirList() throws Exception {
        bookFlight();
        // The list for order_type 1 stays on its no-data view even though an order_type 2 order
        // exists.
        TrainTicketsOrderListAct list = launch(TrainTicketsOrderListAct.class,
                new Intent().putExtra("title", "火车票订单").putExtra("order_type", 1));
        assertTrue(TestBackend.waitFor(() -> list.llNoData.getVisibility() == View.VISIBLE));
    }
}
