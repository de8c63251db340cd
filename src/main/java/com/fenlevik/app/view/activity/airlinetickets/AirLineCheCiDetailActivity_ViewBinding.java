/*
 * Wires an AirLineCheCiDetailActivity to its layout. Each required view is found by id, cast, and
 * stored on the activity. Only the back view gets a click listener, which forwards to
 * onViewClicked. That view is also kept in icBackView so unbind() can remove the listener after
 * clearing every field; unbind() may run only once.
 */
package com.fenlevik.app.view.activity.airlinetickets;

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

public class AirLineCheCiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind() is detected.
   */
  private AirLineCheCiDetailActivity target;

  /**
   * The only view given a listener here, kept so unbind() can detach it.
   */
  private View icBackView;

  @UiThread
  public AirLineCheCiDetailActivity_ViewBinding(AirLineCheCiDetailActivity target) {
    // Uses the decor view as the source, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirLineCheCiDetailActivity_ViewBinding(final AirLineCheCiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The back view is fetched once and used both as the icBack field and as the click target.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain fields with no listeners; each lookup throws if its id is
    // missing from the layout.
    target.flightName = Utils.findRequiredViewAsType(source, R.id.flight_name, "field 'flightName'", TextView.class);
    target.depTime = Utils.findRequiredViewAsType(source, R.id.dep_time, "field 'depTime'", TextView.class);
    target.depCity = Utils.findRequiredViewAsType(source, R.id.dep_city, "field 'depCity'", TextView.class);
    target.arriTime = Utils.findRequiredViewAsType(source, R.id.arri_time, "field 'arriTime'", TextView.class);
    target.arriCity = Utils.findRequiredViewAsType(source, R.id.arri_city, "field 'arriCity'", TextView.class);
    target.jijianTxt = Utils.findRequiredViewAsType(source, R.id.jijian_txt, "field 'jijianTxt'", TextView.class);
    target.seatListview = Utils.findRequiredViewAsType(source, R.id.seat_listview, "field 'seatListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirLineCheCiDetailActivity target = this.target;
    // Refuses a second unbind() rather than touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.flightName = null;
    target.depTime = null;
    target.depCity = null;
    target.arriTime = null;
    target.arriCity = null;
    target.jijianTxt = null;
    target.seatListview = null;

    // Detaches the listener, whose closure holds the activity, so the view no longer references
    // it.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
