package com.fenlevik.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the ticket tests share: starting a screen, picking from a list dialog, the rows of a
 * list, and requests sent straight to the backend stand-in to set up a case.
 */
public final class TicketSteps {

    private static int users;

    private TicketSteps() {
    }

    /** Logs the app in as a new user of its own (so passengers and orders start empty). */
    public static backend.User newUser() {
        try {
            return TestBackend.login(String.format(Locale.ROOT, "1771700%04d", ++users));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Taps the view and runs the main looper: ButterKnife's click debouncing lets the next tap
     * through only once the looper has run.
     */
    public static void click(android.view.View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** yyyy-MM-dd, days from today. */
    public static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(java.time.Instant.now().toEpochMilli());
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** Taps the view until its list dialog shows (the list may still be loading), then picks item. */
    public static void pick(Activity a, int viewId, String item) {
        ShadowAlertDialog.reset();
        assertTrue(TestBackend.waitFor(() -> {
            click(a.findViewById(viewId));
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing();
        }));
        pickInDialog(item);
    }

    /** Picks the first item of the showing list dialog that starts with text. */
    public static void pickInDialog(String text) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(d).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().startsWith(text)) {
                shadowOf(d).clickOnItem(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " not in the dialog");
    }

    /** Rows of a list, less its header and footer rows. */
    public static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0
                : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Posts a form to the backend stand-in, as the app does, and returns its JSON reply. */
    public static JSONObject post(String path, Object... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(keysAndValues[i + 1]), "UTF-8"));
        }
        HttpURLConnection con = (HttpURLConnection) new URL(TestBackend.server().url() + path).openConnection();
        con.setDoOutput(true);
        con.setRequestMethod("POST");
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = con.getOutputStream();
        out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        out.close();
        InputStream in = con.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            body.write(buf, 0, n);
        }
        in.close();
        return new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
    }
}
