/*
 * Binds the flight list activity's title bar, day-switching controls, pull-to-refresh list and
 * no-data layout. Taps on the back button, previous day, date label and next day go to the
 * activity's onViewClicked. Those four views are also kept here so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.fenlevik.app.view.activity.airlinetickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;
import com.fenlevik.app.utils.library.PullToRefreshListView;

public class CheckAllAirLineTicketsActivity_ViewBinding implements Unbinder {
  private CheckAllAirLineTicketsActivity target;

  private View icBackView;
  private View trainDayBeforeView;
  private View trainDayRiliView;
  private View trainDayNextView;

  /**
   * Looks up ids from the window's decor view, so it must run after setContentView, as the
   * activity's onCreate does before binding.
   */
  @UiThread
  public CheckAllAirLineTicketsActivity_ViewBinding(CheckAllAirLineTicketsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another class stops binding with an error that quotes the
   * description string.
   */
  @UiThread
  public CheckAllAirLineTicketsActivity_ViewBinding(final CheckAllAirLineTicketsActivity target,
      View source) {
    this.target = target;

    View view;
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
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.train_day_before, "field 'trainDayBefore' and method 'onViewClicked'");
    target.trainDayBefore = Utils.castView(view, R.id.train_day_before, "field 'trainDayBefore'", TextView.class);
    trainDayBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date label gets the same listener as the two arrows; onViewClicked decides from the id
    // what a tap does.
    view = Utils.findRequiredView(source, R.id.train_day_rili, "field 'trainDayRili' and method 'onViewClicked'");
    target.trainDayRili = Utils.castView(view, R.id.train_day_rili, "field 'trainDayRili'", TextView.class);
    trainDayRiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_day_next, "field 'trainDayNext' and method 'onViewClicked'");
    target.trainDayNext = Utils.castView(view, R.id.train_day_next, "field 'trainDayNext'", TextView.class);
    trainDayNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list must be the app's PullToRefreshListView, since the activity calls its refresh
    // methods directly.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAllAirLineTicketsActivity target = this.target;
    // A second unbind finds target null and throws, so the listener fields below are never used
    // after they are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.trainDayBefore = null;
    target.trainDayRili = null;
    target.trainDayNext = null;
    target.listview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
    trainDayBeforeView.setOnClickListener(null);
    trainDayBeforeView = null;
    trainDayRiliView.setOnClickListener(null);
    trainDayRiliView = null;
    trainDayNextView.setOnClickListener(null);
    trainDayNextView = null;
  }
}
