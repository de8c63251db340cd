/*
 * Robolectric tests of how tab entries route to screens. The welfare list is rebuilt with one
 * activity for each `app_type` from 1 to 11, and each row is tapped. The targets are compared with
 * `LOGGED_OUT` and `LOGGED_IN`, two arrays indexed by `app_type`. A last test taps the home
 * banner, the mall's banners and promo cards, and the welfare entries on one screen. Backend lists
 * are changed only inside try/finally so that they are restored afterwards.
 */
package com.fenlevik.app.start;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.utils.SPUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import backend.HomeApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The routing table the tabs share (app_type of type-2 links), driven through the welfare
 * activities (FuliAdapter, app_type 1-11), and each tab's own links (banners, cards, entries).
 */
@RunWith(RobolectricTestRunner.class)
public class RoutingTableTest {

    /**
     * Indexed by `app_type`, with a null at 0 to line up with the null the helper puts first; a
     * null later in a row means the tap starts no activity.
     */
    private static final String[] LOGGED_OUT = {null, "MainActivity", "ProductDetailAct", "LoginAct",
            "LoginAct", "LoginAct", "RegistAct", "LoginAct", "LoginAct", "LoginAct", "LoginAct", "LoginAct"};
    private static final String[] LOGGED_IN = {null, "MainActivity", "ProductDetailAct", "SignAct",
            "MyRewardAct", "OilCardStraightAct", null, "GetOilCardAct", "OilCardPackageAct",
            "PhoneChargeAct", "PhoneChargeAct", "IntegeralRecordAct"};

    /** The welfare list with one activity per app_type 1-11, routed by app_type (jump_mode 0). */
    private static List<String> tapEveryAppType() throws Exception {
        HomeApi home = TestBackend.server().home;
        // A copy of the original activities, put back in `finally` so that later tests see the
        // original list even if an assertion fails.
        List<JSONObject> saved = new ArrayList<>(home.activities);
        home.activities.clear();
        for (int appType = 1; appType <= 11; appType++) {
            // Each entry is a deep copy of the first activity made by a JSON round trip, so
            // `saved` itself is never changed; only `app_type`, `jump_mode` and details differ.
            home.activities.add(new JSONObject(saved.get(0).toString()).put("app_type", appType)
                    .put("jump_mode", 0).put("activity_details", "101"));
        }
        try {
            MainActivity main = Tabs.openMain();
            SuperRecyclerView list = ShopFindTabsTest.pageList(main, R.id.rb_saishi, "fuliFrag");
            // Eleven activities plus the three rows the list counts beyond its items.
            assertTrue(Tabs.waitCount(list, 11 + 3));
            List<String> opened = new ArrayList<>();
            // Placeholder so that `opened.get(appType)` lines up with `app_type`.
            opened.add(null);
            for (int appType = 1; appType <= 11; appType++) {
                // Items start at adapter position 2 (position 1 holds the page header), so
                // `app_type` n sits at n + 1.
                Intent intent = Tabs.tap(main, Tabs.row(list, appType + 1).findViewById(R.id.fuli_item_img));
                opened.add(Tabs.target(intent));
                if (appType == 1) {
                    // `app_type` 1 asks for the shop tab by writing 4 to "home", the request
                    // `MainActivityTest` shows the main screen applying.
                    assertEquals(4, SPUtil.get(main, "home", 0));
                }
                if (appType == 2) {
                    // For `app_type` 2 the `activity_details` string "101" is passed on as the int
                    // id 101.
                    assertEquals(101, intent.getIntExtra("id", 0));
                }
            }
            return opened;
        } finally {
            home.activities.clear();
            home.activities.addAll(saved);
        }
    }

    @Test
    public void loggedOutTheGatedEntriesOpenTheLoginScreen() throws Exception {
        List<String> opened = tapEveryAppType();
        for (int appType = 1; appType <= 11; appType++) {
            // The message names the `app_type`, so a failure shows which route broke.
            assertEquals("app_type " + appType, LOGGED_OUT[appType], opened.get(appType));
        }
    }

