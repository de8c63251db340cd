package com.fenlevik.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.content.Ui;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.fenlevik.app.view.activity.IntegeralRecordAct;
import com.fenlevik.app.view.activity.MyAccountAct;
import com.fenlevik.app.view.activity.SignAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points: the account totals and the records computed from the ledger, and the daily sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPointsTest {

    /** Lets the last tap's debounce end, so the next test's taps register. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void accountTotalsAndRecordsComeFromTheLedger() throws Exception {
        User user = TestBackend.login("13900000301");
        TestBackend.server().account.addRecord(user, 5, 30, "每日签到", false);
        TestBackend.server().account.addRecord(user, 2, 50, "抽奖中奖", false);
        TestBackend.server().account.addRecord(user, 4, -20, "商城兑换", false);
        TestBackend.server().account.addRecord(user, 3, 40, "储值赠送", true);

        Activity account = Robolectric.buildActivity(MyAccountAct.class).setup().get();
        TextView total = account.findViewById(R.id.current_jifen);
        assertTrue(TestBackend.waitFor(() -> total.getText().toString().equals("100")));
        // available, frozen, earned, won, rewarded
        List<String> rows = texts(account, R.id.account_item_value);
        assertEquals("[60, 40, 120, 50, 30]", rows.toString());
        // A reload that fails ends its pull.
        TestBackend.setOnline(false);
        try {
            Ui.pullDown(account.<SuperRecyclerView>findViewById(R.id.rcyview));
            assertTrue(TestBackend.waitFor(() -> ShadowToast.shownToastCount() > 0 && !Ui.texts(account).contains("正在刷新...")));
        } finally {
            TestBackend.setOnline(true);
        }

        account.findViewById(R.id.finish_btn).performClick();
        PopupWindow menu = shadowOf(account.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.recharge_record).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        Activity records = Robolectric.buildActivity(IntegeralRecordAct.class, next).setup().get();
        assertEquals("储值记录", ((TextView) records.findViewById(R.id.title_name)).getText().toString());
        assertTrue(TestBackend.waitFor(() -> texts(records, R.id.record_title).size() == 1));
        assertEquals("储值赠送", texts(records, R.id.record_title).get(0));
        assertEquals("+40", texts(records, R.id.record_amount).get(0));
    }

    @Test
    public void signInEarnsPointsOnceADay() throws Exception {
        User user = TestBackend.login("13900000302");
        Activity sign = Robolectric.buildActivity(SignAct.class).setup().get();
        TextView points = sign.findViewById(R.id.current_integral);
        TextView button = sign.findViewById(R.id.sign_btn);
        assertTrue(TestBackend.waitFor(() -> points.getText().toString().equals("0分")));

        button.performClick();
        assertTrue(TestBackend.waitFor(() -> points.getText().toString().equals("10分")));
        assertEquals("签到成功，积分+10", ShadowToast.getTextOfLatestToast());
        assertEquals("今日已签到", button.getText().toString());

        button.performClick();
        assertTrue(TestBackend.waitFor(() -> "今日已签到，明天再来吧".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(10, user.integral);
    }

    /** The texts of the views with this id in the rows of the screen's list, in order. */
    static List<String> texts(Activity act, int id) {
        RecyclerView list = act.findViewById(R.id.rcyview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }
}
