/*
 * Robolectric tests that page through the mall, welfare and discover tabs. Each tab's list is
 * reached by `pageList`, which taps the tab and then reads the page's fragment from a
 * `MainActivity` field by reflection. A failed load is simulated with
 * `TestBackend.setOnline(false)`, and the test checks that the next load-more asks for the same
 * page again. Backend data changed for a test is written back in `finally`.
 */
package com.fenlevik.app.start;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mall tab's paging, the welfare tab's activities and the Discover tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopFindTabsTest {

    /** The list of the page behind this tab (the fragment the main screen keeps in that field). */
    static SuperRecyclerView pageList(MainActivity main, int tab, String field) {
        Tabs.tab(main, tab);
        // The field is read only after the tab tap has shown and laid out the page, so the
        // fragment's view exists to search.
        android.support.v4.app.Fragment page = ReflectionHelpers.getField(main, field);
        return page.getView().findViewById(R.id.rcyview);
    }

    @Test
    public void mallLoadsMorePagesOneAfterAnother() {
        MainActivity main = Tabs.openMain();
        SuperRecyclerView list = pageList(main, R.id.rb_shop, "shopFrg");
        // First mall page: ten items plus the three extra rows.
        assertTrue(Tabs.waitCount(list, 10 + 3));
        RecyclerView classes = Tabs.row(list, 1).findViewById(R.id.shop_top_rcyv);
        // The class strip holds one entry more than the backend's product classes.
        assertEquals(TestBackend.server().home.proClasses.size() + 1, Tabs.count(classes));
        Tabs.loadMore(list);
        // Load-more appends the next ten, 10 + 10 = 20 items.
        assertTrue(Tabs.waitCount(list, 20 + 3));
        // The first load-more has ended, so the next one is asked for.
        Tabs.loadMore(list);
        // The third request brings five more, so the mall ends at 25 items.
        assertTrue(Tabs.waitCount(list, 25 + 3));
    }

    @Test
    public void mallAsksAgainForAPageThatFailed() throws Exception {
        MainActivity main = Tabs.openMain();
        SuperRecyclerView list = pageList(main, R.id.rb_shop, "shopFrg");
        assertTrue(Tabs.waitCount(list, 10 + 3));
        try {
            // Offline only inside try/finally, so a failed wait cannot leave the backend down for
            // later tests.
            TestBackend.setOnline(false);
            Tabs.loadMore(list);
            assertTrue(TestBackend.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            TestBackend.setOnline(true);
        }
        Tabs.loadMore(list);
        // Reaching 20, not staying at 10 or skipping to 30, shows that the failed second page was
        // requested again.
        assertTrue(Tabs.waitCount(list, 20 + 3));
    }

    @Test
    public void welfareAsksAgainForAPageThatFailedAndKeepsItsBanner() throws Exception {
        // This shared object is edited in place, and its details are written back in `finally`.
        JSONObject first = TestBackend.server().home.activities.get(0);
        List<JSONObject> banners = TestBackend.server().home.fuliBanners;
        // A copy taken before `banners` is cleared, both to restore the list and to know which
        // banner id is on screen.
        List<JSONObject> shown = new ArrayList<>(banners);
        try {
            // An activity with no details still opens its page (jump_mode 1).
            first.put("activity_details", "");
            MainActivity main = Tabs.openMain();
            SuperRecyclerView list = pageList(main, R.id.rb_saishi, "fuliFrag");
            // Welfare's first page holds 15 activities.
            assertTrue(Tabs.waitCount(list, 15 + 3));
            Intent page = Tabs.tap(main, Tabs.row(list, 2).findViewById(R.id.fuli_item_img));
            // With empty details the web page url is still built from the activity's id.
            assertTrue(page.getStringExtra("url").endsWith("/v1/fuli/fuli_details?id=" + first.getInt("id")));

            TestBackend.setOnline(false);
            Tabs.loadMore(list);
            assertTrue(TestBackend.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast())));
            TestBackend.setOnline(true);
            // The next page comes with no banner; the one shown still opens.
            banners.clear();
            Tabs.loadMore(list);
            // 15 + 5 = 20 once the retried page arrives.
            assertTrue(Tabs.waitCount(list, 20 + 3));
            Intent banner = Tabs.tap(main, Tabs.row(list, 1).findViewById(R.id.fuli_head_img));
            // The header keeps routing to the banner from the first page instead of being emptied
            // by the bannerless reply.
            assertTrue(banner.getStringExtra("url").endsWith("/v1/index/banner_detali?id=" + shown.get(0).getInt("id")));
        } finally {
            TestBackend.setOnline(true);
            first.put("activity_details", "活动详情");
            banners.clear();
            banners.addAll(shown);
        }
    }

    @Test
    public void welfareListsActivitiesPageByPage() {
        MainActivity main = Tabs.openMain();
        SuperRecyclerView list = pageList(main, R.id.rb_saishi, "fuliFrag");
        assertTrue(Tabs.waitCount(list, 15 + 3));
        Tabs.loadMore(list);
        assertTrue(Tabs.waitCount(list, 20 + 3));
        View row = Tabs.row(list, 2);
        // The first activity's title, at adapter position 2.
        assertEquals("福利活动 第1期", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // jump_mode 1 opens the activity's page.
        Intent page = Tabs.tap(main, row.findViewById(R.id.fuli_item_img));
        assertEquals("WebViewMarkAct", Tabs.target(page));
        // 501 is the first activity's id in the backend data, checked directly in the url.
        assertTrue(page.getStringExtra("url").endsWith("/v1/fuli/fuli_details?id=501"));
    }

    @Test
    public void discoverShowsNewsStationsAndOilPrice() throws Exception {
        MainActivity main = Tabs.openMain();
        SuperRecyclerView list = pageList(main, R.id.rb_find, "findFrg");
        assertTrue(Tabs.waitCount(list, 15 + 3));
        JSONObject news = TestBackend.server().home.news.get(0);
        View row = Tabs.row(list, 2);
        assertEquals(news.getString("title"), ((TextView) row.findViewById(R.id.news_title)).getText().toString());
        // Minutes, not the month, after the hour.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(news.getString("create_time")) * 1000));
        assertEquals(time, ((TextView) row.findViewById(R.id.news_intro_txt)).getText().toString());
        Intent detail = Tabs.tap(main, row);
        assertEquals("WebViewMarkAct", Tabs.target(detail));
        assertTrue(detail.getStringExtra("url").endsWith("/v1/find/news_details?id=" + news.getInt("id")));
        Tabs.loadMore(list);
        assertTrue(Tabs.waitCount(list, 20 + 3));

        View header = Tabs.row(list, 1);
        RecyclerView stations = header.findViewById(R.id.rcv_station);
        // Three stations are listed in the header.
        assertEquals(3, Tabs.count(stations));
        // Nearest first (from the default place, no location fix here).
        TextView nearest = stations.getChildAt(0).findViewById(R.id.gas_name);
        assertEquals("中国石化西湖加油站", nearest.getText().toString());
        Intent map = Tabs.tap(main, stations.getChildAt(0).findViewById(R.id.navigation_btn));
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Navigation hands off to any map app through a `geo:` `ACTION_VIEW` intent, not an app
        // screen.
        assertEquals("geo", map.getData().getScheme());
        Intent price = Tabs.tap(main, header.findViewById(R.id.oil_price_view));
        assertEquals("TodayOilPriceAct", Tabs.target(price));
        // The price screen gets the province name of the default place in "city".
        assertEquals("浙江", price.getStringExtra("city"));
    }
}
