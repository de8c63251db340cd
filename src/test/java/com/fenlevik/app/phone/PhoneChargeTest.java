/*
 * Exercises the phone recharge screen under Robolectric. Each test logs a number in with
 * TestBackend, opens PhoneChargeAct, waits for its list reply and picks a package or top-up row.
 * It then checks the carrier, total and saving texts, taps recharge and opens the PayAct that
 * starts. openCharge and pick keep the order the screen needs: a row tap brings a list reply that
 * writes the user's number back into the phone field, so totals are read only after that. One test
 * closes the screen while a carrier lookup may be pending.
 */
package com.fenlevik.app.phone;

import android.content.Intent;
import android.view.View;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.view.activity.PayAct;
import com.fenlevik.app.view.activity.PhoneChargeAct;
import com.fenlevik.app.view.activity.SelectCouponAct;

import backend.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import static com.fenlevik.app.phone.PhoneScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Phone recharge (PhoneChargeAct): both tabs, the number's carrier, totals, coupon and plan. */
@RunWith(RobolectricTestRunner.class)
public class PhoneChargeTest {

    /**
     * Returns only once the list reply has filled the phone field with this number and the "9.8折"
     * row is shown, so callers start from a loaded screen.
     */
    private PhoneChargeAct openCharge(String phone) throws Exception {
        TestBackend.login(phone);
        PhoneChargeAct act = open(PhoneChargeAct.class, new Intent());
        // The list reply fills in the user's own number.
        waitText(act, R.id.recharge_et_phone, phone);
        waitText(act, "9.8折");
        return act;
    }

    /** Taps a row and waits for the list reply it asks for (it writes the user's number back). */
    private void pick(PhoneChargeAct act, String rowText, String userPhone) {
        // Clearing the field first gives the later wait a purpose: it passes only when the reply
        // writes the number back, not because the old text stayed.
        type(act, R.id.recharge_et_phone, "");
        tapText(act, rowText);
        waitText(act, R.id.recharge_et_phone, userPhone);
    }

    @Test
    public void packageTabTotalsCarrierAndRecharge() throws Exception {
        PhoneChargeAct act = openCharge("13800006001");
        // The carrier of the filled-in number comes in its own reply, so it is waited for rather
        // than read.
        waitText(act, R.id.location, "中国移动");
        pick(act, "9.8折", "13800006001");
        // 100 a month for 3 months at 9.8折.
        assertEquals("总计： ￥294.0", text(act, R.id.money_all));
        // The saving is the undiscounted 3 × 100 = 300 less 294.0.
        assertEquals("(省6.0元)", text(act, R.id.economy_txt));
        // The plus button also brings a reply that rewrites the phone field, so the test waits for
        // it before reading the new totals.
        click(act, R.id.jia_btn);
        waitText(act, R.id.recharge_et_phone, "13800006001");
        assertEquals("150", text(act, R.id.yuechong_account));
        // 150 × 3 = 450 at 0.98 gives 441.0, a saving of 9.0.
        assertEquals("总计： ￥441.0", text(act, R.id.money_all));
        assertEquals("(省9.0元)", text(act, R.id.economy_txt));
        // Recharging for another number keeps the ordered total, and PayAct shows it without
        // decimals.
        type(act, R.id.recharge_et_phone, "18912345678");
        waitText(act, R.id.location, "中国电信");
        click(act, R.id.recharge);
        PayAct pay = openNext(act, PayAct.class);
        waitText(pay, R.id.pay_money, "￥441");
    }

    @Test
    public void topUpTabAndTenDigitNumber() throws Exception {
        PhoneChargeAct act = openCharge("13800006002");
        // The top-up tab shows its own rows and hides the package view.
        tapText(act, "话费充值");
        waitText(act, "支付99元");
        assertEquals(View.GONE, act.findViewById(R.id.taocan_view).getVisibility());
        pick(act, "支付99元", "13800006002");
        // Paying 99 yields a saving of 1.0.
        assertEquals("总计： ￥99.0", text(act, R.id.money_all));
        assertEquals("(省1.0元)", text(act, R.id.economy_txt));
        // A ten-digit number is refused with a toast; the eleven-digit one then passes and PayAct
        // starts.
        type(act, R.id.recharge_et_phone, "1891234567");
        click(act, R.id.recharge);
        waitToast("手机格式不正确");
        type(act, R.id.recharge_et_phone, "18912345678");
        click(act, R.id.recharge);
        PayAct pay = openNext(act, PayAct.class);
        waitText(pay, R.id.pay_money, "￥99");
    }

