package com.fenlevik.app.content;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlevik.app.TestBackend;
import com.fenlevik.app.utils.library.PullToRefreshListView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a person sees and does on a screen: the texts shown, pulls on a pull-to-refresh list,
 * scrolling a list to its end.
 */
public final class Ui {

    private Ui() {
    }

    /** Runs the main looper a little past the next frame, so a pending layout is done. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The texts of every shown TextView under the screen's content, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A finger drag of dy pixels (down when positive) on the view, then let go. */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 50 : 450;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // A list takes over a drag only after its first moves, so the pull is made in steps.
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, 100, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    /** Scrolls the list to its top, pulls it down and lets go (reload). */
    public static void pullDown(PullToRefreshListView list) {
        list.getRefreshableView().setSelection(0);
        settle();
        drag(list, 400);
    }

    /** Waits until a pull up's request has been answered (its indicator is gone). */
    static boolean pullUpDone(Activity activity) {
        return TestBackend.waitFor(() -> !texts(activity).contains("正在加载..."));
    }

    /** Scrolls the list to its last row and pulls up (next page). */
    static void pullUp(PullToRefreshListView list) {
        ListView inner = list.getRefreshableView();
        inner.setSelection(inner.getCount() - 1);
        settle();
        drag(list, -400);
    }

    /** Scrolls the list to its top, pulls it down and lets go (reload). */
    public static void pullDown(SuperRecyclerView list) {
        list.scrollToPosition(0);
        settle();
        drag(list, 600);
    }

    /** The data rows of a list with load-more: all but its refresh header and load-more footer. */
    static int rows(SuperRecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    /** Scrolls the list to its last position and lets it come to rest (load more). */
    public static void scrollToEnd(SuperRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }
}
