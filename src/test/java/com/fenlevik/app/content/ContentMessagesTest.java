/*
 * Covers the message centre, the message-kind page, the announcements and the news lists, each fed
 * by rows added through TestBackend.server().content and read back once the asynchronous load
 * lands. Ui.pullUp or Ui.scrollToEnd fetches the next page, and Ui.pullDown refreshes from page 1.
 * The PullToRefreshListView adapter counts are one above the number of items shown. Failure tests
 * switch TestBackend offline and check that the pull or refresh ends, then switch back online,
 * with a finally block making sure it happens.
 */
package com.fenlevik.app.content;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.bean.MessageBean;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.library.PullToRefreshListView;
import com.fenlevik.app.view.activity.MessageActivity;
import com.fenlevik.app.view.activity.MyMsgeAct;
import com.fenlevik.app.view.activity.NewsAct;
import com.fenlevik.app.view.activity.WebViewMarkAct;
import com.fenlevik.app.view.activity.XitongGonggaoAct;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import backend.ContentApi;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre, the message kinds and their previews, the announcements, the news lists and
 * their paging.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentMessagesTest {

    /** Lets the last tap's debounce end, so the next test's taps register. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageCentrePagesThroughMyMessages() throws Exception {
        User user = TestBackend.login("13900000901");
        ContentApi content = TestBackend.server().content;
        // MESSAGE_PAGE + 2 messages, so the first page is full and two remain for the second.
        for (int i = 1; i <= ContentApi.MESSAGE_PAGE + 2; i++) {
            content.message(user, "订单消息" + i, "您的订单" + i + "已处理");
        }
        Activity centre = Robolectric.buildActivity(NewsAct.class).setup().get();
        PullToRefreshListView list = centre.findViewById(R.id.pl_listview);
        ListView rows = list.getRefreshableView();
        // The adapter count is one above the messages on the page. The newest message, added last,
        // is expected on the first page.
        assertTrue(TestBackend.waitFor(() -> rows.getAdapter().getCount() == 1 + ContentApi.MESSAGE_PAGE));
        assertTrue(Ui.texts(centre).contains("订单消息" + (ContentApi.MESSAGE_PAGE + 2)));

        Ui.pullUp(list);
        assertTrue(TestBackend.waitFor(() -> rows.getAdapter().getCount() == 1 + ContentApi.MESSAGE_PAGE + 2));
        // The last index, MESSAGE_PAGE + 2, holds the oldest message, so the list runs newest
        // first across both pages.
        assertEquals("订单消息1", ((MessageBean.DataBean)
                rows.getAdapter().getItem(ContentApi.MESSAGE_PAGE + 2)).getTitle());

        // A pull past the end adds nothing; a pull down starts again at page 1.
        Ui.pullUp(list);
        // Nothing is left to fetch, so the pull is expected to finish without adding rows.
        assertTrue(Ui.pullUpDone(centre));
        assertEquals(1 + ContentApi.MESSAGE_PAGE + 2, rows.getAdapter().getCount());
        Ui.pullDown(list);
        // A refresh replaces the list with page 1 only and drops the second page.
        assertTrue(TestBackend.waitFor(() -> rows.getAdapter().getCount() == 1 + ContentApi.MESSAGE_PAGE));

        centre.findViewById(R.id.msg_type_view).performClick();
        assertEquals(MyMsgeAct.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myMessagesEndPullsThatFail() throws Exception {
        User user = TestBackend.login("13900000902");
        ContentApi content = TestBackend.server().content;
        for (int i = 1; i <= ContentApi.MESSAGE_PAGE + 2; i++) {
            content.message(user, "账户消息" + i, "第" + i + "条");
        }
        String newest = "账户消息" + (ContentApi.MESSAGE_PAGE + 2);
        Activity centre = Robolectric.buildActivity(NewsAct.class).setup().get();
        PullToRefreshListView list = centre.findViewById(R.id.pl_listview);
        ListView rows = list.getRefreshableView();
        assertTrue(TestBackend.waitFor(() -> rows.getAdapter().getCount() == 1 + ContentApi.MESSAGE_PAGE));
        try {
            TestBackend.setOnline(false);
            // The offline pull must still be reported finished. The page it asked for stays due,
            // so the retry below fetches it.
            Ui.pullUp(list);
            assertTrue(Ui.pullUpDone(centre));
            TestBackend.setOnline(true);
            // The failed pull has ended; the next asks for the page that failed.
            Ui.pullUp(list);
            assertTrue(TestBackend.waitFor(() -> rows.getAdapter().getCount() == 1 + ContentApi.MESSAGE_PAGE + 2));
            TestBackend.setOnline(false);
            Ui.pullDown(list);
            // An offline refresh is expected to close its progress dialog, not leave it showing.
            assertTrue(TestBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        } finally {
            TestBackend.setOnline(true);
        }
        Ui.pullDown(list);
        // Back online, a refresh shows the newest message again.
        assertTrue(TestBackend.waitFor(() -> Ui.texts(centre).contains(newest)));

        // A refused reply (logged out) ends the pull too.
        SharedInfo.getInstance().setUserInfoBean(null);
        Ui.pullDown(list);
        assertTrue(TestBackend.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        TestBackend.login("13900000902");
        Ui.pullDown(list);
        // After logging back in, the refresh must have gone back to page 1 and show the newest
        // message.
        assertTrue(TestBackend.waitFor(() -> rows.getAdapter().getCount() == 1 + ContentApi.MESSAGE_PAGE
                && Ui.texts(centre).contains(newest)));
    }

    @Test
    public void messageKindsShowTheirNewestAndOpenTheirLists() throws Exception {
        ContentApi content = TestBackend.server().content;
        // Notices of kinds 1 and 2 and news of classes 1 and 2 give each kind row a newest title
        // to preview.
        content.addNotice(1, "加油返现活动", "满 500 返 10");
        content.addNotice(2, "客服电话调整", "新号码即日启用");
        content.addNews(1, "媒体走进加油站", "报道");
        content.addNews(2, "油价窗口今晚开启", "资讯");
        Activity kinds = Robolectric.buildActivity(MyMsgeAct.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> Ui.texts(kinds).contains("加油返现活动")));
        assertTrue(Ui.texts(kinds).containsAll(java.util.Arrays.asList("客服电话调整", "媒体走进加油站", "油价窗口今晚开启")));

        // Parallel arrays: the first two rows open XitongGonggaoAct with news_flag 1 and 2, and
        // the last two open MessageActivity with class_id 1 and 2.
        int[] rows = {R.id.tz_view, R.id.gg_view, R.id.bd_view, R.id.zx_view};
        String[] extras = {"news_flag", "news_flag", "class_id", "class_id"};
        int[] values = {1, 2, 1, 2};
        for (int i = 0; i < rows.length; i++) {
            // Idling before each tap lets the previous tap's debounce end.
            shadowOf(Looper.getMainLooper()).idle();
            kinds.findViewById(rows[i]).performClick();
            Intent next = shadowOf(kinds).getNextStartedActivity();
            assertEquals((i < 2 ? XitongGonggaoAct.class : MessageActivity.class).getName(), next.getComponent().getClassName());
            assertEquals(values[i], next.getIntExtra(extras[i], -1));
        }
    }

    @Test
    public void announcementsShowTheirTextAndPage() throws Exception {
        ContentApi content = TestBackend.server().content;
        for (int i = 1; i <= 16; i++) {
            content.addNotice(1, "活动公告" + i, "第" + i + "期活动细则");
        }
        // all counts every kind 1 notice, including any the store already held, so the final check
        // compares against the true total.
        int all = content.notices(1).size();
        Intent intent = new Intent().putExtra("news_flag", 1);
        Activity notices = Robolectric.buildActivity(XitongGonggaoAct.class, intent).setup().get();
        PullToRefreshListView list = notices.findViewById(R.id.gonggao_listview);
        assertTrue(TestBackend.waitFor(() -> Ui.texts(notices).contains("活动公告16")));
        assertTrue(Ui.texts(notices).contains("第16期活动细则"));
        assertTrue(Ui.texts(notices).contains("通知公告"));
        // The first page holds 15 notices plus the one extra adapter row.
        assertEquals(1 + 15, list.getRefreshableView().getAdapter().getCount());

        Ui.pullUp(list);
        // After one pull up, every notice is listed, again plus the extra row.
        assertTrue(TestBackend.waitFor(() -> list.getRefreshableView().getAdapter().getCount() == 1 + all));
    }

    @Test
    public void newsListPagesAndRefreshStartsAgain() throws Exception {
        ContentApi content = TestBackend.server().content;
        for (int i = 1; i <= 16; i++) {
            content.addNews(2, "行业快讯" + i, "快讯正文" + i);
        }
        int all = content.news(2).size();
        // news(2) comes back newest first, so its last entry is the oldest title, which shows only
        // after paging and scrolling to the bottom.
        String oldest = content.news(2).get(all - 1).getString("title");
        Activity news = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("class_id", 2)).setup().get();
        SuperRecyclerView list = news.findViewById(R.id.recycler_view);
        assertTrue(TestBackend.waitFor(() -> Ui.texts(news).contains("行业快讯16")));
        assertTrue(Ui.texts(news).contains("行业资讯"));
        assertEquals(15, Ui.rows(list));

        Ui.scrollToEnd(list);
        assertTrue(TestBackend.waitFor(() -> Ui.rows(list) == all));
        // Scrolling to the last position binds the oldest item, so its title becomes readable.
        list.scrollToPosition(all);
        assertTrue(TestBackend.waitFor(() -> Ui.texts(news).contains(oldest)));

        Ui.pullDown(list);
        // The refresh drops the second page and returns to 15 rows.
        assertTrue(TestBackend.waitFor(() -> Ui.rows(list) == 15));

        JSONObject newest = content.news(2).get(0);
        list.findViewHolderForLayoutPosition(1).itemView.performClick();
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewMarkAct.class.getName(), page.getComponent().getClassName());
        // The detail URL carries the news id as a query parameter. Only its end is checked,
        // because the host belongs to the test server.
        assertTrue(page.getStringExtra("url").endsWith("/v1/find/news_details?id=" + newest.getInt("id")));
        assertEquals("行业快讯16", page.getStringExtra("title"));
        // The web view loads nothing under Robolectric: fetch its page from the server as it would.
        String path = page.getStringExtra("url").replaceFirst("^https?://[^/]+", "");
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // response as one token.
        String html = new Scanner(new URL(TestBackend.server().url() + path).openStream(), "UTF-8")
                .useDelimiter("\\A").next();
        assertTrue(html.contains("快讯正文16"));
    }

    @Test
    public void newsListEndsRequestsThatFail() throws Exception {
        ContentApi content = TestBackend.server().content;
        // More than 15 class 1 news items guarantee a second page.
        while (content.news(1).size() <= 15) {
            content.addNews(1, "媒体报道" + content.news(1).size(), "报道正文");
        }
        int all = content.news(1).size();
        Activity news = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("class_id", 1)).setup().get();
        SuperRecyclerView list = news.findViewById(R.id.recycler_view);
        assertTrue(TestBackend.waitFor(() -> Ui.rows(list) == 15));
        try {
            TestBackend.setOnline(false);
            Ui.scrollToEnd(list);
            // The loading text goes away once the failed fetch ends.
            assertTrue(TestBackend.waitFor(() -> !Ui.texts(news).contains("正在加载...")));
            TestBackend.setOnline(true);
            // The page that failed is asked for again.
            Ui.scrollToEnd(list);
            // The retry fetches the same second page, giving all items or at most 30, two pages of
            // 15.
            assertTrue(TestBackend.waitFor(() -> Ui.rows(list) == Math.min(all, 30)));
            TestBackend.setOnline(false);
            Ui.pullDown(list);
            // An offline refresh must clear its refreshing text as well.
            assertTrue(TestBackend.waitFor(() -> !Ui.texts(news).contains("正在刷新...")));
        } finally {
            TestBackend.setOnline(true);
        }
        Ui.pullDown(list);
        // Back online, the refresh shows page 1 only.
        assertTrue(TestBackend.waitFor(() -> Ui.rows(list) == 15));
    }

    @Test
    public void myMessagesNeedALogin() throws Exception {
        // Called for its side effect alone. With the stored user cleared, opening the message
        // centre is answered with the login-required toast.
        TestBackend.server();
        com.fenlevik.app.service.SharedInfo.getInstance().setUserInfoBean(null);
        Robolectric.buildActivity(NewsAct.class).setup();
        assertTrue(TestBackend.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
    }
}