    /** The total shown is the one ordered, less the chosen coupon. */
    @Test
    public void couponComesOffTheTotal() throws Exception {
        User user = TestBackend.login("13800006003");
        // The coupon is given before the screen opens, so the first load counts it as 1张.
        TestBackend.server().oil.giveCoupon(user, 3, 10, 0, 0);
        PhoneChargeAct act = openCharge("13800006003");
        pick(act, "9.8折", "13800006003");
        assertEquals("1张", text(act, R.id.coupon_count));
        click(act, R.id.coupon_view);
        // The coupon screen is built by hand from the started intent, and its result is fed back
        // with receiveResult, because Robolectric does not route results between activities
        // itself.
        Intent started = next(act, SelectCouponAct.class);
        SelectCouponAct coupons = open(SelectCouponAct.class, started);
        waitText(coupons, "￥10");
        tapText(coupons, "￥10");
        shadowOf(act).receiveResult(started, android.app.Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // 294.0 less the ￥10 coupon is 284.0, and the saving grows from 6.0 to 16.0.
        assertEquals("总计： ￥284.0", text(act, R.id.money_all));
        assertEquals("(省16.0元)", text(act, R.id.economy_txt));
        type(act, R.id.recharge_et_phone, "18912345678");
        click(act, R.id.recharge);
        PayAct pay = openNext(act, PayAct.class);
        waitText(pay, R.id.pay_money, "￥284");
    }

    /** The carrier of a typed number may come back after the screen is closed. */
    @Test
    public void carrierReplyAfterCloseIsDropped() throws Exception {
        TestBackend.login("13800006005");
        // A controller is kept instead of using open, so this instance can be paused, stopped and
        // destroyed below.
        ActivityController<PhoneChargeAct> screen = Robolectric.buildActivity(PhoneChargeAct.class, new Intent()).setup();
        waitText(screen.get(), "9.8折");
        type(screen.get(), R.id.recharge_et_phone, "18912345678");
        // The screen is destroyed while the carrier lookup for the typed number may still be
        // pending.
        screen.pause().stop().destroy();
        // Replies come in the order asked, so this screen's list comes after that carrier.
        openCharge("13800006005");
    }

    @Test
    public void planAndAmountRules() throws Exception {
        // Before any row is picked, the plan and minus buttons only toast.
        PhoneChargeAct act = openCharge("13800006004");
        click(act, R.id.plan_view);
        waitToast("请选择充值金额");
        click(act, R.id.jian_btn);
        waitToast("请先选择套餐");
        pick(act, "9.8折", "13800006004");
        click(act, R.id.plan_view);
        // The plan popup lists one line per month: three ￥100 entries, the first dated today and
        // the last two months later.
        View pop = popup();
        assertEquals(1, count(pop, "充值计划-3个月"));
        assertEquals(3, count(pop, "￥100"));
        LocalDate today = LocalDate.now();
        assertEquals(1, count(pop, today.toString()));
        assertEquals(1, count(pop, today.plusMonths(2).toString()));
        click(pop.findViewById(R.id.exit_btn));
        // Minus lowers the monthly amount from 100 to 50 and brings a reply that rewrites the
        // phone field, so the test waits before reading 50 × 3 = 150 at 0.98 = 147.0.
        click(act, R.id.jian_btn);
        waitText(act, R.id.recharge_et_phone, "13800006004");
        assertEquals("总计： ￥147.0", text(act, R.id.money_all));
        click(act, R.id.jian_btn);
        // 50 is the floor here: a further minus only toasts and leaves the amount as it was.
        waitToast("不能再减啦");
        assertEquals("50", text(act, R.id.yuechong_account));
    }
}
