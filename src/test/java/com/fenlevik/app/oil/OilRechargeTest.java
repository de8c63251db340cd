/*
 * Walks the direct, package and card-application recharge screens against the test backend until
 * each hands an order to PayAct or a result to its caller. Tests seed cards and coupons on the
 * server, tap amounts and packages by their shown text, and check the totals and savings each
 * screen computes. Screens started for a result, the card list, coupon list and package list, are
 * built by hand from the recorded intent, and their result intent is fed back through
 * receiveResult. The helpers consume the caller's next started intent, so the order of calls
 * matters.
 */
package com.fenlevik.app.oil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.bean.OrderInfoBean;
import com.fenlevik.app.view.activity.GetOilCardAct;
import com.fenlevik.app.view.activity.MyOilCardListAct;
import com.fenlevik.app.view.activity.OilCardPackageAct;
import com.fenlevik.app.view.activity.OilCardStraightAct;
import com.fenlevik.app.view.activity.PayAct;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import backend.BackendServer;
import backend.Order;
import backend.User;

import static com.fenlevik.app.oil.OilScreens.click;
import static com.fenlevik.app.oil.OilScreens.find;
import static com.fenlevik.app.oil.OilScreens.login;
import static com.fenlevik.app.oil.OilScreens.pickCoupon;
import static com.fenlevik.app.oil.OilScreens.tapText;
import static com.fenlevik.app.oil.OilScreens.text;
import static com.fenlevik.app.oil.OilScreens.type;
import static com.fenlevik.app.oil.OilScreens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Direct recharge, package recharge and card pickup: totals, coupons and plans computed from the
 * chosen amounts, up to the unpaid order PayAct makes.
 */
@RunWith(RobolectricTestRunner.class)
public class OilRechargeTest {

    /**
     * Shared backend; orders pile up across tests, so each test reads the last one.
     */
    private final BackendServer server = TestBackend.server();

    /** Opens PayAct as the screen asked and waits for the order the server made. */
    private static PayAct pay(Activity from, String total) {
        // Consumes the newest started intent, so nothing else may read started intents between the
        // recharge tap and this call.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(PayAct.class.getName(), started.getComponent().getClassName());
        PayAct pay = Robolectric.buildActivity(PayAct.class, started).setup().get();
        // Waiting for the total also waits for the server's unpaid order that the tests read next.
        waitText(pay, total);
        return pay;
    }

