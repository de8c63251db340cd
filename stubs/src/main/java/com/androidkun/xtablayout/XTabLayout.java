// Stand-in for XTabLayout (com.androidkun.xtablayout), written for this project: a row of text
// tabs, one of them selected (its text and an underline in the accent colour). A tap on a tab, or
// Tab.select(), selects it; the listener hears onTabUnselected for the old tab and onTabSelected
// for the new one, or onTabReselected when the tab was already selected. The first tab added is
// selected without a call, so selecting it again before a listener is set calls nothing.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends LinearLayout {

    public static final int GRAVITY_FILL = 0;
    public static final int MODE_FIXED = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final XTabLayout parent;
        private final TextView view;

        private Tab(XTabLayout parent) {
            this.parent = parent;
            this.view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, 0, padding, 0);
            view.setMinHeight(4 * padding);
            view.setClickable(true);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return parent.tabs.indexOf(this);
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;
    private int tabGravity = GRAVITY_FILL;
    private int tabMode = MODE_FIXED;
    private final int accentColor;
    private final Paint indicatorPaint = new Paint();

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        accentColor = a.getColor(0, 0xffff6600);
        a.recycle();
        indicatorPaint.setColor(accentColor);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
        addView(tab.view);
        layoutTabs();
        // Unlike the library, which selects the first tab added the same way a tap does and so
        // tells a listener already set, this stub only records it as selected.
        if (selected == null) {
            selected = tab;
        }
        showSelection();
    }

    public Tab getTabAt(int index) {
        // An index out of range throws here, where the library returns null.
        return tabs.get(index);
    }

    public void setTabGravity(int gravity) {
        tabGravity = gravity;
        layoutTabs();
    }

    public void setTabMode(int mode) {
        tabMode = mode;
        layoutTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    private void selectTab(Tab tab) {
        Tab previous = selected;
        if (previous == tab) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        showSelection();
        if (listener != null) {
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(tab);
        }
    }

    /**
     * Fixed tabs filling the width share it equally; otherwise each tab is as wide as its text.
     */
    private void layoutTabs() {
        // Only fixed mode with fill gravity shares the width. In other modes each tab takes its
        // text width, but this LinearLayout never scrolls, unlike the library's scrolling mode, so
        // tabs that do not fit are not brought into view.
        boolean fill = tabMode == MODE_FIXED && tabGravity == GRAVITY_FILL;
        for (Tab tab : tabs) {
            LayoutParams params = new LayoutParams(fill ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, fill ? 1 : 0);
            tab.view.setLayoutParams(params);
        }
    }

    private void showSelection() {
        for (Tab tab : tabs) {
            tab.view.setSelected(tab == selected);
            tab.view.setTextColor(tab == selected ? accentColor : 0xff666666);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null) {
            View view = selected.view;
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(view.getLeft(), getHeight() - height, view.getRight(), getHeight(), indicatorPaint);
        }
    }
}
