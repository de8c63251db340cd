/*
 * Drives the fuel-card screens under Robolectric against the test backend: cards are added through
 * the form, seeded cards are listed, opened and deleted, and the list is used in pick mode to hand
 * a card back. Each test logs in a fresh user, then checks the screens and that user's fuelcards
 * on the server, reading them by index in the order they were added.
 */
package com.fenlevik.app.oil;

import android.app.Activity;
import android.content.Intent;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.view.activity.AddOilCardAct;
import com.fenlevik.app.view.activity.MyOilCardListAct;
import com.fenlevik.app.view.activity.OilCardDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.User;

import static com.fenlevik.app.oil.OilScreens.click;
import static com.fenlevik.app.oil.OilScreens.confirmDialog;
import static com.fenlevik.app.oil.OilScreens.find;
import static com.fenlevik.app.oil.OilScreens.login;
import static com.fenlevik.app.oil.OilScreens.tapText;
import static com.fenlevik.app.oil.OilScreens.text;
import static com.fenlevik.app.oil.OilScreens.type;
import static com.fenlevik.app.oil.OilScreens.waitText;
import static com.fenlevik.app.oil.OilScreens.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding, listing, picking, opening and deleting fuel cards. */
@RunWith(RobolectricTestRunner.class)
public class OilCardTest {

    /**
     * These numbers are form input, seed data and the exact text searched for on the list and
     * detail, so they must match what those screens display.
     */
    private static final String SINOPEC = "1000113300012345678";
    private static final String PETROCHINA = "9012345678901234";

    /**
     * Sets the fields directly without tapping; again fills the confirmation field so a caller can
     * pass a mismatch, and the phone number is fixed.
     */
    private static void fillCard(Activity add, String cardno, String again, String holder) {
        type(add, R.id.oidcard_num_edit, cardno);
        type(add, R.id.oidcard_num_edit_confirm, again);
        type(add, R.id.cardholder_edit, holder);
        type(add, R.id.phone_num_edit, "13800001111");
    }

    @Test
    public void addsTwoCardsAfterTheFormChecks() throws Exception {
        User user = login();
        AddOilCardAct add = Robolectric.buildActivity(AddOilCardAct.class).setup().get();
        // Numbers match but the holder is empty, so the holder check is the one that fires and its
        // toast is read right after the tap.
        fillCard(add, SINOPEC, SINOPEC, "");
        click(add, R.id.protocol_view);
        click(add, R.id.confirm_btn);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.cardholder_edit, "张三");
        click(add, R.id.confirm_btn);
        // With the form valid a confirm dialog opens, and the card is added only once it is
        // confirmed; the activity then finishes.
        confirmDialog();
        waitToast("添加成功");
        assertTrue(add.isFinishing());

        add = Robolectric.buildActivity(AddOilCardAct.class).setup().get();
        // Choosing this option makes the second card type 2, while the first card kept the default
        // type 1.
        click(add, R.id.r2_zhongshiyou);
        // The confirmation swaps the last two digits, 34 into 43, so the mismatch toast shows
        // instead of the dialog.
        fillCard(add, PETROCHINA, "9012345678901243", "李四");
        click(add, R.id.protocol_view);
        click(add, R.id.confirm_btn);
        assertEquals("两次油卡号码不一致", ShadowToast.getTextOfLatestToast());
        type(add, R.id.oidcard_num_edit_confirm, PETROCHINA);
        click(add, R.id.confirm_btn);
        confirmDialog();
        waitToast("添加成功");

        assertEquals(2, user.fuelcards.size());
        assertEquals(1, user.fuelcards.get(0).getInt("type"));
        assertEquals(2, user.fuelcards.get(1).getInt("type"));
        assertEquals("李四", user.fuelcards.get(1).getString("name"));
    }

    @Test
    public void listsCardsOpensOneAndDeletesIt() throws Exception {
        User user = login();
        // Cards are seeded on the server, not through the form, so this test covers only listing,
        // the detail and deletion.
        TestBackend.server().oil.addCard(user, "张三", "13800001111", SINOPEC, 1);
        TestBackend.server().oil.addCard(user, "李四", "13800002222", PETROCHINA, 2);
        MyOilCardListAct list = Robolectric.buildActivity(MyOilCardListAct.class).setup().get();
        waitText(list, SINOPEC);
        waitText(list, PETROCHINA);

        // Without a pick extra, tapping a row starts the detail; Robolectric only records that
        // intent, so the detail is built from it by hand.
        tapText(list, PETROCHINA);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(OilCardDetailAct.class.getName(), opened.getComponent().getClassName());
        OilCardDetailAct detail = Robolectric.buildActivity(OilCardDetailAct.class, opened).setup().get();
        assertEquals("中国石油加油卡", text(detail, R.id.oid_card_name));
        assertEquals(PETROCHINA, text(detail, R.id.oid_card_num));
        assertEquals("李四", text(detail, R.id.holder_card_name));
        assertEquals("13800002222", text(detail, R.id.phone));
        assertEquals("￥0", text(detail, R.id.sum));

        // Deleting from the detail removes only this card and closes the screen, leaving the first
        // seeded card.
        click(detail, R.id.iv_delete);
        confirmDialog();
        waitToast("删除成功");
        assertTrue(detail.isFinishing());
        assertEquals(1, user.fuelcards.size());
        assertEquals(SINOPEC, user.fuelcards.get(0).getString("cardno"));
    }

    @Test
    public void picksACardForARechargeAndDeletesFromTheList() throws Exception {
        User user = login();
        TestBackend.server().oil.addCard(user, "张三", "13800001111", SINOPEC, 1);
        TestBackend.server().oil.addCard(user, "李四", "13800002222", PETROCHINA, 2);
        // The oid extra puts the list in pick mode: a tap finishes the list with the card in its
        // result intent instead of opening the detail.
        Intent pick = new Intent().putExtra("oid", 1);
        MyOilCardListAct list = Robolectric.buildActivity(MyOilCardListAct.class, pick).setup().get();
        waitText(list, PETROCHINA);
        tapText(list, PETROCHINA);
        assertTrue(list.isFinishing());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("李四", picked.getStringExtra("name"));
        assertEquals(PETROCHINA, picked.getStringExtra("num"));
        assertEquals(user.fuelcards.get(1).getInt("id") + "", picked.getStringExtra("oilId"));
        assertEquals(2, picked.getIntExtra("oilType", 0));

        list = Robolectric.buildActivity(MyOilCardListAct.class).setup().get();
        waitText(list, SINOPEC);
        // The delete button is found two parents above the card number text, so this depends on
        // that nesting in the list item layout.
        click(((android.view.View) find(list, SINOPEC).getParent().getParent()).findViewById(R.id.delete_btn));
        confirmDialog();
        waitToast("删除成功");
        final MyOilCardListAct shown = list;
        // The list reloads after the toast, so the test polls until the row is gone; shown is a
        // final copy the lambda can capture.
        assertTrue(TestBackend.waitFor(() -> find(shown, SINOPEC) == null));
        assertNull(find(list, SINOPEC));
        assertEquals(1, user.fuelcards.size());
    }
}
