/*
 * Robolectric tests that drive the service-centre, service-desk, feedback, "my" page and static
 * screens against the in-process test backend. Each test gets the backend with
 * TestBackend.server() or logs a user in, then builds the activity, taps its views and waits with
 * TestBackend.waitFor for the asynchronous replies to reach the screen. Navigation is checked by
 * popping the intents the activity started, and toasts through ShadowToast. Between taps on one
 * screen, and after each test, the main looper is idled so that the next tap is not swallowed. The
 * backend, its online flag and the SharedInfo user are shared by all tests, so any test that
 * changes them puts them back itself.
 */
package com.fenlevik.app.content;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.account.SettingsMenuTest;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.library.PullToRefreshListView;
import com.fenlevik.app.view.activity.CareWeChatActivity;
import com.fenlevik.app.view.activity.ChuZhiAct;
import com.fenlevik.app.view.activity.GuanYuAct;
import com.fenlevik.app.view.activity.LoginAct;
import com.fenlevik.app.view.activity.MyAct;
import com.fenlevik.app.view.activity.MyKeFuCenterAct;
import com.fenlevik.app.view.activity.NewsAct;
import com.fenlevik.app.view.activity.ShopNoOpenAct;
import com.fenlevik.app.view.activity.WebViewMarkAct;
import com.fenlevik.app.view.activity.YiJianAct;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service centre, the feedback form, the "我的" service page (chat, FAQ, cache, feedback,
 * message centre) and the static pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentServiceTest {

    /** Lets the last tap's debounce end, so the next test's taps register. */
    @After
    public void settle() {
        // Running the looper here also keeps leftover work from one test from spilling into the
        // next one's toasts and dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the queue, so each call checks a
     * later start. If nothing was started it returns null, and this line fails with a
     * NullPointerException rather than an assertion message.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void serviceCentreDialsCopiesAndOpensFeedback() throws Exception {
        // Called for its effect before the activity is built, because the centre fetches its
        // contact details while it is being set up.
        TestBackend.server();
        Activity centre = Robolectric.buildActivity(MyKeFuCenterAct.class).setup().get();
        TextView phone = centre.findViewById(R.id.kefu_phone);
        // waitFor returns false when the condition never holds in time, so the assertTrue turns a
        // missing reply into a test failure.
        assertTrue(TestBackend.waitFor(() -> phone.getText().toString().equals(BackendServer.SERVICE_PHONE)));
        String qq = TestBackend.server().content.qq;
        // Ui.texts collects only visible TextViews, so the QQ value has to be shown on its own in
        // one view, not merely held in the layout.
        assertTrue(Ui.texts(centre).contains(qq));

        phone.performClick();
        // The phone tap must open the dialer with a tel: URI built from the shown number. It must
        // not place a call.
        Intent dial = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + BackendServer.SERVICE_PHONE, dial.getDataString());

        // Without this idle, the tap on the WeChat row would fall inside the phone tap's debounce
        // and be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        centre.findViewById(R.id.weixin_view).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the backend's WeChat value, not the label text around
        // it.
        assertEquals(TestBackend.server().content.weixin, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        centre.findViewById(R.id.fankui_view).performClick();
        assertEquals(YiJianAct.class.getName(), next(centre));
    }

    @Test
    public void serviceDeskListsItsContactsAndHours() {
        // The desk loads its contact list and hours text while it opens, so the backend must be up
        // first.
        TestBackend.server();
        Activity desk = Robolectric.buildActivity(ChuZhiAct.class).setup().get();
        PullToRefreshListView list = desk.findViewById(R.id.kefu_listview);
        // Waits until the server's phone number shows up among the list rows, which means the
        // first load has reached the adapter.
        assertTrue(TestBackend.waitFor(() -> Ui.texts(desk).contains(BackendServer.SERVICE_PHONE)));
        int contacts = list.getRefreshableView().getAdapter().getCount();
        // At least two rows, so that a second load that adds its rows to the old ones would show
        // up as a larger count.
        assertTrue(contacts > 1);
        assertTrue(((TextView) desk.findViewById(R.id.kefu_txt)).getText().length() > 0);

        // A pull down replaces the contacts instead of adding them again.
        Ui.pullDown(list);
        assertTrue(TestBackend.waitFor(() -> Ui.texts(desk).contains(BackendServer.SERVICE_PHONE)));
        // The row count must not change. For example, three contacts must stay three, not become
        // six.
        assertEquals(contacts, list.getRefreshableView().getAdapter().getCount());
    }

    @Test
    public void serviceDeskEndsAPullThatFails() throws Exception {
        // The first load has to succeed online before the pull, so that the failure tested below
        // comes from the pull alone.
        TestBackend.server();
        Activity desk = Robolectric.buildActivity(ChuZhiAct.class).setup().get();
        PullToRefreshListView list = desk.findViewById(R.id.kefu_listview);
        assertTrue(TestBackend.waitFor(() -> Ui.texts(desk).contains(BackendServer.SERVICE_PHONE)));
        // The offline switch is undone in finally, because the backend's online flag is shared and
        // a failure here would leave later tests offline.
        try {
            TestBackend.setOnline(false);
            Ui.pullDown(list);
            // The error toast comes from the failed request's reply handler, so it is awaited
            // rather than read at once.
            assertTrue(TestBackend.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            TestBackend.setOnline(true);
        }
        // The failed pull has ended, so the next one loads the contacts again.
        Ui.pullDown(list);
        assertTrue(TestBackend.waitFor(() -> Ui.texts(desk).contains(BackendServer.SERVICE_PHONE)));
    }

    @Test
    public void feedbackIsCheckedThenStored() throws Exception {
        // The feedback request carries the logged-in user, so a login comes first and its uid is
        // checked against the stored entry.
        User user = TestBackend.login("13900000911");
        // The count is taken before submitting, so that other tests' feedback in the shared store
        // does not matter.
        int before = TestBackend.server().content.feedbacks().size();
        Activity form = Robolectric.buildActivity(YiJianAct.class).setup().get();
        // With the text field empty, the form refuses the tap on screen. The toast is checked at
        // once, without waiting for any reply.
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.yijian_edit)).setText("希望增加电子发票");
        // Idle so the debounce from the first submit tap has ended and this tap counts.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.submit_btn).performClick();
        assertTrue(TestBackend.waitFor(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast())));
        // On success the form finishes itself.
        assertTrue(form.isFinishing());
        List<JSONObject> all = TestBackend.server().content.feedbacks();
        assertEquals(before + 1, all.size());
        // The new entry sits at index before, which means the server appends feedback to the end
        // of its list.
        assertEquals("希望增加电子发票", all.get(before).getString("content"));
        assertEquals(user.uid, all.get(before).getString("uid"));
    }

    @Test
    public void myPageChatsAndOpensItsLinks() throws Exception {
        TestBackend.login("13900000912");
        // Reaches the page through the settings-menu item, as a user would, rather than building
        // the activity directly.
        Activity my = SettingsMenuTest.fromMenu(R.id.more_view);
        my.findViewById(R.id.my_fuwu).performClick();
        // For a logged-in user, the chat row only shows a toast. It starts nothing.
        assertEquals("在线客服在此版本中不可用", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        my.findViewById(R.id.my_wenti).performClick();
        Intent faq = shadowOf(my).getNextStartedActivity();
        assertEquals(WebViewMarkAct.class.getName(), faq.getComponent().getClassName());
        // The FAQ opens in the in-app web page, with a url extra that ends in the server's
        // common-problem path.
        assertTrue(faq.getStringExtra("url").endsWith("/v1/Consult/commonProblem"));

        // No idle between these taps. The test expects each of them to start its own activity in
        // turn.
        my.findViewById(R.id.title_right_btn).performClick();
        assertEquals(NewsAct.class.getName(), next(my));
        my.findViewById(R.id.my_fangui).performClick();
        assertEquals(YiJianAct.class.getName(), next(my));

        my.findViewById(R.id.my_huancun).performClick();
        // Clearing the cache needs the confirm button in the dialog. The toast shows only after
        // the confirm button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.app_dialog_ensure).performClick();
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatAsksALoggedOutUserToLogIn() throws Exception {
        // Clears the shared login, so that the chat row takes its logged-out path.
        SharedInfo.getInstance().setUserInfoBean(null);
        Activity my = Robolectric.buildActivity(MyAct.class).setup().get();
        my.findViewById(R.id.my_fuwu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("尚未登录,请登录", ((TextView) dialog.findViewById(R.id.app_dialog_hint)).getText().toString());
        // Confirming the login prompt starts LoginAct.
        dialog.findViewById(R.id.app_dialog_ensure).performClick();
        assertEquals(LoginAct.class.getName(), next(my));
    }

    @Test
    public void staticPagesShowTheirTitles() {
        // Each page is built fresh, and its title must be among its visible texts. No backend is
        // needed for these pages.
        assertTrue(Ui.texts(Robolectric.buildActivity(GuanYuAct.class).setup().get()).contains("关于我们"));
        assertTrue(Ui.texts(Robolectric.buildActivity(CareWeChatActivity.class).setup().get()).contains("关注微信"));
        assertTrue(Ui.texts(Robolectric.buildActivity(ShopNoOpenAct.class).setup().get()).contains("积分商城"));
    }
}
