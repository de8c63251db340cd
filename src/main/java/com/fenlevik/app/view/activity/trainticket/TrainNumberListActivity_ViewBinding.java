/*
 * Connects TrainNumberListActivity to its layout by finding six views by id under a root view and
 * assigning them to the activity's fields. Only the back button gets a click listener, which
 * forwards to onViewClicked. unbind clears the target, nulls the fields and removes the listener;
 * a second call throws IllegalStateException.
 */
package com.fenlevik.app.view.activity.trainticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;

public class TrainNumberListActivity_ViewBinding implements Unbinder {
  private TrainNumberListActivity target;

  private View icBackView;

  @UiThread
  public TrainNumberListActivity_ViewBinding(TrainNumberListActivity target) {
    // Binding from the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainNumberListActivity_ViewBinding(final TrainNumberListActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    // Kept so unbind can remove the listener; its captured target would otherwise keep the
    // activity reachable from the view.
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or a wrong view type fails here with an exception naming the field, not later
    // as a null.
    target.trainDate = Utils.findRequiredViewAsType(source, R.id.train_date, "field 'trainDate'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainNumberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call is caught by the check above.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.trainDate = null;
    target.listview = null;
    target.llNoData = null;
    target.nodataTxt = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
