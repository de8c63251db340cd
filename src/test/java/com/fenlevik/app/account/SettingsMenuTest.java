/*
 * Checks that each row of the AccountSafeAct settings menu starts the login page while logged out
 * and its own screen once logged in. It also checks that the more-page marks unread messages.
 * Other tests use the static helpers to reach a screen through its menu row: tap clicks a row,
 * idles the looper and takes the next started intent, and fromMenu builds that intent's activity.
 */
package com.fenlevik.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.view.activity.AccountSafeAct;
import com.fenlevik.app.view.activity.AssetDetailsAct;
import com.fenlevik.app.view.activity.BaoZhangAct;
import com.fenlevik.app.view.activity.BindBankAct;
import com.fenlevik.app.view.activity.BindMobileAct;
import com.fenlevik.app.view.activity.CareWeChatActivity;
import com.fenlevik.app.view.activity.ChongZhiAct;
import com.fenlevik.app.view.activity.LoginAct;
import com.fenlevik.app.view.activity.LotteryAct;
import com.fenlevik.app.view.activity.MyAct;
import com.fenlevik.app.view.activity.MyGoldAct;
import com.fenlevik.app.view.activity.RepaymentAct;
import com.fenlevik.app.view.activity.ShopNoOpenAct;
import com.fenlevik.app.view.activity.TiYanJInPageAct;

import backend.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings menu's rows to the account's own pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {

    /**
     * Parallel to SCREENS, with ROWS[i] expected to start SCREENS[i], so both arrays must keep the
     * same length and order (12 entries each).
     */
    private static final int[] ROWS = {R.id.gold_view, R.id.tiyanjin_view, R.id.chongzhi_view, R.id.repayment_view,
            R.id.asset_details_view, R.id.baozhang_view, R.id.lottery_view, R.id.bind_bank_view, R.id.bind_mobile_view,
            R.id.more_view, R.id.care_wechat_view, R.id.points_mall_view};
    private static final Class<?>[] SCREENS = {MyGoldAct.class, TiYanJInPageAct.class, ChongZhiAct.class, RepaymentAct.class,
            AssetDetailsAct.class, BaoZhangAct.class, LotteryAct.class, BindBankAct.class, BindMobileAct.class,
            MyAct.class, CareWeChatActivity.class, ShopNoOpenAct.class};

    /** Lets the last tap's debounce end, so the next test's taps register. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachRowOpensItsScreenOnceLoggedIn() throws Exception {
        Activity menu = Robolectric.buildActivity(AccountSafeAct.class).setup().get();
        for (int row : ROWS) {
            // Logged out, every row is expected to send the user to LoginAct instead of its
            // screen.
            assertEquals(LoginAct.class.getName(), tap(menu, row).getComponent().getClassName());
        }
        TestBackend.login("13900000105");
        for (int i = 0; i < ROWS.length; i++) {
            assertEquals(SCREENS[i].getName(), tap(menu, ROWS[i]).getComponent().getClassName());
        }
    }

    /** Opens the settings menu, taps the row, and opens (set up) the screen that the tap started. */
    @SuppressWarnings("unchecked")
    @Test
    public void theMorePageMarksUnreadMessages() throws Exception {
        User user = TestBackend.login("13900000106");
        TestBackend.server().content.message(user, "到账通知", "充值已到账");
        // The more row opens MyAct, and the right-hand button of its title bar is the icon that
        // marks unread messages.
        ImageView icon = SettingsMenuTest.<Activity>fromMenu(R.id.more_view).findViewById(R.id.title_right_btn);
        // The message was stored before the page opened, so once the load finishes the icon should
        // be drawn from the unread-dot resource.
        assertTrue(TestBackend.waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.xiaoxi_dian));
    }

    public static <T extends Activity> T fromMenu(int row) throws Exception {
        Activity menu = Robolectric.buildActivity(AccountSafeAct.class).setup().get();
        Intent next = tap(menu, row);
        // The started intent names the screen only by class name, so the class is loaded by
        // reflection and built with that same intent and its extras.
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static Intent tap(Activity menu, int row) {
        // Idling after the click runs whatever the click posted, so the started intent is recorded
        // before it is read. getNextStartedActivity also removes it, so each tap's intent is read
        // only once.
        menu.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }
}