    /** Picks the card from the card list that the screen opens (request 100) and hands it back. */
    private static void pickCard(Activity from, String cardno) {
        click(from, R.id.have_oidcard_view);
        Intent started = shadowOf(from).getNextStartedActivity();
        MyOilCardListAct list = Robolectric.buildActivity(MyOilCardListAct.class, started).setup().get();
        waitText(list, cardno);
        tapText(list, cardno);
        // The list's pick-mode result goes back with the request intent, so the screen's result
        // handler sees the request it made.
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    /** The order the screen hands PayAct. */
    private static OrderInfoBean ordered(Activity from) {
        // Reads the extra without building PayAct, so only the bean the screen built is checked.
        return (OrderInfoBean) shadowOf(from).getNextStartedActivity().getSerializableExtra("cardOrderInfo");
    }

    @Test
    public void rechargesDirectlyWithACoupon() throws Exception {
        User user = login();
        server.oil.addCard(user, "张三", "13800001111", "1000113300012345678", 1);
        // Going by the reload note below, the third and fourth values are a coupon's amount and
        // the sum it needs, so the 100-off-1000 coupon cannot fit a 500 recharge.
        server.oil.giveCoupon(user, 2, 10, 200, 0);
        server.oil.giveCoupon(user, 2, 100, 1000, 0);
        server.oil.giveCoupon(user, 1, 50, 0, 3);
        OilCardStraightAct act = Robolectric.buildActivity(OilCardStraightAct.class).setup().get();
        // The screen opens with an amount already priced, and this button text is the first sign
        // its data has loaded.
        waitText(act, "支付490元");
        assertEquals("1000113300012345678", text(act, R.id.oidcard_num));
        assertEquals("2张", text(act, R.id.coupon_count));

        tapText(act, "500");
        // 500 at the discount price is 490, saving 10 before any coupon.
        assertEquals("总计： ￥490", text(act, R.id.money_all));
        assertEquals("(省10元)", text(act, R.id.economy_txt));
        // Reloaded for 500 yuan: only the 10-yuan coupon (from 200) fits.
        waitText(act, "1张");
        click(act, R.id.my_coupon_view);
        pickCoupon(act, "￥10");
        // The ￥10 coupon comes off the discounted price: 490 - 10 = 480, and savings grow to 10 +
        // 10 = 20.
        assertEquals("总计： ￥480", text(act, R.id.money_all));
        assertEquals("(省20元)", text(act, R.id.economy_txt));

        click(act, R.id.recharge);
        pay(act, "￥480");
        Order order = server.oil.orders.get(server.oil.orders.size() - 1);
        assertEquals(Order.UNPAID, order.status);
        assertEquals(user, order.user);
        assertEquals("油卡直充500元", order.content);
        // Three coupons were given and two remain, so the picked coupon is used up once the order
        // is made.
        assertEquals(2, user.coupons.size());
    }

    @Test
    public void aDirectRechargeWithoutACouponIsPricedAtTheDiscountedAmount() throws Exception {
        User user = login();
        server.oil.addCard(user, "张三", "13800001111", "1000113300012345678", 1);
        OilCardStraightAct act = Robolectric.buildActivity(OilCardStraightAct.class).setup().get();
        waitText(act, "支付196元");
        click(act, R.id.recharge);
        // No amount has been tapped yet, so the recharge tap is refused with a toast although the
        // button shows a price.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        tapText(act, "200");
        click(act, R.id.recharge);
        // Without a coupon both the pay total and the rest are the discounted 196 for a 200
        // recharge.
        PayAct pay = pay(act, "￥196");
        assertEquals("￥196", text(pay, R.id.rest_money));
    }

    @Test
    public void rechargesByAPackageWithPlanAndCoupon() throws Exception {
        User user = login();
        server.oil.addCard(user, "张三", "13800001111", "1000113300012345678", 1);
        server.oil.giveCoupon(user, 1, 50, 1000, 3);
        OilCardPackageAct act = Robolectric.buildActivity(OilCardPackageAct.class).setup().get();
        waitText(act, "3个月套餐");
        click(act, R.id.recharge_plan_view);
        // The plan cannot open before a package is chosen; only a toast shows.
        assertEquals("请先选择套餐", ShadowToast.getTextOfLatestToast());

        tapText(act, "500");
        tapText(act, "3个月套餐");
        // 3 months × 500 = 1500; 1455 is 97% of it, so 45 is saved.
        assertEquals("充值3个月  原价1500.0元 折扣价1455.0元  省45.0元", text(act, R.id.recharge_info));
        assertEquals("总计： ￥1455.0", text(act, R.id.money_all));
        assertEquals("(省45.0元)", text(act, R.id.economy_txt));

        // The plan comes with the reload for 3 months of 500: one period a month from today.
        assertTrue(TestBackend.waitFor(() -> {
            // The plan data comes with the reload, so the tap is retried on each poll until a
            // popup has been shown.
            click(act, R.id.recharge_plan_view);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        }));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View plan = popup.getContentView();
        assertEquals("充值计划-3个月", ((android.widget.TextView) plan.findViewById(R.id.title)).getText().toString());
        // Dates are compared as ISO local dates in the default zone: periods fall on today, one
        // month and two months on, and a fourth date must be absent.
        ZonedDateTime today = ZonedDateTime.ofInstant(Instant.now(), ZoneId.systemDefault());
        assertNotNull(find(plan, today.toLocalDate().toString()));
        assertNotNull(find(plan, today.plusMonths(2).toLocalDate().toString()));
        assertNull(find(plan, today.plusMonths(3).toLocalDate().toString()));
        popup.dismiss();

        click(act, R.id.my_coupon_view);
        pickCoupon(act, "￥50");
        // The 50 coupon comes off 1455 giving 1405, and savings become 45 + 50 = 95.
        assertEquals("总计： ￥1405.0", text(act, R.id.money_all));
        assertEquals("充值3个月  原价1500.0元 折扣价1405.0元  省95.0元", text(act, R.id.recharge_info));

        click(act, R.id.recharge);
        // PayAct shows the total without the .0 that the package screen uses.
        pay(act, "￥1405");
        Order order = server.oil.orders.get(server.oil.orders.size() - 1);
        assertEquals(3, order.periods);
        assertEquals(Order.UNPAID, order.status);
        // The only coupon is spent with the order.
        assertEquals(0, user.coupons.size());
    }

    @Test
    public void appliesForACardWithAPackageChosenInResultMode() throws Exception {
        User user = login();
        GetOilCardAct apply = Robolectric.buildActivity(GetOilCardAct.class).setup().get();
        click(apply, R.id.confirm_btn);
        // Confirming before a package is chosen only toasts.
        assertEquals("请选择油卡套餐", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.r2_zhongshiyou);
        click(apply, R.id.package_view);

        Intent started = shadowOf(apply).getNextStartedActivity();
        // intentType 200 makes the package screen work for a result: its card picker is hidden and
        // recharge finishes with the package instead of opening PayAct.
        assertEquals(200, started.getIntExtra("intentType", 0));
        OilCardPackageAct pkg = Robolectric.buildActivity(OilCardPackageAct.class, started).setup().get();
        waitText(pkg, "6个月套餐");
        assertEquals(View.GONE, pkg.findViewById(R.id.oilcard_slect_view).getVisibility());
        tapText(pkg, "200");
        tapText(pkg, "6个月套餐");
        // 6 months × 200 = 1200, and 1140 is 95% of it.
        assertEquals("总计： ￥1140.0", text(pkg, R.id.money_all));
        click(pkg, R.id.recharge);
        assertTrue(pkg.isFinishing());
        // The package result goes back on the apply screen's own request, which fills its package
        // text and a total without the .0.
        shadowOf(apply).receiveResult(started, Activity.RESULT_OK, shadowOf(pkg).getResultIntent());
        assertEquals("6个月套餐  月充200.0元", text(apply, R.id.package_txt));
        assertEquals("总计： ￥1140", text(apply, R.id.money_all));

        type(apply, R.id.name_edit, "王五");
        type(apply, R.id.phone_edit, "13800003333");
        type(apply, R.id.address_edit, "杭州市西湖区文三路1号");
        click(apply, R.id.confirm_btn);
        // Confirm waits on the server before the screen closes, so the test polls for finishing
        // before reading the PayAct intent.
        assertTrue(TestBackend.waitFor(apply::isFinishing));
        pay(apply, "￥1140");
        Order order = server.oil.orders.get(server.oil.orders.size() - 1);
        // An application is stored as order type 3, with the delivery address kept in extra.
        assertEquals(3, order.type);
        assertEquals(user, order.user);
        assertEquals("申领中国石油加油卡 6个月套餐 月充200元", order.content);
        assertEquals("杭州市西湖区文三路1号", order.extra.getString("address"));
    }

    @Test
    public void aCardPickedBeforeTheAmountStaysThroughTheReloadAndGetsItsItem() throws Exception {
        User user = login();
        server.oil.addCard(user, "张三", "13800001111", "1000113300012345678", 1);
        JSONObject picked = server.oil.addCard(user, "李四", "13800002222", "9012345678901234", 2);
        server.oil.giveCoupon(user, 2, 10, 200, 0);
        // Only the 200 coupon fits a direct 200 recharge and only the 600 one fits 3 months of
        // 200, so each screen shows one coupon.
        server.oil.giveCoupon(user, 1, 20, 600, 3);

        OilCardStraightAct direct = Robolectric.buildActivity(OilCardStraightAct.class).setup().get();
        waitText(direct, "支付196元");
        // The card is picked before any amount, then the amount tap reloads the screen's data; the
        // picked card must survive that reload.
        pickCard(direct, "9012345678901234");
        tapText(direct, "200");
        // The coupon that fits 200 shows once the reload for 200 is in.
        waitText(direct, "1张");
        assertEquals("9012345678901234", text(direct, R.id.oidcard_num));
        click(direct, R.id.recharge);
        OrderInfoBean order = ordered(direct);
        assertEquals(picked.getInt("id") + "", order.getOil_id());
        // Both the card id and the item id handed to PayAct come from the picked card after the
        // reload.
        assertEquals("202", order.getOil_item_id());

        OilCardPackageAct pkg = Robolectric.buildActivity(OilCardPackageAct.class).setup().get();
        waitText(pkg, "3个月套餐");
        pickCard(pkg, "9012345678901234");
        tapText(pkg, "200");
        tapText(pkg, "3个月套餐");
        waitText(pkg, "1张");
        assertEquals("9012345678901234", text(pkg, R.id.oidcard_num));
        click(pkg, R.id.recharge);
        order = ordered(pkg);
        assertEquals(picked.getInt("id") + "", order.getOil_id());
        assertEquals("202", order.getOil_item_id());
    }

    @Test
    public void aPreselectedPackageIsReturnedWithItsId() throws Exception {
        login();
        // select, month and gt_money preset the package and monthly amount, so the total appears
        // without a tap: 3 × 200 = 600 at 97% is 582.0.
        Intent preselected = new Intent().putExtra("intentType", 200).putExtra("select", 1)
                .putExtra("month", 3).putExtra("gt_money", 200.0);
        OilCardPackageAct pkg = Robolectric.buildActivity(OilCardPackageAct.class, preselected).setup().get();
        waitText(pkg, "总计： ￥582.0");
        click(pkg, R.id.recharge);
        assertTrue(pkg.isFinishing());
        // In result mode the package id comes back as a string extra.
        assertEquals("2", shadowOf(pkg).getResultIntent().getStringExtra("packageId"));
    }
}
