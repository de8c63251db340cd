/*
 * Follows one unpaid phone order through to cancellation. Opening PayAct with an OrderInfoBean is
 * followed by the order showing as 待支付 in the phone order list, reached through the recharge order
 * menu. From there the test checks the detail screen, its plan popup and the intent its pay button
 * starts. The list activity stays alive across the detail steps, so the cancel is done on that
 * same list instance.
 */
package com.fenlevik.app.phone;

import android.content.Intent;
import android.view.View;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.bean.OrderInfoBean;
import com.fenlevik.app.view.activity.MyPhoneOrderListAct;
import com.fenlevik.app.view.activity.PayAct;
import com.fenlevik.app.view.activity.PhoneRechargeOrderDetailAct;
import com.fenlevik.app.view.activity.RechargeOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fenlevik.app.phone.PhoneScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The phone orders: the unpaid order in the list and its detail, its plan, paying and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class PhoneOrderTest {

    @Test
    public void unpaidOrderInListAndDetailThenCancelled() throws Exception {
        TestBackend.login("13800006101");
        // The order PhoneChargeAct hands to PayAct: 100 a month for 3 months at 9.8折.
        OrderInfoBean info = new OrderInfoBean();
        info.setPhone("18912345678");
        info.setPrice("294.0");
        info.setAmount("100");
        info.setType("2");
        info.setTotal_periods("3");
        info.setSale("9.8");
        info.setTitle("手机充值");
        // Waiting for ￥294 makes sure PayAct has handled the order before the list is opened.
        PayAct pay = open(PayAct.class, new Intent().putExtra("phoneOrderInfo", info));
        waitText(pay, R.id.pay_money, "￥294");

        RechargeOrderListActivity menu = open(RechargeOrderListActivity.class, new Intent());
        click(menu, R.id.phone_recharge_view);
        MyPhoneOrderListAct list = openNext(menu, MyPhoneOrderListAct.class);
        assertEquals("手机充值订单", text(list, R.id.title_name));
        waitText(list, "待支付");
        tapText(list, "待支付");
        PhoneRechargeOrderDetailAct detail = openNext(list, PhoneRechargeOrderDetailAct.class);
        waitText(detail, R.id.order_status_txt, "待支付");
        assertEquals("18912345678", text(detail, R.id.pc_phone));
        // The detail shows the undiscounted 3 × 100 = 300 as the price and the paid 294 as the
        // total, with no coupon.
        assertEquals("￥300", text(detail, R.id.pc_price));
        assertEquals("无", text(detail, R.id.pc_coupon));
        assertEquals("￥294", text(detail, R.id.pc_total_price));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_btn).getVisibility());

        // One popup, opened by the plan reply.
        detail.findViewById(R.id.plan_view).performClick();
        // Checked straight after the click: a null here shows the click itself does not open the
        // popup.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        View pop = popup();
        assertEquals(3, count(pop, "￥100"));

        click(detail, R.id.pay_btn);
        // The pay intent carries the detail's order number and the price without decimals.
        Intent toPay = next(detail, PayAct.class);
        assertEquals(text(detail, R.id.order_number), toPay.getStringExtra("orderno"));
        assertEquals("294", toPay.getStringExtra("price"));

        // Back on the still-open list, cancelling asks for confirmation in a dialog; afterwards
        // the row reads 已取消 and its cancel action is gone.
        tapText(list, "取消订单");
        confirmDialog();
        waitToast("订单已取消");
        waitText(list, "已取消");
        assertNull(find(root(list), "取消订单"));
    }
}
