/*
 * Binds the order menu's title bar and its four order-kind rows under a root view. Each of the
 * five clickable views gets a debounced listener that forwards to the activity's onViewClicked,
 * and the binder keeps a reference to each one. unbind() nulls the activity's fields first and
 * then detaches the listeners; it can run only once.
 */
package com.fenlevik.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;

/**
 * Binds MyOrderAct's title bar and order-kind rows; unbind() undoes every assignment and listener.
 */
public class MyOrderAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); the null is what lets the guard reject a second call.
   */
  private MyOrderAct target;

  /**
   * This field and the four below it each hold one view that received a listener, kept so that
   * unbind() can remove it.
   */
  private View view7f090302;

  private View view7f090309;

  private View view7f090310;

  private View view7f090317;

  private View view7f09031e;

  @UiThread
  public MyOrderAct_ViewBinding(MyOrderAct target) {
    // Searching from the decor view covers the whole activity window, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderAct_ViewBinding(final MyOrderAct target, View source) {
    this.target = target;

    View view;
    // The back view is fetched once and then used both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view7f090302 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handed on, so a double tap opens one list rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no listener, so only its field is set.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Each order row follows the same steps: look the view up, cast it to a RelativeLayout, keep
    // it, and attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.train_order_view, "field 'trainOrderView' and method 'onViewClicked'");
    target.trainOrderView = Utils.castView(view, R.id.train_order_view, "field 'trainOrderView'", RelativeLayout.class);
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.air_order_view, "field 'airOrderView' and method 'onViewClicked'");
    target.airOrderView = Utils.castView(view, R.id.air_order_view, "field 'airOrderView'", RelativeLayout.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_order_view, "field 'carOrderView' and method 'onViewClicked'");
    target.carOrderView = Utils.castView(view, R.id.car_order_view, "field 'carOrderView'", RelativeLayout.class);
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recharge row is wired the same way as the ticket rows; onViewClicked is where the two
    // kinds are told apart.
    view = Utils.findRequiredView(source, R.id.recharge_order_view, "field 'rechargeOrderView' and method 'onViewClicked'");
    target.rechargeOrderView = Utils.castView(view, R.id.recharge_order_view, "field 'rechargeOrderView'", RelativeLayout.class);
    view7f09031e = view;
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
    MyOrderAct target = this.target;
    // A second unbind() call fails here instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, which leaves the stored views to have their
    // listeners detached below.
    target.icBack = null;
    target.titleName = null;
    target.trainOrderView = null;
    target.airOrderView = null;
    target.carOrderView = null;
    target.rechargeOrderView = null;

    // Detaching the listeners drops the views' references to the activity, since the views can
    // outlive this binder.
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
    view7f09031e.setOnClickListener(null);
    view7f09031e = null;
  }
}
