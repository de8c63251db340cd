package com.fenlevik.app.account;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.view.activity.ConsigeeAddressListAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shipping addresses: add one, then edit it; a wrong phone is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAddressTest {

    /** Lets the last tap's debounce end, so the next test's taps register. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addressAddedThenEdited() throws Exception {
        // login() creates this user only if the server lacks it, and stores the login reply in
        // SharedInfo before the screen starts.
        TestBackend.login("13900000102");
        Activity act = Robolectric.buildActivity(ConsigeeAddressListAct.class).setup().get();
        // The title bar's right-hand button; the test expects the tap to open the address form
        // that getLatestDialog returns.
        act.findViewById(R.id.finish_btn).performClick();
        // A seven-digit phone is refused at once with a toast, checked without running the looper;
        // the dialog is fetched again for the valid try.
        fill(ShadowDialog.getLatestDialog(), "张三", "1380000", "北京市朝阳区1号");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        fill(ShadowDialog.getLatestDialog(), "张三", "13800000000", "北京市朝阳区1号");
        // The first wait runs the looper until the add reply shows its toast; the second waits
        // until the list shows the new row.
        assertTrue(TestBackend.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(TestBackend.waitFor(() -> rowText(act, R.id.address_detail).equals("北京市朝阳区1号")));

        // Editing opens a form filled from that row, which the name field check below confirms.
        rowView(act, R.id.address_edit).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals("张三", ((EditText) form.findViewById(R.id.edit_address_name)).getText().toString());
        fill(form, "李四", "13800000000", "上海市浦东新区2号");
        // Once the new name shows, the detail and the toast are checked without any further
        // waiting.
        assertTrue(TestBackend.waitFor(() -> rowText(act, R.id.address_name).equals("李四")));
        assertEquals("上海市浦东新区2号", rowText(act, R.id.address_detail));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }


    /**
     * Sets the three fields and taps save without running the looper, so the caller must wait for
     * any reply itself.
     */
    private static void fill(Dialog form, String name, String phone, String address) {
        ((EditText) form.findViewById(R.id.edit_address_name)).setText(name);
        ((EditText) form.findViewById(R.id.edit_address_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.edit_address_detail)).setText(address);
        form.findViewById(R.id.edit_address_save).performClick();
    }

    private static View rowView(Activity act, int id) {
        android.support.v7.widget.RecyclerView list = act.findViewById(R.id.rcyview);
        // A RecyclerView creates child rows only during layout, so it is measured and laid out at
        // a fixed 1080 by 1920 first; otherwise getChildCount stays zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only the rows laid out within that size are searched, and the first row holding the id
        // wins, which means the topmost address.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        // Null when no row is laid out yet or none of them holds the id.
        return null;
    }

    private static String rowText(Activity act, int id) {
        View v = rowView(act, id);
        // Returns empty text instead of null, so waitFor conditions can call equals before the
        // list has rows.
        return v == null ? "" : ((TextView) v).getText().toString();
    }
}
