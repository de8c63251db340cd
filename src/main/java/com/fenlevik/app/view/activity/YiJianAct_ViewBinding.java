/*
 * Finds the back button, title, text input and submit button of a YiJianAct by id and writes them
 * into its fields. Taps on back and submit both go to the one onViewClicked, which tells them
 * apart by view id. The binding keeps the target and the two clickable views until unbind, which
 * may run only once and leaves the target's view fields null.
 */
package com.fenlevik.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;

/**
 * Binds the views of YiJianAct and routes back and submit to onViewClicked; unbind reverses it.
 */
public class YiJianAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which marks the binding as
   * used up.
   */
  private YiJianAct target;

  /**
   * Kept only so unbind can detach the listener; the target's icBack field holds the same view
   * cast to LinearLayout.
   */
  private View icBackClickable;
  private View submitBtnClickable;

  @UiThread
  public YiJianAct_ViewBinding(YiJianAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiJianAct_ViewBinding(final YiJianAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickable = view;
    // The listener captures the constructor's final target parameter, not the field, so the view
    // keeps the activity reachable until unbind removes the listener; a further tap before the
    // main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.yijianEdit = Utils.findRequiredViewAsType(source, R.id.yijian_edit, "field 'yijianEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YiJianAct target = this.target;
    // A second unbind fails here, before it would reach the view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.yijianEdit = null;
    target.submitBtn = null;

    icBackClickable.setOnClickListener(null);
    icBackClickable = null;
    submitBtnClickable.setOnClickListener(null);
    submitBtnClickable = null;
  }
}
