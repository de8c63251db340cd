/*
 * Two static text helpers. One is a null-or-empty test. The other is a colouring pass that gives
 * every number in a string the theme colour through foreground spans.
 */
package com.fenlevik.app.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.fenlevik.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers.
 */
public class StringUtil {

    /**
     * Null or "".
     */
    public static boolean isEmpty(String str) {
        // Only null and zero length count as empty, so a string of spaces is not empty.
        return str == null || str.length() == 0;
    }

    /**
     * The text with each number in it (e.g. 12, 1140.0) in the theme colour.
     */
    public static CharSequence setNumColor(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        int color = ContextCompat.getColor(context, R.color.zhuti_org);
        // The pattern matches a run of digits with an optional dot and fraction. In "1140.0 yuan
        // x3" it matches 1140.0 and 3. In "5." it matches only 5, and a minus sign stays
        // uncoloured.
        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
        while (matcher.find()) {
            // Each match gets a new span object, because setting one span instance again moves it
            // instead of adding a second range.
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
