package com.fenlevik.app.oil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.view.activity.SelectCouponAct;

import java.io.IOException;
import java.util.Random;

import backend.User;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the oil-card tests do on screen as a person would: tap, type, read, wait for replies. */
final class OilScreens {

    private static final Random RANDOM = new Random();

    private OilScreens() {
    }

    /** Logs the app in as a new user of the server. */
    static User login() throws IOException {
        return TestBackend.login(String.format("139%08d", RANDOM.nextInt(100000000)));
    }

    /** Taps the view and lets the tap's own follow-ups run (ButterKnife re-enables taps then). */
    static void click(View view) {
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text where a person would: on it, or on the row that holds it. */
    static void tapText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no text " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the text shows on the activity's screen. */
    static void waitText(Activity activity, String text) {
        assertTrue("never shown: " + text, TestBackend.waitFor(() -> find(activity, text) != null));
    }

    static void waitToast(String text) {
        assertTrue("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast(),
                TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Confirms the AppDialog on screen. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.app_dialog_ensure));
    }

    /**
     * Goes through the coupon screen that caller started (request 200) for a result: picks the
     * coupon whose amount shows as money and hands the result back to caller.
     */
    static void pickCoupon(Activity caller, String money) {
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(SelectCouponAct.class.getName(), started.getComponent().getClassName());
        SelectCouponAct coupons = Robolectric.buildActivity(SelectCouponAct.class, started).setup().get();
        waitText(coupons, money);
        tapText(coupons, money);
        assertTrue(coupons.isFinishing());
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
    }
}
