package com.fenlevik.app.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlevik.app.MainActivity;
import com.fenlevik.app.TestBackend;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Drives the main screen's tabs as a person would, for the tabs' tests. */
final class Tabs {

    private Tabs() {
    }

    /** The main screen with the agreement already accepted, the server up. */
    static MainActivity openMain() {
        return startMain().get();
    }

    /** As openMain, with the controller that can take the screen down again. */
    static ActivityController<MainActivity> startMain() {
        TestBackend.server();
        RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE)
                .edit().putBoolean("dialog", true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Taps a bottom tab and lets its page lay out. */
    static void tab(Activity main, int radioId) {
        main.findViewById(radioId).performClick();
        settle();
    }

    /** Runs the main looper a little, so layout passes and posted work run. */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Items of a list's adapter (a SuperRecyclerView counts its refresh header and footer). */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits until the list holds exactly n items. */
    static boolean waitCount(final RecyclerView list, final int n) {
        return TestBackend.waitFor(() -> count(list) == n);
    }

    /** Scrolls to the end and lets the scroll come to rest there, which asks for the next page. */
    static void loadMore(SuperRecyclerView list) {
        settle();
        list.scrollToPosition(count(list) - 1);
        settle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Scrolls the row at this adapter position to the top of the list and returns its view. */
    static View row(RecyclerView list, int position) {
        settle();
        ((android.support.v7.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps a view a person can see and returns the screen that opened, if any. */
    static Intent tap(Activity activity, View view) {
        settle();
        view.performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static String target(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName()
                .replaceAll(".*\\.", "");
    }
}
