/*
 * Covers the traffic violation flow against cars and violations seeded through TestBackend's phone
 * API. The order list shows the car, its detail lists the violations, and a picked violation leads
 * to an apply screen and then a PayAct intent. After that the new order shows as unpaid, the
 * violation shows as in progress, and a second application is refused. Two more tests cover a pick
 * lost in a pull-down reload and a car with no violations. openOrders builds the list with the
 * title extra a menu entry passes and checks that the title is shown.
 */
package com.fenlevik.app.phone;

import android.content.Intent;

import com.fenlevik.app.R;
import com.fenlevik.app.content.Ui;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.view.activity.CarInquiryDetailAct;
import com.fenlevik.app.view.activity.MyTrafficVQApplyOrderAct;
import com.fenlevik.app.view.activity.MyTrafficVQueryOrdeListrAct;
import com.fenlevik.app.view.activity.PayAct;

import backend.PhoneApi;
import backend.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenlevik.app.phone.PhoneScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A car's violations: pick one, apply to have it handled, and find the order. */
@RunWith(RobolectricTestRunner.class)
public class TrafficOrderTest {

    private MyTrafficVQueryOrdeListrAct openOrders() {
        MyTrafficVQueryOrdeListrAct orders = open(MyTrafficVQueryOrdeListrAct.class,
                new Intent().putExtra("title", "违章查询订单"));
        // The title on screen comes from the extra, so this check confirms the list read it.
        assertEquals("违章查询订单", text(orders, R.id.title_name));
        return orders;
    }

    @Test
    public void pickViolationApplyAndFindOrder() throws Exception {
        User user = TestBackend.login("13800006201");
        PhoneApi phone = TestBackend.server().phone;
        int car = phone.addCar(user, "京A12345");
        phone.addViolation(car, "2024-05-01 08:30", "长安街与东单路口", "闯红灯", 200, 6, 30);
        phone.addViolation(car, "2024-05-03 18:10", "建国路", "违停", 100, 0, 30);

        MyTrafficVQueryOrdeListrAct orders = openOrders();
        waitText(orders, "京A12345");
        tapText(orders, "京A12345");
        CarInquiryDetailAct detail = openNext(orders, CarInquiryDetailAct.class);
        waitText(detail, "闯红灯");
        // The row text is built from the seeded fine and points, 200 and 6.
        assertEquals(1, count(root(detail), "罚款200元  扣6分"));
        // Pay with nothing picked only toasts and opens nothing.
        click(detail, R.id.pay_btn);
        waitToast("请选择违章记录");
        tapText(detail, "闯红灯");
        click(detail, R.id.pay_btn);
        MyTrafficVQApplyOrderAct apply = openNext(detail, MyTrafficVQApplyOrderAct.class);
        assertEquals("闯红灯", text(apply, R.id.wz_content));
        // For the one picked violation, the seeded 200 and 30 add up to the ￥230 shown.
        assertEquals("合计：￥230", text(apply, R.id.money_all));
        click(apply, R.id.apply_btn);
        // The apply screen finishes only after its reply arrives, so the test polls for that
        // before taking the PayAct intent with price 230.
        assertTrue(TestBackend.waitFor(apply::isFinishing));
        Intent toPay = next(apply, PayAct.class);
        assertEquals("230", toPay.getStringExtra("price"));

        // A fresh list instance shows the new order as 违章办理 and unpaid.
        MyTrafficVQueryOrdeListrAct again = openOrders();
        waitText(again, "违章办理");
        assertEquals(1, count(root(again), "待支付"));
        // Opened straight by carId, so the violations are loaded again and show the picked one as
        // 办理中.
        CarInquiryDetailAct refreshed = open(CarInquiryDetailAct.class, new Intent().putExtra("carId", car));
        waitText(refreshed, "办理中");
        tapText(refreshed, "闯红灯");
        click(refreshed, R.id.pay_btn);
        MyTrafficVQApplyOrderAct second = openNext(refreshed, MyTrafficVQApplyOrderAct.class);
        click(second, R.id.apply_btn);
        // Applying again for the same violation is refused with a toast.
        waitToast("该违章已在办理中");
    }

    /** A row picked before a reload that shortens the list is picked no more. */
    @Test
    public void pickLostInAShorterReload() throws Exception {
        User user = TestBackend.login("13800006203");
        PhoneApi phone = TestBackend.server().phone;
        int car = phone.addCar(user, "粤B24680");
        PhoneApi.Violation first = phone.addViolation(car, "2024-06-01 09:00", "深南大道", "超速", 200, 3, 30);
        phone.addViolation(car, "2024-06-02 10:00", "滨海大道", "违停", 100, 0, 30);
        CarInquiryDetailAct detail = open(CarInquiryDetailAct.class, new Intent().putExtra("carId", car));
        waitText(detail, "违停");
        tapText(detail, "违停");
        // The violation is removed on the backend only; the screen sees the change after the
        // pull-down reload.
        phone.removeViolation(first);
        Ui.pullDown(detail.<SuperRecyclerView>findViewById(R.id.recycler_view));
        // Waiting for 超速 to vanish confirms the reload has finished before pay is tapped.
        assertTrue(TestBackend.waitFor(() -> find(root(detail), "超速") == null));
        click(detail, R.id.pay_btn);
        waitToast("请选择违章记录");
    }

    @Test
    public void carWithoutViolations() throws Exception {
        User user = TestBackend.login("13800006202");
        int car = TestBackend.server().phone.addCar(user, "沪B54321");
        CarInquiryDetailAct detail = open(CarInquiryDetailAct.class, new Intent().putExtra("carId", car));
        // With no violations, the empty-state text shows and pay toasts that there is no order to
        // pay.
        waitText(detail, R.id.nodata_txt, "该车辆暂无违规信息");
        click(detail, R.id.pay_btn);
        waitToast("暂无订单支付");
    }
}
