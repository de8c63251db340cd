/*
 * start() drives everything: it calls restorePrefs before any activity exists, open() for each
 * started intent, printTexts and writeScreen on the front decor and each overlay, and savePrefs at
 * the end. The front screen is the last built activity that is not finishing, and the overlays are
 * the latest popup plus every dialog still showing. restorePrefs and savePrefs share one JSON
 * shape, so each reads what the other writes.
 */
package com.fenlevik.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app as a device would, under Robolectric, against the backend stand-in. It
 * launches the manifest's launcher intent, lets the splash's three seconds pass, follows the
 * screens the app opens, then prints the texts of the screen in front and writes it to
 * target/screen.png. The app's settings are kept between runs in target/device/prefs.json, as a
 * device keeps them between launches: the first run shows the guide pages, the next the home tab.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * JSON of every preferences file: file name, then key, then a pair of value type name and
     * value.
     */
    private static final File STATE = new File("target/device/prefs.json");
    private static final File SCREEN = new File("target/screen.png");

    @Test
    public void start() throws Exception {
        TestBackend.server();
        Application app = RuntimeEnvironment.getApplication();
        // Restored before the launcher activity is built, so its first reads already see the saved
        // values.
        restorePrefs(app);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> stack = new ArrayList<>();
        stack.add(open(launch));
        // The splash waits three seconds on its own thread; follow every screen opened meanwhile.
        for (int i = 0; i < 60; i++) {
            // idleFor moves the main looper's clock on 100 ms; with 60 rounds that is 6 s of
            // looper time, past the splash's three seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            // Drains every intent started this round, so a screen that opens another at once is
            // followed in the same round.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    // The system's own screens (the permission prompt) are not part of the app.
                    System.out.println("== system request: " + next.getAction());
                } else {
                    stack.add(open(next));
                }
            }
            // Real sleep lets the app's own background threads run; the looper clock alone does
            // not advance them.
            Thread.sleep(100);
        }
        // Screens that called finish(), such as one that handed over to the next, are dropped; at
        // least one must remain or the get below throws.
        stack.removeIf(Activity::isFinishing);
        Activity front = stack.get(stack.size() - 1);
        // Windows over the screen: the popup shown last, then the dialogs still showing.
        List<View> over = new ArrayList<>();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            over.add(popup.getContentView().getRootView());
        }
        // getShownDialogs also keeps dialogs since dismissed, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                over.add(dialog.getWindow().getDecorView());
            }
        }

        System.out.println("== screen in front: " + front.getClass().getSimpleName());
        printTexts(front.getWindow().getDecorView());
        for (View window : over) {
            System.out.println("== over it:");
            printTexts(window);
        }
        writeScreen(front.getWindow().getDecorView(), over);
        System.out.println("== written to " + SCREEN.getPath());
        // Saved last, so settings written by any screen during this run carry over.
        savePrefs(app);
    }

    private static Activity open(Intent intent) {
        ComponentName component = intent.getComponent();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            // setup() takes the activity through create, start, resume and making it visible, as a
            // real launch would.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        // A hidden or fully clipped view is skipped along with all its children, since the return
        // comes before the recursion.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                String line = text.toString().replace('\n', ' ');
                // Newlines become spaces and long texts are cut, e.g. a 100-character text prints
                // its first 80 characters and ….
                System.out.println("  " + (line.length() > 80 ? line.substring(0, 80) + "…" : line));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writeScreen(View decor, List<View> over) throws Exception {
        int w = decor.getWidth();
        int h = decor.getHeight();
        // Sized to the decor's laid-out size; with the configured qualifiers (360×640 dp at xhdpi,
        // 2 px per dp) a full-screen decor is 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View window : over) {
            // A window that asks to dim what lies behind it gets a translucent black layer drawn
            // first over everything painted so far.
            if (window.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) window.getLayoutParams()).flags
                    & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(0x99000000);
            }
            canvas.save();
            // Overlays are centered, e.g. a 600×400 dialog on a 720×1280 screen is drawn at (60,
            // 440); save and restore keep each shift from adding to the next.
            canvas.translate((w - window.getWidth()) / 2f, (h - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        SCREEN.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(SCREEN)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The settings of the last run, put back before the app starts its first screen. */
    private static void restorePrefs(Context context) throws Exception {
        // On a first run there is no file, so the app starts with no settings.
        if (!STATE.exists()) {
            return;
        }
        Map<String, Map<String, Object[]>> state = new Gson().fromJson(
                new String(Files.readAllBytes(STATE.toPath()), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Map<String, Object[]>>>() { }.getType());
        for (Map.Entry<String, Map<String, Object[]>> file : state.entrySet()) {
            SharedPreferences.Editor editor = context.getSharedPreferences(file.getKey(), Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, Object[]> entry : file.getValue().entrySet()) {
                // The first element is the type name savePrefs wrote, e.g. Boolean; the second is
                // the value.
                String type = (String) entry.getValue()[0];
                String value = String.valueOf(entry.getValue()[1]);
                if (type.equals("Boolean")) {
                    editor.putBoolean(entry.getKey(), Boolean.parseBoolean(value));
                } else if (type.equals("Integer")) {
                    // Gson reads untyped JSON numbers as Double, so a stored 3 comes back as 3.0;
                    // parsing as double and casting restores the int.
                    editor.putInt(entry.getKey(), (int) Double.parseDouble(value));
                } else if (type.equals("Long")) {
                    editor.putLong(entry.getKey(), (long) Double.parseDouble(value));
                } else if (type.equals("Float")) {
                    editor.putFloat(entry.getKey(), Float.parseFloat(value));
                } else {
                    editor.putString(entry.getKey(), value);
                }
            }
            // commit() writes synchronously, so the values are in place before start() builds the
            // first activity.
            editor.commit();
        }
    }

    /** Keeps every settings file of the app for the next run. */
    private static void savePrefs(Context context) throws Exception {
        Map<String, Map<String, Object[]>> state = new LinkedHashMap<>();
        // A missing shared_prefs folder makes listFiles return null, which is treated as no files.
        File[] files = new File(context.getDataDir(), "shared_prefs").listFiles();
        for (File f : files == null ? new File[0] : files) {
            // Strips only a trailing .xml, e.g. app_config.xml becomes app_config.
            String name = f.getName().replaceAll("\\.xml$", "");
            Map<String, Object[]> values = new LinkedHashMap<>();
            for (Map.Entry<String, ?> e : context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().entrySet()) {
                // Each value is kept with its class's simple name, e.g. a true flag becomes
                // ["Boolean", true].
                values.put(e.getKey(), new Object[]{e.getValue().getClass().getSimpleName(), e.getValue()});
            }
            state.put(name, values);
        }
        STATE.getParentFile().mkdirs();
        Files.write(STATE.toPath(), new Gson().toJson(state).getBytes(StandardCharsets.UTF_8));
    }
}
