/*
 * Drives the frequent-passenger screens under Robolectric. TrainEditPassengerActivity saves a
 * contact and finishes with RESULT_OK. TrainSelectPassengerActivity lists the user's contacts,
 * returns the picked ones under "passengerList", deletes rows and reloads after an add. Contacts
 * come in either through the edit screen (add) or straight from the backend with post. Each check
 * waits on TestBackend.waitFor because the lists fill only once the backend answers, and rows are
 * read through the adapter with the list's header views skipped.
 */
package com.fenlevik.app.view.activity.trainticket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.TicketSteps;
import com.fenlevik.app.bean.TrainPassengerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.fenlevik.app.TicketSteps.click;
import static com.fenlevik.app.TicketSteps.launch;
import static com.fenlevik.app.TicketSteps.post;
import static com.fenlevik.app.TicketSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Frequent passengers: add, list, pick, delete. */
@RunWith(RobolectricTestRunner.class)
public class PassengerTest {

    /**
     * Token of the user made in setUp; the row counts below assume this user's contact list starts
     * empty.
     */
    private String token;

    @Before
    public void setUp() {
        token = TicketSteps.newUser().token;
    }

    private void add(String name, String phone, String idCard) {
        // Fills and saves the edit form, then waits for isFinishing rather than checking at once,
        // and requires RESULT_OK, so a refused save fails here.
        TrainEditPassengerActivity edit = launch(TrainEditPassengerActivity.class, new Intent());
        edit.editName.setText(name);
        edit.editPhone.setText(phone);
        edit.editIdCard.setText(idCard);
        click(edit.saveBtn);
        assertTrue(TestBackend.waitFor(edit::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    /** The row's view at data index i, as the list shows it. */
    private View row(TrainSelectPassengerActivity select, int i) {
        ListView lv = select.listview.getRefreshableView();
        // The refreshable list puts header views before the data, so the adapter position is the
        // header count plus i; with one header, data row 0 is position 1. Passing null as the
        // convert view builds a fresh row view.
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
    }

    @Test
    public void addTwoPassengersThenPickThem() {
        TrainEditPassengerActivity edit = launch(TrainEditPassengerActivity.class, new Intent());
        edit.editName.setText("张三");
        edit.editPhone.setText("13800000001");
        edit.editIdCard.setText("1101011990");
        click(edit.saveBtn);
        // A 10-character id card is refused with this toast and the editor stays open, while the
        // 18-character numbers below are accepted.
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        add("张三", "13800000001", "110101199001011234");
        add("李四", "13800000002", "110101199202022345");

        // type 2 makes the picker use its flight title; both rows are then ticked and confirmed.
        TrainSelectPassengerActivity select = launch(TrainSelectPassengerActivity.class, new Intent().putExtra("type", 2));
        assertEquals("选择乘机人", select.titleName.getText().toString());
        ListView lv = select.listview.getRefreshableView();
        assertTrue(TestBackend.waitFor(() -> rows(lv) == 2));
        click(row(select, 0).findViewById(R.id.item_view));
        click(row(select, 1).findViewById(R.id.item_view));
        click(select.findViewById(R.id.confirm_btn));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        List<TrainPassengerInfo.DataBean> picked = (List<TrainPassengerInfo.DataBean>) shadowOf(select)
                .getResultIntent().getSerializableExtra("passengerList");
        // Both picks come back in the order they are listed and picked, so the second entry is 李四.
        assertEquals(2, picked.size());
        assertEquals("李四", picked.get(1).getName());
    }

    @Test
    public void deletePassengerReloadsTheList() throws Exception {
        // Contacts go in straight through the backend here, so only the picker's list and delete
        // are exercised.
        post("/v1/user/add_contacts", "token", token, "name", "张三", "phone", "13800000001", "id_card", "110101199001011234");
        post("/v1/user/add_contacts", "token", token, "name", "李四", "phone", "13800000002", "id_card", "110101199202022345");
        TrainSelectPassengerActivity select = launch(TrainSelectPassengerActivity.class, new Intent());
        ListView lv = select.listview.getRefreshableView();
        assertTrue(TestBackend.waitFor(() -> rows(lv) == 2));
        click(row(select, 0).findViewById(R.id.delete_btn));
        assertTrue(TestBackend.waitFor(() -> rows(lv) == 1));
        // After the delete the list reloads to one row, and the survivor is the second contact, so
        // the deleted first row was 张三.
        assertEquals("李四", ((TrainPassengerInfo.DataBean) lv.getAdapter().getItem(lv.getHeaderViewsCount())).getName());
    }

    @Test
    public void addPassengerFromThePickerReloadsIt() throws Exception {
        TrainSelectPassengerActivity select = launch(TrainSelectPassengerActivity.class, new Intent());
        // The add button must open the editor for a result. Instead of filling in the editor, the
        // test posts the contact directly and hands back RESULT_OK with no data, which alone must
        // make the picker reload to the one new row.
        click(select.selectPassengerAddView);
        ShadowActivity.IntentForResult forResult = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(TrainEditPassengerActivity.class.getName(), forResult.intent.getComponent().getClassName());
        post("/v1/user/add_contacts", "token", token, "name", "王五", "phone", "13800000003", "id_card", "110101198003033456");
        shadowOf(select).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        ListView lv = select.listview.getRefreshableView();
        assertTrue(TestBackend.waitFor(() -> rows(lv) == 1));
    }
}
