package com.fenlevik.app.view.customview;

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
 * callback (which may still set the width and focus), then showDropDown or showInCenter puts it on
 * screen.
 */
public class PopWindowUtil extends PopupWindow {

    private Activity activity;
    private ContentView contentViewListener;

    public interface ContentView {
        void getContentView(View view, PopWindowUtil popWindow);
    }

    public PopWindowUtil(Activity activity) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        // A background lets taps outside dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setWidthSize(int width) {
        setWidth(width);
    }

    public PopWindowUtil setOnViewClickListener(ContentView listener) {
        this.contentViewListener = listener;
        return this;
    }

    public PopWindowUtil setConView(@LayoutRes int layoutId) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        setContentView(view);
        if (contentViewListener != null) {
            contentViewListener.getContentView(view, this);
        }
        return this;
    }

    /**
     * Shows the popup below anchor.
     */
    public void showDropDown(View anchor) {
        showAsDropDown(anchor);
    }

    /**
     * Shows the popup in the middle of the window that holds parent.
     */
    public void showInCenter(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
