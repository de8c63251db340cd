/*
 * Robolectric tests of the "mine" tab, logged out and logged in through `TestBackend.login`, whose
 * returned user object is edited before the screen opens so that the data the tab loads carries
 * the changed values. The private helper `open` taps a view on the main screen and returns the
 * simple class name of the activity started, or null when nothing started. Asynchronously loaded
 * figures are awaited with `TestBackend.waitFor` before any navigation is checked.
 */
package com.fenlevik.app.start;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;

import backend.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The "mine" tab: the user's figures and where each entry leads, logged out and in. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Entries that must all lead to `LoginAct` when no user is logged in; the logged-in test
     * checks where each of these leads instead.
     */
    private static final int[] GATED = {R.id.head_icon_view, R.id.my_coupon, R.id.my_integral_view,
            R.id.my_oil_card_view, R.id.my_order_view, R.id.sign_btn, R.id.about_us_view,
            R.id.account_help_fankui, R.id.add_oil_card, R.id.recharge_order_view, R.id.my_kefu_view,
            R.id.my_invite_view, R.id.violation_order};

    private static String open(MainActivity main, int id) {
        // `Tabs.target` strips the package, leaving names such as "LoginAct".
        return Tabs.target(Tabs.tap(main, main.findViewById(id)));
    }

    @Test
    public void loggedOutEntriesOpenTheLoginScreen() {
        MainActivity main = Tabs.openMain();
        Tabs.tab(main, R.id.rb_mine);
        for (int id : GATED) {
            // The resource entry name is the failure message, so a failing loop step names the
            // entry that went wrong.
            assertEquals(main.getResources().getResourceEntryName(id), "LoginAct", open(main, id));
        }
        // Account settings open even when logged out, and the version row starts no activity at
        // all.
        assertEquals("AccountSafeAct", open(main, R.id.account_shezi));
        assertNull(open(main, R.id.current_version_view));
    }

    @Test
    public void loggedInShowsTheUserAndOpensEachScreen() throws Exception {
        // Setting `integral` on the returned user before opening the screen makes the tab's data
        // carry 120.
        User user = TestBackend.login("13812345678");
        user.integral = 120;
        MainActivity main = Tabs.openMain();
        Tabs.tab(main, R.id.rb_mine);
        final TextView name = main.findViewById(R.id.account_uesr_name);
        // The name arrives asynchronously and is shown with the middle four digits masked:
        // 13812345678 becomes 138****5678.
        assertTrue(TestBackend.waitFor(() -> name.getText().toString().equals("138****5678")));
        // Figures are shown with a unit suffix: 120 becomes "120分", and no coupons shows "0张".
        assertEquals("120分", ((TextView) main.findViewById(R.id.current_integral_txt)).getText().toString());
        assertEquals("0张", ((TextView) main.findViewById(R.id.coupon_txt)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.add_oil_card).getVisibility());

        assertEquals("MyRewardAct", open(main, R.id.my_coupon));
        assertEquals("IntegeralRecordAct", open(main, R.id.my_integral_view));
        assertEquals("MyOrderAct", open(main, R.id.my_order_view));
        assertEquals("SignAct", open(main, R.id.sign_btn));
        assertEquals("QuestionAnwserAct", open(main, R.id.account_help_fankui));
        assertEquals("AddOilCardAct", open(main, R.id.add_oil_card));
        assertEquals("RechargeOrderListActivity", open(main, R.id.recharge_order_view));
        assertEquals("MyKeFuCenterAct", open(main, R.id.my_kefu_view));
        assertEquals("InviteFriendAct", open(main, R.id.my_invite_view));
        assertEquals("MyTrafficVQueryOrdeListrAct", open(main, R.id.violation_order));
        Intent about = Tabs.tap(main, main.findViewById(R.id.about_us_view));
        assertEquals("WebViewMarkAct", Tabs.target(about));
        // About opens a web page whose url is built from the server base plus this path.
        assertTrue(about.getStringExtra("url").endsWith("/v1/index/html5?id=1"));
        Intent head = Tabs.tap(main, main.findViewById(R.id.head_icon_view));
        assertEquals("MyUserInfoSetActivity", Tabs.target(head));
        // The profile screen receives the user's data in the "info" extra.
        assertTrue(head.hasExtra("info"));
        // With no card bound, this entry starts nothing and explains with a toast instead.
        assertNull(open(main, R.id.my_oil_card_view));
        assertEquals("您还未添加油卡哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoundCardShowsAndOpensItsScreens() throws Exception {
        User user = TestBackend.login("13912345678");
        // One bound card; its `latest_recharg` of "200.00" is expected back as "￥200.00".
        user.fuelcards.add(new JSONObject().put("id", 1).put("name", "中石化加油卡").put("cardno", "1000113300012345678")
                .put("type", 1).put("latest_recharg", "200.00").put("last_recharg", "100.00").put("pic", ""));
        MainActivity main = Tabs.openMain();
        Tabs.tab(main, R.id.rb_mine);
        final TextView card = main.findViewById(R.id.oid_card_name);
        assertTrue(TestBackend.waitFor(() -> card.getText().toString().equals("中石化加油卡")));
        assertEquals("￥200.00", ((TextView) main.findViewById(R.id.new_recharge_txt)).getText().toString());
        // Once a card is bound, the card row opens its detail and the card entry opens the list
        // instead of the toast.
        assertEquals("OilCardDetailAct", open(main, R.id.have_oil_card));
        assertEquals("MyOilCardListAct", open(main, R.id.my_oil_card_view));
    }
}
