/*
 * Shows a list of short texts one at a time in a ViewFlipper, sliding each new line up from below
 * while the old one leaves at the top. setViews rebuilds all children and starts flipping only
 * when there are at least two texts. The colour is kept in a field, so lines built later take the
 * colour set before.
 */
package com.fenlevik.app.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line notice ticker: the texts scroll up in turn, one every few seconds.
 */
public class AutoVerticalView extends ViewFlipper {

    private int txtColor = 0xff666666;

    public AutoVerticalView(Context context) {
        this(context, null);
    }

    public AutoVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each text stays for 3000 ms before the next one slides in.
        setFlipInterval(3000);
        // Offsets are fractions of the view's own height. The incoming line moves from one height
        // below (1f) to its place (0f); the outgoing line moves from 0f to one height above (-1f).
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setTxtColor(int color) {
        txtColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    /**
     * Shows these texts in turn, from the first.
     */
    public void setViews(List<String> texts) {
        // Flipping is stopped before the children are replaced so the old timer does not advance
        // through them. With zero or one text it stays stopped.
        stopFlipping();
        removeAllViews();
        for (String text : texts) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setTextColor(txtColor);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (texts.size() > 1) {
            startFlipping();
        }
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
