/*
 * Exercises the help, mall and match-plan screens against content seeded through
 * TestBackend.server().content. Each test adds rows, builds the activity and waits, through
 * Ui.texts or Ui.rows, for the asynchronous load to reach the views. Scrolling with Ui.scrollToEnd
 * makes a list ask for its next page. Before tapping an item, a test scrolls to it and idles the
 * looper so its view holder exists, then reads the started intent to check the next screen and its
 * extras.
 */
package com.fenlevik.app.content;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.view.activity.CompitionDetailAct;
import com.fenlevik.app.view.activity.ProductDetailAct;
import com.fenlevik.app.view.activity.QuestionAnwserAct;
import com.fenlevik.app.view.activity.QuestionAnwserDetaiAct;
import com.fenlevik.app.view.activity.ShopSelectAct;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.ContentApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The help categories and their answers, the mall's product list and product page, and a match's
 * plan page.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentHelpShopTest {

    /** Lets the last tap's debounce end, so the next test's taps register. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void helpCategoryOpensItsAnswers() throws Exception {
        ContentApi content = TestBackend.server().content;
        // addProblemClass returns the stored category as JSON, and its id is what the answers page
        // must be opened with.
        int cls = content.addProblemClass("发票问题").getInt("id");
        Activity help = Robolectric.buildActivity(QuestionAnwserAct.class).setup().get();
        SuperRecyclerView list = help.findViewById(R.id.recycler_view);
        assertTrue(TestBackend.waitFor(() -> Ui.texts(help).contains("发票问题")));

        // The new category is expected as the last row, so tapping that row must open it.
        int last = list.getAdapter().getItemCount() - 1;
        // findViewHolderForLayoutPosition gives null for a row that is not laid out, so the list
        // scrolls there and the looper idles first.
        list.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForLayoutPosition(last).itemView.findViewById(R.id.item_view).performClick();
        Intent open = shadowOf(help).getNextStartedActivity();
        assertEquals(QuestionAnwserDetaiAct.class.getName(), open.getComponent().getClassName());
        assertEquals(cls, open.getIntExtra("class_id", -1));
        assertEquals("发票问题", open.getStringExtra("title"));

        // Sixteen answers exceed one page: the first load shows 15, and scrolling to the end
        // fetches the one left, making 16.
        for (int i = 1; i <= 16; i++) {
            content.addProblem(cls, "发票问题" + i + "？", "答案" + i);
        }
        Activity answers = Robolectric.buildActivity(QuestionAnwserDetaiAct.class, open).setup().get();
        SuperRecyclerView rows = answers.findViewById(R.id.recycler_view);
        assertTrue(TestBackend.waitFor(() -> Ui.texts(answers).contains("发票问题1？")));
        assertTrue(Ui.texts(answers).contains("答案1"));
        assertEquals(15, Ui.rows(rows));
        Ui.scrollToEnd(rows);
        assertTrue(TestBackend.waitFor(() -> Ui.rows(rows) == 16));
    }

    @Test
    public void productListPagesAndOpensAProduct() throws Exception {
        ContentApi content = TestBackend.server().content;
        // Adds products until there are more than PRODUCT_PAGE, so a second page exists whatever
        // the store already held.
        while (content.products().size() <= ContentApi.PRODUCT_PAGE) {
            content.addProduct("洗车券" + content.products().size(), "30.00", "19.90", "全国门店通用");
        }
        int all = content.products().size();
        JSONObject first = content.products().get(0);
        Activity shop = Robolectric.buildActivity(ShopSelectAct.class).setup().get();
        SuperRecyclerView list = shop.findViewById(R.id.recycler_view);
        assertTrue(TestBackend.waitFor(() -> Ui.rows(list) == ContentApi.PRODUCT_PAGE));
        assertTrue(Ui.texts(shop).contains(first.getString("title")));
        Ui.scrollToEnd(list);
        // The second fetch adds at most one more page. With exactly PRODUCT_PAGE + 1 products the
        // expected count is PRODUCT_PAGE + 1; with more it is capped at two pages.
        assertTrue(TestBackend.waitFor(() -> Ui.rows(list) == Math.min(all, 2 * ContentApi.PRODUCT_PAGE)));

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Layout position 1 is expected to hold the first product, whose id the detail intent must
        // carry.
        list.findViewHolderForLayoutPosition(1).itemView.performClick();
        Intent open = shadowOf(shop).getNextStartedActivity();
        assertEquals(ProductDetailAct.class.getName(), open.getComponent().getClassName());
        assertEquals(first.getInt("id"), open.getIntExtra("id", -1));

        Activity product = Robolectric.buildActivity(ProductDetailAct.class, open).setup().get();
        assertTrue(TestBackend.waitFor(() -> Ui.texts(product).contains(first.optString("title"))));
        // The price is shown as ¥ followed by dis_price, such as ¥19.90 for a product added here.
        assertTrue(Ui.texts(product).contains("¥" + first.getString("dis_price")));
        assertTrue(Ui.texts(product).contains(first.getString("content")));
    }

    @Test
    public void unknownProductSaysSo() {
        // Called for its side effect alone, before the activity loads. No product is expected to
        // have id 99999, so the page toasts that the product does not exist.
        TestBackend.server();
        Robolectric.buildActivity(ProductDetailAct.class, new Intent().putExtra("id", 99999)).setup();
        assertTrue(TestBackend.waitFor(() -> "该商品不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void planPageShowsTheMatchAndPagesItsPlans() throws Exception {
        ContentApi content = TestBackend.server().content;
        // Kickoff is an hour after the server's clock, so the page is expected to show the
        // not-started state.
        int id = content.addMatch("亚冠联赛", "广州队", "首尔队", TestBackend.server().nowSeconds() + 3600).getInt("id");
        // PLAN_PAGE + 2 plans make one full page, with two left for the next fetch.
        for (int i = 1; i <= ContentApi.PLAN_PAGE + 2; i++) {
            content.addPlan(id, "方案" + i, "分析师" + i, 10);
        }
        Intent intent = new Intent().putExtra("id", id).putExtra("title", "比赛详情");
        Activity plan = Robolectric.buildActivity(CompitionDetailAct.class, intent).setup().get();
        SuperRecyclerView list = plan.findViewById(R.id.rcyview);
        assertTrue(TestBackend.waitFor(() -> Ui.texts(plan).contains("亚冠联赛")));
        assertTrue(Ui.texts(plan).containsAll(java.util.Arrays.asList("未开始", "VS", "广州队", "首尔队",
                (ContentApi.PLAN_PAGE + 2) + "个方案", "方案1")));
        // One extra row besides the first page of plans; scrolling later adds the two remaining
        // plans.
        assertEquals(1 + ContentApi.PLAN_PAGE, Ui.rows(list));

        Ui.scrollToEnd(plan.findViewById(R.id.rcyview));
        assertTrue(TestBackend.waitFor(() -> Ui.rows((SuperRecyclerView) plan.findViewById(R.id.rcyview))
                == 1 + ContentApi.PLAN_PAGE + 2));
    }

    @Test
    public void planPageRetriesAFailedPageAndKeepsItsPlace() throws Exception {
        ContentApi content = TestBackend.server().content;
        int id = content.addMatch("欧冠联赛", "红队", "蓝队", TestBackend.server().nowSeconds() + 7200).getInt("id");
        for (int i = 1; i <= ContentApi.PLAN_PAGE + 2; i++) {
            content.addPlan(id, "推荐" + i, "专家" + i, 10);
        }
        Activity plan = Robolectric.buildActivity(CompitionDetailAct.class,
                new Intent().putExtra("id", id).putExtra("title", "比赛详情")).setup().get();
        assertTrue(TestBackend.waitFor(() -> Ui.texts(plan).contains("欧冠联赛")));
        SuperRecyclerView list = plan.findViewById(R.id.rcyview);
        try {
            TestBackend.setOnline(false);
            Ui.scrollToEnd(list);
            // The loading text disappears once the failed fetch has ended, so the list can ask
            // again.
            assertTrue(TestBackend.waitFor(() -> !Ui.texts(plan).contains("正在加载...")));
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests offline.
            TestBackend.setOnline(true);
        }
        Ui.scrollToEnd(list);
        // The count must come out exactly at all plans, so the retry fetches the page that failed,
        // with no plan skipped or repeated.
        assertTrue(TestBackend.waitFor(() -> Ui.rows(list) == 1 + ContentApi.PLAN_PAGE + 2));
        // The new page goes below the plans already seen, and the list stays where it was.
        Ui.settle();
        // A first visible index above 1 means the list was not thrown back to the top when the
        // page was added.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 1);
    }

    @Test
    public void matchInPlayShowsItsScore() throws Exception {
        ContentApi content = TestBackend.server().content;
        // Kickoff is ten minutes before the server's clock and no plans are added. The page should
        // show the in-play state, a 0 : 0 score and the empty-plans message.
        int id = content.addMatch("中超联赛", "天津队", "成都队", TestBackend.server().nowSeconds() - 600).getInt("id");
        Activity plan = Robolectric.buildActivity(CompitionDetailAct.class,
                new Intent().putExtra("id", id).putExtra("title", "比赛详情")).setup().get();
        assertTrue(TestBackend.waitFor(() -> Ui.texts(plan).contains("进行中")));
        assertTrue(Ui.texts(plan).contains("0 : 0"));
        assertTrue(Ui.texts(plan).contains("暂时没有对应的方案哦"));
    }
}
