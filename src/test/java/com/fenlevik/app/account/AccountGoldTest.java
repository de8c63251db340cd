package com.fenlevik.app.account;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.view.activity.MyRewardAct;
import com.fenlevik.app.view.activity.TiYanJInPageAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The experience fund, and gold exchanged for interest coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountGoldTest {

    /** Lets the last tap's debounce end, so the next test's taps register. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void experienceFundClaimedOnce() throws Exception {
        User user = TestBackend.login("13900000401");
        Activity page = SettingsMenuTest.fromMenu(R.id.tiyanjin_view);
        TextView button = page.findViewById(R.id.tobuy);
        assertTrue(TestBackend.waitFor(() -> button.getText().toString().equals("去领取") && button.isEnabled()));
        button.performClick();
        assertTrue(TestBackend.waitFor(() -> "领取成功，获得500金币".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(500, user.gold);
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        assertTrue(TestBackend.waitFor(() -> "您已领取过体验金".equals(ShadowToast.getTextOfLatestToast())));

        Activity again = Robolectric.buildActivity(TiYanJInPageAct.class).setup().get();
        TextView claimed = again.findViewById(R.id.tobuy);
        assertTrue(TestBackend.waitFor(() -> claimed.getText().toString().equals("您已领取")));
        assertFalse(claimed.isEnabled());
        assertEquals(500, user.gold);
    }

    @Test
    public void goldExchangedForAnInterestCoupon() throws Exception {
        User user = TestBackend.login("13900000402");
        user.gold = 250;
        Activity gold = SettingsMenuTest.fromMenu(R.id.gold_view);
        GridView grid = gold.findViewById(R.id.jifen_gridview);
        TextView myGold = gold.findViewById(R.id.my_gold);
        assertTrue(TestBackend.waitFor(() -> grid.getAdapter().getCount() == 4));
        assertEquals("250", myGold.getText().toString());

        gold.findViewById(R.id.exchange_btn).performClick();
        assertEquals("请选择要兑换的加息券", ShadowToast.getTextOfLatestToast());

        grid.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        gold.findViewById(R.id.exchange_btn).performClick();
        assertTrue(TestBackend.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())));
        TextView won = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.dialog_gold_text) != null) {
                won = d.findViewById(R.id.dialog_gold_text);
            }
        }
        assertEquals("+1.0%加息券", won.getText().toString());

        // The list is fetched again and the pick is gone: backing out of the reload leaves the
        // list empty, and exchanging asks for a pick.
        ShadowDialog.getLatestDialog().cancel();
        gold.findViewById(R.id.exchange_btn).performClick();
        assertEquals("请选择要兑换的加息券", ShadowToast.getTextOfLatestToast());

        Activity again = SettingsMenuTest.fromMenu(R.id.gold_view);
        GridView againGrid = again.findViewById(R.id.jifen_gridview);
        assertTrue(TestBackend.waitFor(() -> againGrid.getAdapter().getCount() == 4));
        assertEquals("50", ((TextView) again.findViewById(R.id.my_gold)).getText().toString());
        againGrid.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.exchange_btn).performClick();
        assertTrue(TestBackend.waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast())));

        Activity rewards = Robolectric.buildActivity(MyRewardAct.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> AccountPointsTest.texts(rewards, R.id.reward_value).contains("+1.0%")));
    }
}
