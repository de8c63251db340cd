package com.fenlevik.app.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * A countdown on a get-code button that starts when it is made: the button shows the seconds
 * left followed by unit, then its own text again.
 */
public class Countdown {

    /**
     * @param clickable whether the button can be tapped while it counts down
     */
    public Countdown(Context context, final TextView button, int seconds, final String unit, boolean clickable) {
        final CharSequence text = button.getText();
        button.setEnabled(clickable);
        button.setText(seconds + unit);
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + unit);
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setEnabled(true);
            }
        }.start();
    }
}
