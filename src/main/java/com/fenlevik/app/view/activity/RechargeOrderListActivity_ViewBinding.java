/*
 * Binds RechargeOrderListActivity's views to its fields and attaches click listeners to the six
 * tappable ones, each forwarding to onViewClicked; unbind reverses all of it. Each clickable view
 * is found once, cast to its field type and kept in its own view field. unbind needs these stored
 * views to remove the listeners after the activity's fields have been cleared. Lookups search
 * under the source root passed in, and a missing view or a wrong type throws during construction,
 * before any later view is bound.
 */
package com.fenlevik.app.view.activity;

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

public class RechargeOrderListActivity_ViewBinding implements Unbinder {
  private RechargeOrderListActivity target;

  /**
   * These six view fields each hold one clickable view from construction until unbind nulls them.
   */
  private View view2131297026;

  private View view2131297449;

  private View view2131297445;

  private View view2131297544;

  private View view2131298241;

  private View view2131298216;

  @UiThread
  public RechargeOrderListActivity_ViewBinding(RechargeOrderListActivity target) {
    // Convenience form for activities that searches the whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeOrderListActivity_ViewBinding(final RechargeOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Clickable views use findRequiredView then castView, so the untyped view can be stored for
    // listener removal while the field gets the typed one.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297026 = view;
    // All six listeners call the same handler, and onViewClicked tells them apart by view id;
    // debouncing drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // finishBtn, titleRightBtn and titleView are bound as fields only, with no listener.
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.oid_recharge_view, "field 'oidRechargeView' and method 'onViewClicked'");
    target.oidRechargeView = Utils.castView(view, R.id.oid_recharge_view, "field 'oidRechargeView'", RelativeLayout.class);
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oid_get_view, "field 'oidGetView' and method 'onViewClicked'");
    target.oidGetView = Utils.castView(view, R.id.oid_get_view, "field 'oidGetView'", RelativeLayout.class);
    view2131297445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_recharge_view, "field 'phoneRechargeView' and method 'onViewClicked'");
    target.phoneRechargeView = Utils.castView(view, R.id.phone_recharge_view, "field 'phoneRechargeView'", RelativeLayout.class);
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weizhang_view, "field 'weizhangView' and method 'onViewClicked'");
    target.weizhangView = Utils.castView(view, R.id.weizhang_view, "field 'weizhangView'", RelativeLayout.class);
    view2131298241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_rech_view, "field 'video_rech_view' and method 'onViewClicked'");
    target.video_rech_view = Utils.castView(view, R.id.video_rech_view, "field 'video_rech_view'", RelativeLayout.class);
    view2131298216 = view;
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
    RechargeOrderListActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views after unbinding.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.oidRechargeView = null;
    target.oidGetView = null;
    target.phoneRechargeView = null;
    target.weizhangView = null;
    target.video_rech_view = null;

    // Listeners are removed through the stored views rather than the cleared fields, which is why
    // each view was kept.
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131298241.setOnClickListener(null);
    view2131298241 = null;
    view2131298216.setOnClickListener(null);
    view2131298216 = null;
  }
}
