/*
 * Exercises the payment screen and the oil order list and detail against the test backend. Each
 * test builds the OrderInfoBean a recharge screen would pass, opens PayAct with it and taps pay.
 * The shared TestBackend paid flag decides whether a payment goes through, and an @After hook sets
 * it back to unpaid. Checks read both the screens and the server's orders and user fields.
 */
package com.fenlevik.app.oil;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.bean.OrderInfoBean;
import com.fenlevik.app.view.activity.MyOilCardOrderDetail2Act;
import com.fenlevik.app.view.activity.MyOilCardOrderListAct;
import com.fenlevik.app.view.activity.PayAct;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Order;
import backend.User;

import static com.fenlevik.app.oil.OilScreens.click;
import static com.fenlevik.app.oil.OilScreens.confirmDialog;
import static com.fenlevik.app.oil.OilScreens.find;
import static com.fenlevik.app.oil.OilScreens.login;
import static com.fenlevik.app.oil.OilScreens.tapText;
import static com.fenlevik.app.oil.OilScreens.text;
import static com.fenlevik.app.oil.OilScreens.waitText;
import static com.fenlevik.app.oil.OilScreens.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an oil order, and the orders in the list and detail: plan, cancel, delete. */
@RunWith(RobolectricTestRunner.class)
public class OilOrderTest {

    /**
     * One backend shared through TestBackend, so orders from earlier tests stay in its list and
     * the tests read the newest one.
     */
    private final BackendServer server = TestBackend.server();

    /**
     * Turns the global paid switch off again after a test that turned it on, so each later test
     * starts with payments not completing.
     */
    @After
    public void unpaid() throws Exception {
        TestBackend.setPaid(false);
    }

    /** Opens PayAct with the order a recharge screen builds, and waits for the server's order. */
    private PayAct payAct(JSONObject card, String type, String amount, String periods, String sale, String price) throws Exception {
        // The fields are set by hand, coupon empty, points 0 and a fixed item id, so this does not
        // check how a recharge screen derives them.
        OrderInfoBean info = new OrderInfoBean();
        info.setOil_id(card.getInt("id") + "");
        info.setPrice(price);
        info.setAmount(amount);
        info.setType(type);
        info.setTotal_periods(periods);
        info.setSale(sale);
        info.setCoupon_id("");
        info.setOil_item_id("102");
        info.setIntegral("0");
        PayAct pay = Robolectric.buildActivity(PayAct.class, new Intent().putExtra("cardOrderInfo", info)).setup().get();
        // pay_money is filled only after the server replies, so empty text means the order is not
        // ready yet.
        assertTrue(TestBackend.waitFor(() -> text(pay, R.id.pay_money).length() > 0));
        return pay;
    }

    /**
     * Throws IndexOutOfBoundsException when the server has no orders, so call it only after a pay
     * tap.
     */
    private Order lastOrder() {
        return server.oil.orders.get(server.oil.orders.size() - 1);
    }

