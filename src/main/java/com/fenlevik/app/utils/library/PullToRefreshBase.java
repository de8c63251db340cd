package com.fenlevik.app.utils.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlevik.app.R;

/**
 * A view of type T that refreshes when pulled: dragging down from its top (and, in Mode.BOTH,
 * up from its bottom) past a threshold and letting go calls the OnRefreshListener2, and
 * onRefreshComplete ends the refresh. The pull-down indicator is a header that the subclass puts
 * at the top of T's content; the pull-up one shows below T.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /** Pull down only. */
        PULL_FROM_START,
        /** Pull down to reload and pull up to load more. */
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    private T refreshableView;
    /** Holds headerText; its height follows the pull. */
    protected final FrameLayout headerLayout;
    private TextView headerText;
    private TextView footerText;
    private boolean refreshing;
    private int pull = PULL_NONE;
    private float downY;
    private int threshold;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        headerLayout = new FrameLayout(context);
        headerText = newIndicator(context);
        headerLayout.addView(headerText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        footerText = newIndicator(context);
        footerText.setVisibility(GONE);
        addView(footerText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, threshold));
    }

    /**
     * Makes the inner view and puts headerLayout at the top of its content.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** The inner view shows its first content at its top edge. */
    protected abstract boolean isReadyForPullStart();

    /** The inner view shows its last content at its bottom edge. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener = listener;
    }

    /**
     * Ends a refresh and hides the indicators; does nothing when none is running.
     */
    public void onRefreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
        footerText.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshing) {
                    break;
                }
                float dy = event.getY() - downY;
                if (pull == PULL_NONE) {
                    if (dy > 0 && isReadyForPullStart()) {
                        pull = PULL_DOWN;
                    } else if (dy < 0 && mode == Mode.BOTH && isReadyForPullEnd()) {
                        pull = PULL_UP;
                    }
                }
                if (pull == PULL_DOWN) {
                    int height = (int) Math.max(0, dy / 2);
                    headerText.setText(height >= threshold ? "松开刷新" : "下拉刷新");
                    setHeaderHeight(height);
                } else if (pull == PULL_UP) {
                    footerText.setText(-dy / 2 >= threshold ? "松开加载更多" : "上拉加载更多");
                    footerText.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float distance = Math.abs(event.getY() - downY) / 2;
                boolean release = event.getActionMasked() == MotionEvent.ACTION_UP && distance >= threshold;
                if (pull == PULL_DOWN) {
                    if (release) {
                        refreshing = true;
                        headerText.setText("正在刷新...");
                        setHeaderHeight(threshold);
                        if (onRefreshListener != null) {
                            onRefreshListener.onPullDownToRefresh(this);
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                } else if (pull == PULL_UP) {
                    if (release) {
                        refreshing = true;
                        footerText.setText("正在加载...");
                        if (onRefreshListener != null) {
                            onRefreshListener.onPullUpToRefresh(this);
                        }
                    } else {
                        footerText.setVisibility(GONE);
                    }
                }
                pull = PULL_NONE;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerText.getLayoutParams();
        params.height = height;
        headerText.setLayoutParams(params);
    }

    private TextView newIndicator(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(getResources().getColor(R.color.color_666666));
        return text;
    }
}
