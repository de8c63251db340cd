/*
 * Binds the filter screen's action bar, radio group and confirm button under a root view. The back
 * area and the confirm button get debounced listeners that forward to onViewClicked, and the
 * binder keeps both views so that unbind() can detach them. unbind() clears everything once, and a
 * second call throws.
 */
package com.fenlevik.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;

/**
 * Binds MyOrderFilterAct's action bar, choices and confirm button; unbind() undoes every assignment and listener.
 */
public class MyOrderFilterAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); the guard there relies on this null.
   */
  private MyOrderFilterAct target;

  /**
   * This field and the one below hold the back area and the confirm button, whose listeners
   * unbind() removes.
   */
  private View view7f090066;

  private View view7f09006d;

  @UiThread
  public MyOrderFilterAct_ViewBinding(MyOrderFilterAct target) {
    // Searching from the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderFilterAct_ViewBinding(final MyOrderFilterAct target, View source) {
    this.target = target;

    View view;
    // The back area is fetched once and used both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.actionbar_ll_left, "field 'actionbarLlLeft' and method 'onViewClicked'");
    target.actionbarLlLeft = Utils.castView(view, R.id.actionbar_ll_left, "field 'actionbarLlLeft'", LinearLayout.class);
    view7f090066 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handed on, so a double tap on confirm opens the list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    // The radio group is only read when confirm is pressed, so it needs no listener.
    target.orderTypeGroup = Utils.findRequiredViewAsType(source, R.id.order_type_group, "field 'orderTypeGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    view7f09006d = view;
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
    MyOrderFilterAct target = this.target;
    // This guard makes unbind() a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarLlLeft = null;
    target.actionbarTvTitle = null;
    target.orderTypeGroup = null;
    target.confirmBtn = null;

    // Removing the listeners drops the views' references to the activity.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
  }
}
