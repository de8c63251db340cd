/*
 * Wires the views of OilCardStraightAct: the constructor looks up each view by id in the given
 * root, casts it into the activity's field, and for the seven clickable views adds a debounced
 * listener that forwards to onViewClicked. References to those seven views are kept so unbind can
 * take the listeners off again. unbind nulls all eighteen view fields and clears the listeners,
 * and a second call throws.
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
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * One instance serves one activity; it becomes unusable after unbind.
 */
public class OilCardStraightAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OilCardStraightAct target;

  /**
   * Kept only so unbind can remove the click listeners it attached.
   */
  private View icBackClickView;
  private View titleRightBtnClickView;
  private View addOidcardClickView;
  private View getOidcardClickView;
  private View haveOidcardClickView;
  private View rechargeClickView;
  private View myCouponViewClickView;

  @UiThread
  public OilCardStraightAct_ViewBinding(OilCardStraightAct target) {
    // Without an explicit root, views are looked up in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilCardStraightAct_ViewBinding(final OilCardStraightAct target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout has no view with this id or it has the wrong
    // type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The view is first looked up as a plain View so the same reference can be stored and given a
    // listener before its field is cast.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener forwards the tapped view, so onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'title_right_btn' and method 'onViewClicked'");
    target.title_right_btn = Utils.castView(view, R.id.title_right_btn, "field 'title_right_btn'", ImageView.class);
    titleRightBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_oidcard, "field 'addOidcard' and method 'onViewClicked'");
    target.addOidcard = Utils.castView(view, R.id.add_oidcard, "field 'addOidcard'", TextView.class);
    addOidcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_oidcard, "field 'getOidcard' and method 'onViewClicked'");
    target.getOidcard = Utils.castView(view, R.id.get_oidcard, "field 'getOidcard'", TextView.class);
    getOidcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noOidcardView = Utils.findRequiredViewAsType(source, R.id.no_oidcard_view, "field 'noOidcardView'", LinearLayout.class);
    target.oidcardName = Utils.findRequiredViewAsType(source, R.id.oidcard_name, "field 'oidcardName'", TextView.class);
    target.oidcardNum = Utils.findRequiredViewAsType(source, R.id.oidcard_num, "field 'oidcardNum'", TextView.class);
    target.oid_icon = Utils.findRequiredViewAsType(source, R.id.oid_icon, "field 'oid_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.have_oidcard_view, "field 'haveOidcardView' and method 'onViewClicked'");
    target.haveOidcardView = Utils.castView(view, R.id.have_oidcard_view, "field 'haveOidcardView'", RelativeLayout.class);
    haveOidcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'couponCount'", TextView.class);
    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    target.economy_txt = Utils.findRequiredViewAsType(source, R.id.economy_txt, "field 'economy_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    rechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon_view, "field 'my_coupon_view' and method 'onViewClicked'");
    target.my_coupon_view = Utils.castView(view, R.id.my_coupon_view, "field 'my_coupon_view'", LinearLayout.class);
    myCouponViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view has no click binding; its item taps go through the adapter's listener.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilCardStraightAct target = this.target;
    // Unbinding twice fails fast instead of silently working on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so the binding no longer holds the activity.
    this.target = null;

    // Every bound field is nulled, so the activity must not touch these views after unbind.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.title_right_btn = null;
    target.titleView = null;
    target.addOidcard = null;
    target.getOidcard = null;
    target.noOidcardView = null;
    target.oidcardName = null;
    target.oidcardNum = null;
    target.oid_icon = null;
    target.haveOidcardView = null;
    target.couponCount = null;
    target.moneyAll = null;
    target.economy_txt = null;
    target.recharge = null;
    target.my_coupon_view = null;
    target.rcyview = null;

    // Listeners are removed from the kept views so the detached views no longer call back into the
    // activity.
    icBackClickView.setOnClickListener(null);
    icBackClickView = null;
    titleRightBtnClickView.setOnClickListener(null);
    titleRightBtnClickView = null;
    addOidcardClickView.setOnClickListener(null);
    addOidcardClickView = null;
    getOidcardClickView.setOnClickListener(null);
    getOidcardClickView = null;
    haveOidcardClickView.setOnClickListener(null);
    haveOidcardClickView = null;
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
    myCouponViewClickView.setOnClickListener(null);
    myCouponViewClickView = null;
  }
}
