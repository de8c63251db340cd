/*
 * Robolectric tests of the main screen, each building `MainActivity` through
 * `Robolectric.buildActivity(...).setup()` on top of the fake backend from `TestBackend.server()`.
 * The agreement dialog is tied to the boolean "dialog" in the private "main" preferences:
 * accepting it writes true, and a later screen built in the same test then shows no second dialog.
 * The int "home" preference asks the next built screen for a tab; that screen reads it once and
 * writes it back as 0. The other tests count the location services started and catch the exit of a
 * second back press with a temporary `SecurityManager`.
 */
package com.fenlevik.app.start;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: agreement dialog, tabs, the "home" tab request, back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void agreementDialogShowsUntilAccepted() {
        TestBackend.server();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // `ShadowDialog` keeps every dialog shown during the test in order, so index 0 is the
        // first screen's agreement dialog.
        Dialog dialog = ShadowDialog.getShownDialogs().get(0);
        assertTrue(dialog.isShowing());
        Tabs.tap(first, dialog.findViewById(R.id.tv_sure));
        assertFalse(dialog.isShowing());
        // The default false makes a missing key fail the check, so only an explicit write by the
        // accept button passes.
        assertTrue(first.getSharedPreferences("main", Context.MODE_PRIVATE).getBoolean("dialog", false));
        // This second screen shares the preferences just written, so it must not show its own
        // agreement dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        int agreements = 0;
        // Dialogs that hold a `tv_sure` button are agreement dialogs, and there must be exactly
        // one across both screens.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            agreements += shown.findViewById(R.id.tv_sure) != null ? 1 : 0;
        }
        assertEquals(1, agreements);
    }

    @Test
    public void cancellingTheAgreementLeaves() {
        TestBackend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tabs.tap(main, ShadowDialog.getShownDialogs().get(0).findViewById(R.id.tv_cancel));
        assertTrue(main.isFinishing());
        // Cancelling finishes the screen without setting the flag, so the dialog would come back
        // on the next launch.
        assertFalse(main.getSharedPreferences("main", Context.MODE_PRIVATE).getBoolean("dialog", false));
    }

    @Test
    public void tabsShowTheirPagesAndHomeRequestsATabOnce() {
        // `openMain` sets the "dialog" flag beforehand, so no agreement dialog covers the tabs.
        MainActivity main = Tabs.openMain();
        ViewPager pager = main.findViewById(R.id.mainact_vp);
        // Each radio id's index in this array is the pager page it must select, so `rb_shop` is
        // page 3 and `rb_mine` is page 4.
        int[] tabs = {R.id.rb_home, R.id.rb_find, R.id.rb_saishi, R.id.rb_shop, R.id.rb_mine};
        for (int page = 0; page < tabs.length; page++) {
            Tabs.tab(main, tabs[page]);
            assertEquals(page, pager.getCurrentItem());
        }
        // A screen asks for the shop tab (home = 4) and opens the main screen again.
        Tabs.tab(main, R.id.rb_home);
        // A "home" value of 4 must select `rb_shop`, which is pager page 3 by the array above.
        SPUtil.putAndApply(main, "home", 4);
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(((RadioButton) again.get().findViewById(R.id.rb_shop)).isChecked());
        assertEquals(3, ((ViewPager) again.get().findViewById(R.id.mainact_vp)).getCurrentItem());
        // The new screen has reset the request to 0 after applying it, which is what keeps it from
        // firing twice.
        assertEquals(0, SPUtil.get(main, "home", 0));
        // Only once: the tab picked by hand stays after the next resume.
        Tabs.tab(again.get(), R.id.rb_mine);
        // After pause and resume the request is spent, so the page picked by hand (4, `rb_mine`)
        // is kept.
        again.pause().resume();
        assertEquals(4, ((ViewPager) again.get().findViewById(R.id.mainact_vp)).getCurrentItem());
    }

    @Test
    public void locationStartsWhenThePermissionsWereGrantedBefore() {
        // Granted on the application before the screen is built, so the screen finds the
        // permissions already held when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Tabs.openMain();
        int fixes = 0;
        // Each `getNextStartedService` call removes one started service from the shadow's queue,
        // so the loop drains it and ends on null.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            fixes += service.getComponent().getClassName().equals("com.amap.api.location.APSService") ? 1 : 0;
        }
        // One location fix for the main screen, one each for the home and find tabs.
        assertEquals(3, fixes);
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = Tabs.openMain();
        // The first back press only shows the hint toast and leaves the screen open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // `checkPermission` is overridden as a no-op so that installing and later restoring the
        // manager is not refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Turns `System.exit` into an exception, so the test JVM keeps running and the
                // exit can be asserted.
                throw new SecurityException("exit " + status);
            }
        });
        boolean exited = false;
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException e) {
            exited = true;
        } finally {
            // Restored in `finally`, so the exit guard never outlives this test, even when it
            // fails.
            System.setSecurityManager(before);
        }
        assertTrue(exited);
        // `finish()` has run before the exit call, because the screen reports finishing after the
        // exception.
        assertTrue(main.isFinishing());
    }
}
