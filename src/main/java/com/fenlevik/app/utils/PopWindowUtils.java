package com.fenlevik.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup whose content is a layout: setConView inflates it and hands it to the ContentView
 * callback (which may still change width, focus and outside taps), then a show method puts it on
 * screen.
 */
public class PopWindowUtils extends PopupWindow {

    private Activity activity;
    private ContentView contentViewListener;

    public interface ContentView {
        void getContentView(View contentView, PopWindowUtils popWindow);
    }

    public PopWindowUtils(Activity activity) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        // A background lets taps outside dismiss the popup when setOutsideTouchable(true).
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public PopWindowUtils setOnViewClickListener(ContentView listener) {
        this.contentViewListener = listener;
        return this;
    }

    public PopWindowUtils setConView(@LayoutRes int layoutId) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        setContentView(view);
        if (contentViewListener != null) {
            contentViewListener.getContentView(view, this);
        }
        return this;
    }

    public void setFocusables(boolean focusable) {
        setFocusable(focusable);
    }

    /**
     * Shows the popup in the middle of the window that holds parent.
     */
    public void showInCenter(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the popup just above anchor, left-aligned with it.
     */
    public void showUp(View anchor) {
        View content = getContentView();
        int widthSpec = getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), getWidth() == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
        content.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - content.getMeasuredHeight());
    }
}
