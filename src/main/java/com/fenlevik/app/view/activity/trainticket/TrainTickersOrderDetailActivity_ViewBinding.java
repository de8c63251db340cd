/*
 * Binds the nine view fields of TrainTickersOrderDetailActivity by id under a root view. The back
 * and pay buttons are routed to its single onViewClicked, which dispatches on the view id. Both
 * clickable views are kept so unbind can remove their listeners; unbind nulls the target's fields
 * first, then clears the listeners, and rejects a second call.
 */
package com.fenlevik.app.view.activity.trainticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;

public class TrainTickersOrderDetailActivity_ViewBinding implements Unbinder {
  private TrainTickersOrderDetailActivity target;

  private View icBackView;

  private View payBtnView;

  @UiThread
  public TrainTickersOrderDetailActivity_ViewBinding(TrainTickersOrderDetailActivity target) {
    // Uses the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainTickersOrderDetailActivity_ViewBinding(final TrainTickersOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or the view has the
    // wrong type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.tripNo = Utils.findRequiredViewAsType(source, R.id.trip_no, "field 'tripNo'", TextView.class);
    target.tripCity = Utils.findRequiredViewAsType(source, R.id.trip_city, "field 'tripCity'", TextView.class);
    target.tripTime = Utils.findRequiredViewAsType(source, R.id.trip_time, "field 'tripTime'", TextView.class);
    target.passengerTxt = Utils.findRequiredViewAsType(source, R.id.passenger_txt, "field 'passengerTxt'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    // Kept because unbind still needs this view after target.payBtn has been nulled.
    payBtnView = view;
    // Debounced: a second tap arriving before the main thread re-enables clicks is dropped.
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
    TrainTickersOrderDetailActivity target = this.target;
    // A second call fails here, before it would reach the views the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.orderNo = null;
    target.tripNo = null;
    target.tripCity = null;
    target.tripTime = null;
    target.passengerTxt = null;
    target.orderPrice = null;
    target.payBtn = null;

    // Each listener holds the activity through the captured constructor parameter; removing them
    // stops the views from referencing it.
    icBackView.setOnClickListener(null);
    icBackView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
