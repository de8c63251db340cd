/*
 * Connects TrainTicketSelectActivity's layout to its sixteen view fields and routes clicks on
 * eight of those views to the activity's onViewClicked. The constructor looks up each view by id
 * under a root view, checks its type and stores it on the target. Each clickable view is also kept
 * in a view2131… field, so unbind can later detach its listener. unbind nulls every target field
 * and listener, and it may succeed only once per binding.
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

import com.androidkun.xtablayout.XTabLayout;
import com.fenlevik.app.R;

public class TrainTicketSelectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also makes a second unbind throw.
   */
  private TrainTicketSelectActivity target;
  /**
   * One field per clickable view; unbind reads these fields to remove the listeners, since the
   * target's own fields are already nulled by then.
   */
  private View view2131297026;
  private View view2131297963;
  private View view2131296880;
  private View view2131296865;
  private View view2131297882;
  private View view2131297866;
  private View view2131296707;
  private View view2131297377;

  @UiThread
  public TrainTicketSelectActivity_ViewBinding(TrainTicketSelectActivity target) {
    // The window's decor view is used as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainTicketSelectActivity_ViewBinding(TrainTicketSelectActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView; the quoted string names the field
    // in that error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    View view;
    // Clickable views are found and cast in two steps, because the same View object is also kept
    // in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297026 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked method, which has to tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.start_city, "field 'startCity' and method 'onViewClicked'");
    target.startCity = Utils.castView(view, R.id.start_city, "field 'startCity'", TextView.class);
    view2131297963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
    target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", ImageView.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_city, "field 'endCity' and method 'onViewClicked'");
    target.endCity = Utils.castView(view, R.id.end_city, "field 'endCity'", TextView.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // startTime and startTime2 get no listener; taps on the time area reach the activity through
    // selectTimeView, bound below.
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.startTime2 = Utils.findRequiredViewAsType(source, R.id.start_time2, "field 'startTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_time_view, "field 'selectTimeView' and method 'onViewClicked'");
    target.selectTimeView = Utils.castView(view, R.id.select_time_view, "field 'selectTimeView'", LinearLayout.class);
    view2131297882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectIcon = Utils.findRequiredViewAsType(source, R.id.select_icon, "field 'selectIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_fe_view, "field 'selectFeView' and method 'onViewClicked'");
    target.selectFeView = Utils.castView(view, R.id.select_fe_view, "field 'selectFeView'", LinearLayout.class);
    view2131297866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_btn, "field 'checkBtn' and method 'onViewClicked'");
    target.checkBtn = Utils.castView(view, R.id.check_btn, "field 'checkBtn'", TextView.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name my_order_view is used as it stands, in both the lookup and the error text.
    view = Utils.findRequiredView(source, R.id.my_order_view, "field 'my_order_view' and method 'onViewClicked'");
    target.my_order_view = Utils.castView(view, R.id.my_order_view, "field 'my_order_view'", RelativeLayout.class);
    view2131297377 = view;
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
    // Copied to a local so the field can be cleared before the target's views are released.
    TrainTicketSelectActivity target = this.target;
    // A second call finds target null and fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.xtablayout = null;
    target.startCity = null;
    target.exchangeBtn = null;
    target.endCity = null;
    target.startTime = null;
    target.startTime2 = null;
    target.selectTimeView = null;
    target.selectIcon = null;
    target.selectFeView = null;
    target.checkBtn = null;
    target.my_order_view = null;

    // The anonymous listeners capture target, so clearing them keeps the views from holding the
    // activity.
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297963.setOnClickListener(null);
    view2131297963 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131297882.setOnClickListener(null);
    view2131297882 = null;
    view2131297866.setOnClickListener(null);
    view2131297866 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
  }
}
