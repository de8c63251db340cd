package com.fenlevik.app.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.content.Ui;
import com.fenlevik.app.utils.SPUtil;
import com.fenlevik.app.view.activity.OilCardPackageAct;
import com.fenlevik.app.view.activity.PayAct;
import com.fenlevik.app.view.activity.XitongGonggaoAct;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: the served feed, paging of the products, the popup ad, selected goods, the
 * package tiles and the notice ticker.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /** Refresh header + feed header + products + load-more footer. */
    private static int rows(int products) {
        return products + 3;
    }

    @Test
    public void refreshAndLoadMorePageThroughTheProducts() throws Exception {
        ActivityController<MainActivity> screen = Tabs.startMain();
        MainActivity main = screen.get();
        SuperRecyclerView list = main.findViewById(R.id.rcyview);
        assertTrue(Tabs.waitCount(list, rows(10)));
        // A load-more that fails ends and gives its page back: the next one asks for page 2 again.
        TestBackend.setOnline(false);
        try {
            Tabs.loadMore(list);
            assertTrue(TestBackend.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            TestBackend.setOnline(true);
        }
        Tabs.loadMore(list);
        assertTrue(Tabs.waitCount(list, rows(20)));
        Tabs.loadMore(list);
        assertTrue(Tabs.waitCount(list, rows(25)));
        // A pull to refresh starts again from the first page.
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        assertTrue(Tabs.waitCount(list, rows(10)));
        // The first product (below the refresh header and the feed header) is the server's first.
        View first = Tabs.row(list, 2);
        assertEquals("车载手机支架", ((TextView) first.findViewById(R.id.product_name)).getText().toString());
        Intent detail = Tabs.tap(main, first);
        assertEquals("ProductDetailAct", Tabs.target(detail));
        assertEquals(101, detail.getIntExtra("id", 0));
        // The splash image of the next start is the feed's first daotu image.
        assertEquals(TestBackend.server().home.splash.get(0), SPUtil.get(main, "startPUrl", ""));
        // A refresh that fails after the screen is gone only says so.
        int toasts = ShadowToast.shownToastCount();
        TestBackend.setOnline(false);
        try {
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
            screen.pause().stop().destroy();
            assertTrue(TestBackend.waitFor(() -> ShadowToast.shownToastCount() > toasts));
        } finally {
            TestBackend.setOnline(true);
        }
    }

    @Test
    public void selectedGoodsShowAndRouteTheirLinks() {
        MainActivity main = Tabs.openMain();
        SuperRecyclerView list = main.findViewById(R.id.rcyview);
        assertTrue(Tabs.waitCount(list, rows(10)));
        Tabs.settle();
        RecyclerView selectedGoods = main.findViewById(R.id.rcv_shop_select);
        assertEquals(TestBackend.server().home.shopJing.size(), Tabs.count(selectedGoods));
        // shop_jing[0] is a product link (type 2, app_type 2, url = product id).
        Intent detail = Tabs.tap(main, selectedGoods.getChildAt(0).findViewById(R.id.news_img));
        assertEquals("ProductDetailAct", Tabs.target(detail));
        assertEquals(101, detail.getIntExtra("id", 0));
    }

    @Test
    public void popupAdOpensAdZeroThroughTheRoutingTable() {
        MainActivity main = Tabs.openMain();
        assertTrue(TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // ad[0] routes to direct recharge (app_type 5), behind the login gate.
        Intent opened = Tabs.tap(main, popup.getContentView().findViewById(R.id.act_img));
        assertEquals("LoginAct", Tabs.target(opened));
        assertTrue(!popup.isShowing());
    }

    @Test
    public void packageTilesAndTheTickerOpenWhatTheyShow() throws Exception {
        User user = TestBackend.login("13900000906");
        TestBackend.server().oil.addCard(user, "张三", "13800001111", "1000113300012345678", 1);
        MainActivity main = Tabs.openMain();
        assertTrue(Tabs.waitCount(main.findViewById(R.id.rcyview), rows(10)));
        Tabs.settle();
        // The ticker shows the system notices and opens their list.
        String notice = TestBackend.server().content.notices(2).get(0).getString("title");
        assertEquals(notice, ((TextView) main.<ViewGroup>findViewById(R.id.avv_auto_view).getChildAt(0)).getText().toString());
        Activity notices = Robolectric.buildActivity(XitongGonggaoAct.class, Tabs.tap(main, main.findViewById(R.id.cl_auto_view))).setup().get();
        assertTrue(TestBackend.waitFor(() -> Ui.texts(notices).contains(notice)));

        // The 24-month tile opens the package screen on 24 months at its 8.8折, and the order is made at that price.
        ViewGroup tiles = main.findViewById(R.id.rcv_oil_package);
        View tile = null;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView month = tiles.getChildAt(i).findViewById(R.id.tv_month);
            tile = month != null && month.getText().toString().equals("24个月套餐") ? tiles.getChildAt(i) : tile;
        }
        Activity pkg = Robolectric.buildActivity(OilCardPackageAct.class, Tabs.tap(main, tile.findViewById(R.id.tem_view))).setup().get();
        TextView total = pkg.findViewById(R.id.money_all);
        assertTrue(TestBackend.waitFor(() -> total.getText().toString().equals("总计： ￥10560.0")));
        Activity pay = Robolectric.buildActivity(PayAct.class, Tabs.tap(pkg, pkg.findViewById(R.id.recharge))).setup().get();
        Tabs.tap(pay, pay.findViewById(R.id.pay_btn));
        assertTrue(TestBackend.waitFor(() -> TestBackend.server().oil.orders.size() == 1));
        assertEquals(24, TestBackend.server().oil.orders.get(0).periods);
        assertEquals(10560.0, TestBackend.server().oil.orders.get(0).price, 0.001);
    }
}
