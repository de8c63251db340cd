package com.fenlevik.app.start;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.utils.SPUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: the served feed, paging of the products, the popup ad, selected goods (S10). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /** Refresh header + feed header + products + load-more footer. */
    private static int rows(int products) {
        return products + 3;
    }

    @Test
    public void refreshAndLoadMorePageThroughTheProducts() {
        MainActivity main = Tabs.openMain();
        SuperRecyclerView list = main.findViewById(R.id.rcyview);
        assertTrue(Tabs.waitCount(list, rows(10)));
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
    }

    @Test
    public void selectedGoodsShowAndRouteTheirLinks() {
        MainActivity main = Tabs.openMain();
        SuperRecyclerView list = main.findViewById(R.id.rcyview);
        assertTrue(Tabs.waitCount(list, rows(10)));
        Tabs.settle();
        RecyclerView jing = main.findViewById(R.id.rcv_shop_select);
        assertEquals(TestBackend.server().home.shopJing.size(), Tabs.count(jing));
        // shop_jing[0] is a product link (type 2, app_type 2, url = product id).
        Intent detail = Tabs.tap(main, jing.getChildAt(0).findViewById(R.id.news_img));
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
}
