/*
 * Connects MyTrafficVQApplyOrderAct to its layout. The constructor stores ten views in the
 * activity's fields. It sends clicks on both the back and apply buttons to the one onViewClicked,
 * which tells them apart by view id. unbind() clears the fields and both listeners, and may run
 * only once.
 */
package com.fenlevik.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;

/**
 * Binds MyTrafficVQApplyOrderAct's views and its back and apply buttons; unbind() undoes every assignment and listener.
 */
public class MyTrafficVQApplyOrderAct_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(), which uses the null value to detect a second call.
   */
  private MyTrafficVQApplyOrderAct target;

  /**
   * Back button, kept only to remove its listener in unbind().
   */
  private View view7f090302;

  /**
   * Apply button, kept for the same reason.
   */
  private View view7f090309;

  @UiThread
  public MyTrafficVQApplyOrderAct_ViewBinding(MyTrafficVQApplyOrderAct target) {
    // Looks views up from the decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTrafficVQApplyOrderAct_ViewBinding(final MyTrafficVQApplyOrderAct target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the message names the field and method bound to
    // it.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view7f090302 = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.wzContent = Utils.findRequiredViewAsType(source, R.id.wz_content, "field 'wzContent'", TextView.class);
    target.wzTime = Utils.findRequiredViewAsType(source, R.id.wz_time, "field 'wzTime'", TextView.class);
    target.wzAddress = Utils.findRequiredViewAsType(source, R.id.wz_address, "field 'wzAddress'", TextView.class);
    target.wzMoney = Utils.findRequiredViewAsType(source, R.id.wz_money, "field 'wzMoney'", TextView.class);
    target.wzScore = Utils.findRequiredViewAsType(source, R.id.wz_score, "field 'wzScore'", TextView.class);
    target.wzFee = Utils.findRequiredViewAsType(source, R.id.wz_fee, "field 'wzFee'", TextView.class);
    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    // The local view variable is reused for the second clickable view, after the first has already
    // been stored.
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onViewClicked'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", TextView.class);
    view7f090309 = view;
    // Goes to the same handler as the back button, which switches on the view id.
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
    MyTrafficVQApplyOrderAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() fails at the check above.
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.wzContent = null;
    target.wzTime = null;
    target.wzAddress = null;
    target.wzMoney = null;
    target.wzScore = null;
    target.wzFee = null;
    target.moneyAll = null;
    target.applyBtn = null;

    // Both listeners are removed so the views no longer reference the activity through them.
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
  }
}
