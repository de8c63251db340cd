/*
 * Robolectric tests of the launch sequence, in which the splash's choice depends on the boolean
 * "isFirst" in the private "Login" preferences. Without it the splash opens the guide at once and
 * finishes; with it the splash opens nothing at first, and `afterSplash` polls until the main
 * screen starts. The last test pages the guide to its end and taps the button that appears there.
 */
package com.fenlevik.app.start;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenlevik.app.R;
import com.fenlevik.app.view.activity.LoginingAct;
import com.fenlevik.app.view.activity.StartAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash and the guide pages of a first launch. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /** Waits out the splash's three seconds (its own thread) and returns what it opened. */
    private static Intent afterSplash(LoginingAct splash) throws InterruptedException {
        Intent next = null;
        // 45 rounds of 100 ms give 4.5 s of real time, more than the three-second splash, and the
        // loop stops at the first started activity.
        for (int i = 0; i < 45 && next == null; i++) {
            Thread.sleep(100);
            // The splash's own thread posts to the main looper, so that looper must be run for its
            // work to start an activity.
            Tabs.settle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void firstLaunchShowsOnlyTheGuidePages() throws Exception {
        LoginingAct splash = Robolectric.buildActivity(LoginingAct.class).setup().get();
        // No "isFirst" flag means a first launch: the guide opens immediately and the splash
        // finishes.
        assertEquals("StartAct", Tabs.target(shadowOf(splash).getNextStartedActivity()));
        assertTrue(splash.isFinishing());
        // Nothing covers the guide pages once the splash time is over.
        assertNull(afterSplash(splash));
    }

    @Test
    public void nextLaunchShowsTheSplashThenTheMainScreen() throws Exception {
        // `commit` writes synchronously, so the flag is in place before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirst", true).commit();
        LoginingAct splash = Robolectric.buildActivity(LoginingAct.class).setup().get();
        // On a later launch nothing opens until the splash time has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("MainActivity", Tabs.target(afterSplash(splash)));
    }

    @Test
    public void theLastGuidePageOpensTheMainScreen() {
        StartAct guide = Robolectric.buildActivity(StartAct.class).setup().get();
        View button = guide.findViewById(R.id.start_btn);
        // The start button stays hidden until the last guide page, index 2, is shown.
        assertEquals(View.GONE, button.getVisibility());
        ((ViewPager) guide.findViewById(R.id.start_vp)).setCurrentItem(2);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("MainActivity", Tabs.target(Tabs.tap(guide, button)));
        assertTrue(guide.isFinishing());
    }
}