    @Test
    public void anUnpaidOrderShowsInTheListAndDetailThenIsCancelledAndDeleted() throws Exception {
        User user = login();
        JSONObject card = server.oil.addCard(user, "张三", "13800001111", "1000113300012345678", 1);
        // A 3-period package at 200 a month with sale 9.7 and price 582; the list title and the
        // ￥582 pay price below come from these values.
        PayAct pay = payAct(card, "2", "200", "3", "9.7", "582.0");
        // The paid flag is off, so the payment does not complete and the order stays UNPAID.
        click(pay, R.id.pay_btn);
        waitToast("支付未完成，订单待支付");
        Order order = lastOrder();
        assertEquals(Order.UNPAID, order.status);

        MyOilCardOrderListAct list = Robolectric.buildActivity(MyOilCardOrderListAct.class,
                new Intent().putExtra("orderType", 1).putExtra("title", "油卡充值订单")).setup().get();
        waitText(list, "油卡套餐3个月 月充200元");
        assertEquals("油卡充值订单", text(list, R.id.title_name));
        assertNotNull(find(list, "待支付"));
        tapText(list, "油卡套餐3个月 月充200元");
        Intent opened = shadowOf(list).getNextStartedActivity();
        MyOilCardOrderDetail2Act detail = Robolectric.buildActivity(MyOilCardOrderDetail2Act.class, opened).setup().get();
        waitText(detail, order.orderno);
        assertEquals("待支付", text(detail, R.id.order_status_txt));
        assertEquals("1000113300012345678", text(detail, R.id.oil_num));
        assertEquals("￥582", text(detail, R.id.pay_price));
        assertEquals("无", text(detail, R.id.coupon_count));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_btn).getVisibility());

        // The plan popup appears after a load, so the test polls for it before reading the period
        // label and the 3.
        click(detail, R.id.recharge_plan_view);
        assertTrue(TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow plan = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("期数", ((android.widget.TextView) plan.getContentView().findViewById(R.id.num_txt)).getText().toString());
        assertNotNull(find(plan.getContentView(), "3"));
        plan.dismiss();

        // One button cancels an unpaid order and, once the status reads cancelled, deletes it; its
        // text tells which action the next tap takes.
        assertEquals("取消订单", text(detail, R.id.cancel_order_btn));
        click(detail, R.id.cancel_order_btn);
        confirmDialog();
        waitToast("订单已取消");
        assertTrue(TestBackend.waitFor(() -> "已取消".equals(text(detail, R.id.order_status_txt))));
        assertEquals(Order.CANCELLED, order.status);
        assertEquals("删除订单", text(detail, R.id.cancel_order_btn));

        click(detail, R.id.cancel_order_btn);
        confirmDialog();
        waitToast("订单已删除");
        assertTrue(detail.isFinishing());
        // After deletion the server no longer finds the order by its number.
        assertNull(server.oil.order(order.orderno));
    }

    @Test
    public void anOrderIsPaidOnlyWhenThePaymentGoesThrough() throws Exception {
        User user = login();
        JSONObject card = server.oil.addCard(user, "张三", "13800001111", "1000113300012345678", 1);
        PayAct pay = payAct(card, "1", "200", "1", "0", "196.0");
        // This payment option is recorded on the order as payType 2.
        click(pay, R.id.alipay_select);
        click(pay, R.id.pay_btn);
        waitToast("支付未完成，订单待支付");
        assertEquals(Order.UNPAID, lastOrder().status);

        // The same PayAct is tapped again with the flag on; the newest order becomes DONE and the
        // card's recharge fields take the 200 amount.
        TestBackend.setPaid(true);
        click(pay, R.id.pay_btn);
        waitToast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals(Order.DONE, lastOrder().status);
        assertEquals(2, lastOrder().payType);
        assertEquals("200", user.fuelcards.get(0).getString("latest_recharg"));
        assertEquals("200", user.fuelcards.get(0).getString("jishi_recharge"));
    }

    @Test
    public void pointsTakeOffAYuanPerHundredAndCanPayAWholeOrder() throws Exception {
        User user = login();
        JSONObject card = server.oil.addCard(user, "张三", "13800001111", "1000113300012345678", 1);
        // 1000 points show as a 10 yuan discount, 100 points per yuan, so 196 - 10 = 186 is left;
        // the points stay when the payment does not complete.
        user.integral = 1000;
        PayAct pay = payAct(card, "1", "200", "1", "0", "196.0");
        assertEquals("可用1000积分，抵扣￥10", text(pay, R.id.jifen));
        click(pay, R.id.jifen_select);
        assertEquals("￥186", text(pay, R.id.rest_money));
        click(pay, R.id.pay_btn);
        waitToast("支付未完成，订单待支付");
        assertEquals(1000, user.integral);

        // 30000 points cover 300 yuan, more than 196, so nothing is left and the order completes
        // although the paid flag was never turned on; 196 × 100 = 19600 points are taken, leaving
        // 10400.
        user.integral = 30000;
        pay = payAct(card, "1", "200", "1", "0", "196.0");
        click(pay, R.id.jifen_select);
        assertEquals("￥0", text(pay, R.id.rest_money));
        click(pay, R.id.pay_btn);
        waitToast("支付成功");
        assertEquals(Order.DONE, lastOrder().status);
        assertEquals(10400, user.integral);
    }
}
