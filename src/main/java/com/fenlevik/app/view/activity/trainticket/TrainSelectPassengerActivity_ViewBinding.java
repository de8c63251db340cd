/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * one-argument constructor searches the activity's decor view, and each required lookup throws
 * when its id is missing, naming the field or method in the message. The back, add and confirm
 * views send clicks to onViewClicked through debouncing listeners. They are also kept in fields so
 * that unbind can detach those listeners, after which this object holds no views or target.
 */
package com.fenlevik.app.view.activity.trainticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;
import com.fenlevik.app.utils.library.PullToRefreshListView;

public class TrainSelectPassengerActivity_ViewBinding implements Unbinder {
  private TrainSelectPassengerActivity target;

  private View icBackClickView;

  private View selectPassengerAddViewClickView;

  private View confirmBtnClickView;

  @UiThread
  public TrainSelectPassengerActivity_ViewBinding(TrainSelectPassengerActivity target) {
    // The decor view is the root of the whole window, so any view in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainSelectPassengerActivity_ViewBinding(final TrainSelectPassengerActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming titleName if the id is absent or the view is not a
    // TextView.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap cannot
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_passenger_add_view, "field 'selectPassengerAddView' and method 'onViewClicked'");
    target.selectPassengerAddView = Utils.castView(view, R.id.select_passenger_add_view, "field 'selectPassengerAddView'", RelativeLayout.class);
    selectPassengerAddViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.select_passenger_listview, "field 'listview'", PullToRefreshListView.class);
    // confirm_btn has no field on the activity; it is looked up only to attach the click handler
    // and kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    confirmBtnClickView = view;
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
    TrainSelectPassengerActivity target = this.target;
    // target is set to null below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.selectPassengerAddView = null;
    target.listview = null;

    // Removing the listeners lets the views stop referring to the activity through the anonymous
    // handlers.
    icBackClickView.setOnClickListener(null);
    icBackClickView = null;
    selectPassengerAddViewClickView.setOnClickListener(null);
    selectPassengerAddViewClickView = null;
    confirmBtnClickView.setOnClickListener(null);
    confirmBtnClickView = null;
  }
}
