package com.fenlevik.app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlevik.app.TestBackend;
import com.fenlevik.app.service.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the login tests do on screen as a person would: open, type, tap, wait for the reply. */
final class LoginScreens {

    private LoginScreens() {
    }

    static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        TestBackend.server();
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the tap's own follow-ups run (ButterKnife re-enables taps then). */
    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text of the captcha the server drew for this app's session, as a person reads it. */
    static void typeCaptcha(Activity activity, int id) throws IOException {
        type(activity, id, TestBackend.captcha(MyApplication.cookie));
    }

    /** The first shown TextView under the activity's window whose text is exactly text, or null. */
    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View root, String text) {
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

    /** Waits until a toast with this text shows; true when it did. */
    static boolean toastShows(final String text) {
        return TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
