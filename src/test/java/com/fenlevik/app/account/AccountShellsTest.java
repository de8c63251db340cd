/*
 * Drives the account's secondary screens under Robolectric against the shared test backend. Each
 * test logs a phone number in and seeds funds or state through TestBackend.server(). It then
 * builds the activity, either directly or by tapping a settings-menu row through
 * SettingsMenuTest.fromMenu, and waits for the asynchronous load to reach views or toasts. The
 * menuPage, open and text helpers idle the main looper and check the title before a test reads
 * anything else. The paid and online flags on TestBackend are shared, so a test that changes one
 * restores it, in a finally block or in the @After method.
 */
package com.fenlevik.app.account;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.content.Ui;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.bean.RefundPlanInfo;
import com.fenlevik.app.utils.library.PullToRefreshListView;
import com.fenlevik.app.view.activity.BankAct;
import com.fenlevik.app.view.activity.ChoosePriceAct;
import com.fenlevik.app.view.activity.InviteFriendAct;
import com.fenlevik.app.view.activity.RechargeRecordAct;
import com.fenlevik.app.view.activity.RechargeSucceedAct;
import com.fenlevik.app.view.activity.RefundPlanActivity;
import com.fenlevik.app.view.activity.SelectAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pages of the shell activities, the repayment records, the wallet top-up and the
 * invitation code.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountShellsTest {

    /** Also lets the last tap's debounce end, so the next test's taps register. */
    @After
    public void unpaid() throws Exception {
        // Puts the paid flag back, so a later test's top-up is refused again until that test sets
        // the flag itself.
        TestBackend.setPaid(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachShellPageOpens() throws Exception {
        User user = TestBackend.login("13900000501");
        // The expected values below follow from these rows. 借款B alone makes up the due total (1000
        // + 50 = 1050). 借款C, the only row with a final date, is the one the repayment records list
        // (500 + 20 = 520).
        TestBackend.server().account.addFund(user, 1, "出借A", "2000", "80", "2027-02-01", "");
        TestBackend.server().account.addFund(user, 4, "借款B", "1000", "50", "2027-01-01", "");
        TestBackend.server().account.addFund(user, 4, "借款C", "500", "20", "2026-06-01", "2026-06-01");

        // The asset page's list is expected to hold exactly one row, and only one kind 1 fund was
        // added above.
        Activity asset = menuPage(R.id.asset_details_view, "资产详情");
        assertTrue(TestBackend.waitFor(() -> asset.<android.support.v7.widget.RecyclerView>findViewById(R.id.huikuan_list).getAdapter().getItemCount() == 1));
        Activity repay = menuPage(R.id.repayment_view, "我要还款");
        assertTrue(TestBackend.waitFor(() -> text(repay, R.id.total_due).equals("待还总额：1050元")));
        Activity refunds = Robolectric.buildActivity(RefundPlanActivity.class).setup().get();
        // PullToRefreshListView wraps the real ListView, whose header views come before the data,
        // so counts and item positions here are offset by getHeaderViewsCount().
        ListView paid = refunds.<PullToRefreshListView>findViewById(R.id.pl_listview).getRefreshableView();
        assertTrue(TestBackend.waitFor(() -> paid.getAdapter().getCount() > paid.getHeaderViewsCount()));
        RefundPlanInfo.DataBean.ListBean row = (RefundPlanInfo.DataBean.ListBean) paid.getAdapter().getItem(paid.getHeaderViewsCount());
        assertEquals("借款C", row.getTitle());
        assertEquals("520", row.getMoney());
        open(BankAct.class, null, "我的银行卡");
        // No card is bound for this user, so the page is expected to report that by toast.
        assertTrue(TestBackend.waitFor(() -> "您尚未绑定银行卡".equals(ShadowToast.getTextOfLatestToast())));
        menuPage(R.id.baozhang_view, "安全保障");
        Activity lottery = menuPage(R.id.lottery_view, "积分抽奖");
        // A new user has no points, so the draw is refused with the points-shortage toast.
        lottery.findViewById(R.id.draw_btn).performClick();
        assertTrue(TestBackend.waitFor(() -> "积分不足，每次抽奖需10积分".equals(ShadowToast.getTextOfLatestToast())));
        Activity select = open(SelectAct.class, new Intent().putExtra("title", "选择银行").putExtra("items", new String[]{"工商银行", "建设银行"}), "选择银行");
        ((ListView) select.findViewById(R.id.select_list)).performItemClick(null, 1, 1);
        assertEquals("建设银行", shadowOf(select).getResultIntent().getStringExtra("select_name"));
        Activity succeed = open(RechargeSucceedAct.class, new Intent().putExtra("money", "100"), "充值成功");
        // The money extra is placed into the success message as given, "100" becoming 成功充值100元.
        assertEquals("成功充值100元", text(succeed, R.id.money_txt));
    }

    @Test
    public void walletTopUpIsCreditedOnlyWhenPaid() throws Exception {
        TestBackend.login("13900000502");
        Activity topUp = menuPage(R.id.chongzhi_view, "充值");
        // A new user's balance loads as 0.00元.
        assertTrue(TestBackend.waitFor(() -> text(topUp, R.id.balance_txt).equals("0.00元")));
        topUp.findViewById(R.id.recharge_btn).performClick();
        // Tapping recharge before choosing an amount is caught on the page itself, so the toast is
        // there at once and needs no waitFor.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());

        topUp.findViewById(R.id.price_view).performClick();
        // Tapping the price row starts ChoosePriceAct for a result. The test builds that activity
        // from the same intent, picks grid position 1, and passes its result code and intent back
        // to the top-up page with receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(topUp).getNextStartedActivityForResult();
        Activity prices = Robolectric.buildActivity(ChoosePriceAct.class, started.intent).setup().get();
        ((GridView) prices.findViewById(R.id.price_grid)).performItemClick(null, 1, 1);
        shadowOf(topUp).receiveResult(started.intent, shadowOf(prices).getResultCode(), shadowOf(prices).getResultIntent());
        // Grid position 1 is the 100元 amount, which the success intent later carries as "100".
        assertEquals("100元", text(topUp, R.id.price_txt));

        // Idling lets the earlier tap's debounce end, so this recharge tap registers.
        shadowOf(Looper.getMainLooper()).idle();
        topUp.findViewById(R.id.recharge_btn).performClick();
        // With the paid flag off, the payment stays unfinished and the balance is not credited.
        assertTrue(TestBackend.waitFor(() -> "支付未完成，充值未到账".equals(ShadowToast.getTextOfLatestToast())));

        TestBackend.setPaid(true);
        shadowOf(Looper.getMainLooper()).idle();
        topUp.findViewById(R.id.recharge_btn).performClick();
        // Once paid, 100 is credited (0.00元 to 100.00元) and the page starts RechargeSucceedAct
        // with the amount.
        assertTrue(TestBackend.waitFor(() -> text(topUp, R.id.balance_txt).equals("100.00元")));
        Intent done = shadowOf(topUp).getNextStartedActivity();
        assertEquals(RechargeSucceedAct.class.getName(), done.getComponent().getClassName());
        assertEquals("100", done.getStringExtra("money"));

        Activity records = open(RechargeRecordAct.class, null, "充值记录");
        // The one credited top-up is the only record.
        assertTrue(TestBackend.waitFor(() -> ((ListView) records.findViewById(R.id.record_list)).getAdapter().getCount() == 1));
    }

    /** A reload of the repayment records that fails ends its refresh, so a later pull reloads. */
    @Test
    public void refundRecordsReloadAfterAFailedPull() throws Exception {
        User user = TestBackend.login("13900000504");
        TestBackend.server().account.addFund(user, 4, "借款D", "800", "40", "2026-05-01", "2026-05-01");
        // The activity loads on setup. The pull list is kept to trigger reloads, and its inner
        // ListView to count rows.
        PullToRefreshListView list = Robolectric.buildActivity(RefundPlanActivity.class).setup().get().findViewById(R.id.pl_listview);
        ListView paid = list.getRefreshableView();
        // One settled fund gives exactly one data row after the headers.
        assertTrue(TestBackend.waitFor(() -> paid.getAdapter().getCount() == paid.getHeaderViewsCount() + 1));
        // Clearing earlier toasts makes the count below exactly the toasts raised by the failed
        // pull.
        ShadowToast.reset();
        try {
            TestBackend.setOnline(false);
            Ui.pullDown(list);
            assertTrue(TestBackend.waitFor(() -> ShadowToast.shownToastCount() == 1));
        } finally {
            // Restored in finally, so a failed wait does not leave later tests offline.
            TestBackend.setOnline(true);
        }
        // Back online, this pull must reload the same single row.
        Ui.pullDown(list);
        assertTrue(TestBackend.waitFor(() -> paid.getAdapter().getCount() == paid.getHeaderViewsCount() + 1));
    }

    @Test
    public void inviteCodeIsTheUsersPhone() throws Exception {
        TestBackend.login("13900000503");
        Activity invite = open(InviteFriendAct.class, null, "邀请好友");
        assertEquals("13900000503", text(invite, R.id.invite_code));
        invite.findViewById(R.id.copy_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13900000503", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Reaches the page the way a user does, through its settings-menu row. It then idles the
     * looper so posted work finishes before the title is compared.
     */
    private static Activity menuPage(int row, String title) throws Exception {
        Activity act = SettingsMenuTest.fromMenu(row);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, text(act, R.id.title_name));
        return act;
    }

    /**
     * Builds the activity straight from its class with the given intent. It then idles and checks
     * the title, so each caller also learns that the expected screen opened.
     */
    private static Activity open(Class<? extends Activity> cls, Intent intent, String title) {
        Activity act = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, text(act, R.id.title_name));
        return act;
    }

    private static String text(Activity act, int id) {
        // Reads a TextView's current text. It throws if the id is not in the layout or the view is
        // not a TextView.
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
