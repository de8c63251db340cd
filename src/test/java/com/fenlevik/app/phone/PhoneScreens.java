/*
 * Static helpers that let the phone and order tests drive Robolectric activities as a user would.
 * Taps go through click, which asserts the view is shown and then idles the main looper so posted
 * work runs before the next step. Reads go through text, find and count, which walk the view tree
 * depth-first and match exact text on shown TextViews only. The wait helpers poll through
 * TestBackend.waitFor until a text, a toast or a popup appears, and next and openNext turn the
 * activity a tap started into a built instance.
 */
package com.fenlevik.app.phone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the phone and order tests do on screen as a person would: open, tap, type, read, wait. */
final class PhoneScreens {

    private PhoneScreens() {
    }

    /**
     * setup takes the activity through create, start and resume and makes it visible before the
     * instance is returned.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen that from started last, checking it is of class cls. */
    static <T extends Activity> T openNext(Activity from, Class<T> cls) {
        return open(cls, next(from, cls));
    }

    /**
     * Takes the next started intent off from's shadow, so each started activity can be taken once.
     * Fails if nothing was started or if the intent targets another class.
     */
    static Intent next(Activity from, Class<?> cls) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", started);
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return started;
    }

    static void click(View view) {
        // Refuses hidden views, so a test cannot tap what a user could not see.
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        // Idling the main looper runs whatever the click posted before the caller reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Sets the text directly and does not idle the looper, so work posted in response has not run
     * yet when this returns.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown TextViews under root whose text is exactly text. */
    static int count(View root, String text) {
        // Counts root itself when it is a shown TextView with exactly equal text, then adds the
        // count of each child. Hidden views add zero.
        int n = root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString()) ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                n += count(((ViewGroup) root).getChildAt(i), text);
            }
        }
        return n;
    }

    static TextView find(View root, String text) {
        // Uses the same match as count but returns the first hit in depth-first order, or null.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the text, or the row that holds it. */
    static void tapText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no text " + text, view);
        // Climbs the parents until a view with a click listener is found, so a text inside a list
        // row is tapped through its row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static void tapText(Activity activity, String text) {
        tapText(root(activity), text);
    }

    static void waitText(Activity activity, String text) {
        // Polls until the text shows anywhere in the activity's window.
        assertTrue("never shown: " + text, TestBackend.waitFor(() -> find(root(activity), text) != null));
    }

    static void waitText(Activity activity, int id, String text) {
        // The failure message also gives the field's current text, to tell a wrong value from a
        // missing one.
        assertTrue("never shown: " + text + ", shows " + text(activity, id),
                TestBackend.waitFor(() -> text.equals(text(activity, id))));
    }

    static void waitToast(String text) {
        // Only the latest toast is compared, so a matching toast that a later one replaced does
        // not count.
        assertTrue("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast(),
                TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    static void confirmDialog() {
        // The confirm button is tapped through click, so the dialog must be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.app_dialog_ensure));
    }

    /** The popup shown last, once it shows. */
    static View popup() {
        // Also requiring isShowing rules out a popup from an earlier step that has since been
        // dismissed.
        assertTrue("no popup", TestBackend.waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        }));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
