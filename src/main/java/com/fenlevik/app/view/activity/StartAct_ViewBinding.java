/*
 * One binding object is made per bound activity: constructing it fills startVp and startBtn and
 * hooks the button, and unbind may be called at most once.
 */
package com.fenlevik.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;

/**
 * Binds the guide pager and the start button of StartAct, and unbind reverses it.
 */
public class StartAct_ViewBinding implements Unbinder {
  private StartAct target;

  /**
   * Holds the start button so unbind can take its click listener off.
   */
  private View view7f0904a1;

  @UiThread
  public StartAct_ViewBinding(StartAct target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartAct_ViewBinding(final StartAct target, View source) {
    this.target = target;

    View view;
    target.startVp = Utils.findRequiredViewAsType(source, R.id.start_vp, "field 'startVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'onViewClicked'");
    target.startBtn = Utils.castView(view, R.id.start_btn, "field 'startBtn'", TextView.class);
    view7f0904a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // StartAct's handler takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAct target = this.target;
    // A repeated unbind fails here, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startVp = null;
    target.startBtn = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
  }
}
