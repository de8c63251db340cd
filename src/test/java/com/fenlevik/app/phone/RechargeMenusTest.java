/*
 * Checks the video membership purchase and the order navigation screens. Buying a plan leads to a
 * PayAct intent with its price and to one unpaid row in the video order list. Each order menu
 * entry starts its list activity with the extras that list reads. The filter screens either start
 * a list or finish with a result. Most checks only read the intent a click started, through next,
 * and build the target activity only where its contents are inspected.
 */
package com.fenlevik.app.phone;

import android.content.Intent;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.view.activity.MyOilCardOrderListAct;
import com.fenlevik.app.view.activity.MyOrderAct;
import com.fenlevik.app.view.activity.MyOrderFilterAct;
import com.fenlevik.app.view.activity.MyPhoneOrderListAct;
import com.fenlevik.app.view.activity.MyTrafficVQueryOrdeListrAct;
import com.fenlevik.app.view.activity.MyVdieoRechOrderListAct;
import com.fenlevik.app.view.activity.OrderFilterAct;
import com.fenlevik.app.view.activity.PayAct;
import com.fenlevik.app.view.activity.RechargeOrderListActivity;
import com.fenlevik.app.view.activity.VideoVipRechargeAct;
import com.fenlevik.app.view.activity.trainticket.TrainTicketsOrderListAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenlevik.app.phone.PhoneScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video memberships, and the order menus and filters that lead to the order lists. */
@RunWith(RobolectricTestRunner.class)
public class RechargeMenusTest {

    @Test
    public void buyVideoMembershipAndSeeItsOrder() throws Exception {
        TestBackend.login("13800006301");
        VideoVipRechargeAct act = open(VideoVipRechargeAct.class, new Intent());
        // The plan rows arrive from the backend, so the test waits for one before tapping.
        waitText(act, "支付19.8元");
        // Recharge is refused twice before it proceeds: first with no plan chosen, then with an
        // empty account.
        click(act, R.id.recharge);
        waitToast("请选择会员套餐");
        tapText(act, "支付19.8元");
        assertEquals("总计： ￥19.8", text(act, R.id.money_all));
        type(act, R.id.video_account, "");
        click(act, R.id.recharge);
        waitToast("请输入充值账号");
        type(act, R.id.video_account, "13800006301");
        click(act, R.id.recharge);
        // The start is polled for rather than expected at once; peekNextStartedActivity leaves the
        // intent in place for next to take.
        assertTrue(TestBackend.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null));
        assertEquals("19.8", next(act, PayAct.class).getStringExtra("price"));

        RechargeOrderListActivity menu = open(RechargeOrderListActivity.class, new Intent());
        click(menu, R.id.video_rech_view);
        MyVdieoRechOrderListAct orders = openNext(menu, MyVdieoRechOrderListAct.class);
        waitText(orders, "优映视频 月卡");
        // One unpaid row at ￥19.8 matches the single order this login has just made.
        assertEquals(1, count(root(orders), "待支付"));
        assertEquals(1, count(root(orders), "￥19.8"));
    }

    @Test
    public void orderMenusOpenTheirLists() {
        RechargeOrderListActivity menu = open(RechargeOrderListActivity.class, new Intent());
        click(menu, R.id.oid_recharge_view);
        // The oil card recharge and pickup entries open the same list class, told apart by
        // orderType 1 and 3. getIntExtra's default of 0 would show a missing extra.
        assertEquals(1, next(menu, MyOilCardOrderListAct.class).getIntExtra("orderType", 0));
        click(menu, R.id.oid_get_view);
        assertEquals(3, next(menu, MyOilCardOrderListAct.class).getIntExtra("orderType", 0));
        click(menu, R.id.phone_recharge_view);
        next(menu, MyPhoneOrderListAct.class);
        click(menu, R.id.weizhang_view);
        // The violation entry passes its list title as an extra.
        assertEquals("违章查询订单", next(menu, MyTrafficVQueryOrdeListrAct.class).getStringExtra("title"));

        MyOrderAct mine = open(MyOrderAct.class, new Intent());
        click(mine, R.id.air_order_view);
        // The air order entry opens the train ticket list with order_type 2.
        assertEquals(2, next(mine, TrainTicketsOrderListAct.class).getIntExtra("order_type", 0));
        click(mine, R.id.recharge_order_view);
        next(mine, RechargeOrderListActivity.class);
    }

    @Test
    public void filtersReturnTheirChoice() {
        MyOrderFilterAct filter = open(MyOrderFilterAct.class, new Intent());
        // The car choice starts the ticket list with order_type 3 and its title, and the filter
        // screen finishes itself.
        click(filter, R.id.rb_car);
        click(filter, R.id.confirm_btn);
        Intent list = next(filter, TrainTicketsOrderListAct.class);
        assertEquals(3, list.getIntExtra("order_type", 0));
        assertEquals("汽车票订单", list.getStringExtra("title"));
        assertTrue(filter.isFinishing());

        OrderFilterAct plain = open(OrderFilterAct.class, new Intent().putExtra("id", 1));
        // Confirming without tapping an option returns result code 100 and an empty label, then
        // the screen finishes.
        click(plain, R.id.confirm_btn);
        assertEquals(100, shadowOf(plain).getResultCode());
        assertEquals("", shadowOf(plain).getResultIntent().getStringExtra("label"));
        assertTrue(plain.isFinishing());
    }
}