    @Test
    public void loggedInEachEntryOpensItsScreen() throws Exception {
        // Logged in before the screen opens, so the same list routes to the logged-in targets.
        TestBackend.login("13700001111");
        List<String> opened = tapEveryAppType();
        for (int appType = 1; appType <= 11; appType++) {
            assertEquals("app_type " + appType, LOGGED_IN[appType], opened.get(appType));
        }
        // app_type 6 (sign up) only says so when logged in.
        assertEquals("您已登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTabRoutesItsOwnLinks() throws Exception {
        HomeApi home = TestBackend.server().home;
        MainActivity main = Tabs.openMain();
        // Home banner 0: type 3, its detail page.
        SuperRecyclerView list = main.findViewById(R.id.rcyview);
        // The home list's first page holds ten items plus the three extra rows.
        assertTrue(Tabs.waitCount(list, 10 + 3));
        // The banner widget in header row 1 wraps its `ViewPager` as its first child.
        ViewPager banner = (ViewPager) ((ViewGroup) Tabs.row(list, 1).findViewById(R.id.fb_home)).getChildAt(0);
        // Jumping without animation makes child 0 the banner for page 0, so the tap hits
        // `banners.get(0)`.
        banner.setCurrentItem(0, false);
        Intent detail = Tabs.tap(main, banner.getChildAt(0));
        assertEquals("WebViewMarkAct", Tabs.target(detail));
        assertTrue(detail.getStringExtra("url").endsWith("/v1/index/banner_detali?id=" + home.banners.get(0).getInt("id")));
        assertEquals(home.banners.get(0).getString("title"), detail.getStringExtra("title"));

        // Mall: the top banner's page; banner1 (app_type 1) asks for the shop tab; the second
        // promo card (app_type 6) opens sign-up for a logged-out user.
        ShopFindTabsTest.pageList(main, R.id.rb_shop, "shopFrg");
        // The promo card becoming visible shows that the mall data has arrived before anything is
        // tapped.
        assertTrue(TestBackend.waitFor(() -> main.findViewById(R.id.youhui_view).getVisibility() == View.VISIBLE));
        detail = Tabs.tap(main, main.findViewById(R.id.shop_top_img));
        assertTrue(detail.getStringExtra("url").endsWith("banner_detali?id=" + home.mallBanners.get(0).getInt("id")));
        assertEquals("MainActivity", Tabs.target(Tabs.tap(main, main.findViewById(R.id.shop_adv))));
        // The mall banner asks for the shop tab the same way as welfare `app_type` 1.
        assertEquals(4, SPUtil.get(main, "home", 0));
        assertEquals("RegistAct", Tabs.target(Tabs.tap(main, main.findViewById(R.id.youhui_view2))));

        // Welfare: the three entries (sign-in is gated) and the ticket buttons.
        ShopFindTabsTest.pageList(main, R.id.rb_saishi, "fuliFrag");
        // The welfare entries become visible only after its data has loaded.
        assertTrue(TestBackend.waitFor(() -> main.findViewById(R.id.fuli_zx_view).getVisibility() == View.VISIBLE));
        assertEquals("LoginAct", Tabs.target(Tabs.tap(main, main.findViewById(R.id.sign_img))));
        Intent air = Tabs.tap(main, main.findViewById(R.id.airline_ticket_btn));
        assertEquals("TrainTicketSelectActivity", Tabs.target(air));
        // `intentType` 1 is the same value `AirTicketTest` passes to open the ticket search for
        // flights.
        assertEquals(1, air.getIntExtra("intentType", -1));
        assertEquals("VideoVipRechargeAct", Tabs.target(Tabs.tap(main, main.findViewById(R.id.video_more_view))));
    }
}
