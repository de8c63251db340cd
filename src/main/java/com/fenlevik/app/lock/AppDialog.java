/*
 * Builds a dialog from the app_dialog layout and lets the caller fill its title, message and two
 * buttons through setters. The views are looked up once, in the constructor, and the setters only
 * change text, visibility and click listeners.
 */
package com.fenlevik.app.lock;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenlevik.app.R;

/**
 * Confirm dialog: a title, a message, and a confirm and a cancel button whose labels and actions
 * the caller gives.
 */
public class AppDialog extends Dialog {

    private TextView titleView;
    private TextView hintView;
    private TextView ensureBtn;
    private TextView cancelBtn;

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before the findViewById calls below; without it they would find
        // nothing and return null.
        setContentView(R.layout.app_dialog);
        titleView = findViewById(R.id.app_dialog_title);
        hintView = findViewById(R.id.app_dialog_hint);
        ensureBtn = findViewById(R.id.app_dialog_ensure);
        cancelBtn = findViewById(R.id.app_dialog_cancel);
    }

    /**
     * An empty title hides the title line.
     */
    public void setDialogTitle(CharSequence title) {
        titleView.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setDialogHint(CharSequence hint) {
        hintView.setText(hint);
    }

    public void setDialogEnsuereListener(View.OnClickListener listener, CharSequence label) {
        ensureBtn.setText(label);
        // A click runs only the given listener; nothing here closes the dialog.
        ensureBtn.setOnClickListener(listener);
    }

    public void setDialogCanceListener(View.OnClickListener listener, CharSequence label) {
        cancelBtn.setText(label);
        cancelBtn.setOnClickListener(listener);
    }
}
