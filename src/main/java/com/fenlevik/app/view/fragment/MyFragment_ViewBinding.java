/*
 * Connects the views of a MyFragment layout to that fragment's fields and sends clicks on sixteen
 * of them to its single onViewClicked method. The constructor finds each view by id in the given
 * root view, casts it to the type the field expects and stores it in the target. For each
 * clickable view it also keeps its own reference in a view2131... field and attaches a debouncing
 * listener. unbind undoes all of this: it clears the target's 27 view fields, detaches the sixteen
 * listeners and drops its own references, so the constructor runs once and unbind at most once
 * after it.
 */
package com.fenlevik.app.view.fragment;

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

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null and treats that null as the sign that
   * the bindings are already cleared.
   */
  private MyFragment target;

  /**
   * Each view2131... field holds one clickable view from the constructor so unbind can later
   * remove its listener; all sixteen are assigned in the constructor, so none is null when unbind
   * runs.
   */
  private View view2131296323;

  private View view2131296369;

  private View view2131296973;

  private View view2131297376;

  private View view2131297357;

  private View view2131297738;

  private View view2131298225;

  private View view2131297377;

  private View view2131297370;

  private View view2131296302;

  private View view2131296309;

  private View view2131297373;

  private View view2131297928;

  private View view2131296797;

  private View view2131296975;

  private View view2131297372;

  /**
   * Runs on the UI thread with a root view that must contain every id below; a missing id or a
   * view of the wrong type makes the lookup throw, with the quoted description naming the field,
   * so binding stops at the first failing view and fields bound before it stay set.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Display-only view: found and cast in one call, with no listener and no kept reference, so
    // unbind only has to clear the target field.
    target.accountUesrName = Utils.findRequiredViewAsType(source, R.id.account_uesr_name, "field 'accountUesrName'", TextView.class);
    // Clickable views are fetched as a plain View first because the same instance is both cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.account_shezi, "field 'accountShezi' and method 'onViewClicked'");
    target.accountShezi = Utils.castView(view, R.id.account_shezi, "field 'accountShezi'", ImageView.class);
    // Kept here rather than read back from the target, so unbind can still detach the listener
    // after the target fields are nulled.
    view2131296323 = view;
    // The debouncing listener drops a click that arrives after an earlier click and before the
    // main thread re-enables it, so a quick double tap reaches onViewClicked once; the anonymous
    // class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler and passes itself as p0, so onViewClicked
        // gets the view that was tapped instead of a separate callback per view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_oil_card, "field 'addOilCard' and method 'onViewClicked'");
    target.addOilCard = Utils.castView(view, R.id.add_oil_card, "field 'addOilCard'", LinearLayout.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.have_oil_card, "field 'haveOilcard' and method 'onViewClicked'");
    target.haveOilcard = Utils.castView(view, R.id.have_oil_card, "field 'haveOilcard'", LinearLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_oil_card_view, "field 'myOilCardView' and method 'onViewClicked'");
    target.myOilCardView = Utils.castView(view, R.id.my_oil_card_view, "field 'myOilCardView'", TextView.class);
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon, "field 'myCoupon' and method 'onViewClicked'");
    target.myCoupon = Utils.castView(view, R.id.my_coupon, "field 'myCoupon'", RelativeLayout.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_order_view, "field 'rechargeOrderView' and method 'onViewClicked'");
    target.rechargeOrderView = Utils.castView(view, R.id.recharge_order_view, "field 'rechargeOrderView'", TextView.class);
    view2131297738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.violation_order, "field 'violation_order' and method 'onViewClicked'");
    target.violation_order = Utils.castView(view, R.id.violation_order, "field 'violation_order'", TextView.class);
    view2131298225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_view, "field 'myOrderView' and method 'onViewClicked'");
    target.myOrderView = Utils.castView(view, R.id.my_order_view, "field 'myOrderView'", TextView.class);
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currentIntegralTxt = Utils.findRequiredViewAsType(source, R.id.current_integral_txt, "field 'currentIntegralTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_integral_view, "field 'myIntegralView' and method 'onViewClicked'");
    target.myIntegralView = Utils.castView(view, R.id.my_integral_view, "field 'myIntegralView'", RelativeLayout.class);
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_view, "field 'aboutUsView' and method 'onViewClicked'");
    target.aboutUsView = Utils.castView(view, R.id.about_us_view, "field 'aboutUsView'", RelativeLayout.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_help_fankui, "field 'accountHelpFankui' and method 'onViewClicked'");
    target.accountHelpFankui = Utils.castView(view, R.id.account_help_fankui, "field 'accountHelpFankui'", RelativeLayout.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_kefu_view, "field 'myKefuView' and method 'onViewClicked'");
    target.myKefuView = Utils.castView(view, R.id.my_kefu_view, "field 'myKefuView'", RelativeLayout.class);
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currentVersionTxt = Utils.findRequiredViewAsType(source, R.id.current_version_txt, "field 'currentVersionTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'sign_btn' and method 'onViewClicked'");
    target.sign_btn = Utils.castView(view, R.id.sign_btn, "field 'sign_btn'", TextView.class);
    view2131297928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_version_view, "field 'currentVersionView' and method 'onViewClicked'");
    target.currentVersionView = Utils.castView(view, R.id.current_version_view, "field 'currentVersionView'", RelativeLayout.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through head_icon every view is display-only; of the head views only
    // head_icon_view, not head_icon, gets a click listener.
    target.oidCardName = Utils.findRequiredViewAsType(source, R.id.oid_card_name, "field 'oidCardName'", TextView.class);
    target.oidcardNum = Utils.findRequiredViewAsType(source, R.id.oidcard_num, "field 'oidcardNum'", TextView.class);
    target.kefu_phone = Utils.findRequiredViewAsType(source, R.id.kefu_phone, "field 'kefu_phone'", TextView.class);
    target.coupon_txt = Utils.findRequiredViewAsType(source, R.id.coupon_txt, "field 'coupon_txt'", TextView.class);
    target.new_recharge_txt = Utils.findRequiredViewAsType(source, R.id.new_recharge_txt, "field 'new_recharge_txt'", TextView.class);
    target.next_recharge_txt = Utils.findRequiredViewAsType(source, R.id.next_recharge_txt, "field 'next_recharge_txt'", TextView.class);
    target.oidcard_icon = Utils.findRequiredViewAsType(source, R.id.oidcard_icon, "field 'oidcard_icon'", ImageView.class);
    target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_icon_view, "field 'head_icon_view' and method 'onViewClicked'");
    target.head_icon_view = Utils.castView(view, R.id.head_icon_view, "field 'head_icon_view'", RelativeLayout.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding: after it all 27 target fields are set and all sixteen listeners are attached.
    view = Utils.findRequiredView(source, R.id.my_invite_view, "field 'my_invite_view' and method 'onViewClicked'");
    target.my_invite_view = Utils.castView(view, R.id.my_invite_view, "field 'my_invite_view'", RelativeLayout.class);
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called at most once, after the constructor; an override must call through to this method, as
   * the CallSuper mark requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so even if a later line throws, any further call still
    // reports the bindings as cleared.
    this.target = null;

    // Nulling the target's fields lets the fragment outlive its view hierarchy without holding on
    // to these views.
    target.accountUesrName = null;
    target.accountShezi = null;
    target.addOilCard = null;
    target.haveOilcard = null;
    target.myOilCardView = null;
    target.myCoupon = null;
    target.rechargeOrderView = null;
    target.violation_order = null;
    target.myOrderView = null;
    target.currentIntegralTxt = null;
    target.myIntegralView = null;
    target.aboutUsView = null;
    target.accountHelpFankui = null;
    target.myKefuView = null;
    target.currentVersionTxt = null;
    target.sign_btn = null;
    target.currentVersionView = null;
    target.oidCardName = null;
    target.oidcardNum = null;
    target.kefu_phone = null;
    target.coupon_txt = null;
    target.new_recharge_txt = null;
    target.next_recharge_txt = null;
    target.oidcard_icon = null;
    target.head_icon = null;
    target.head_icon_view = null;
    target.my_invite_view = null;

    // Each listener captures the fragment, so removing it stops the view from keeping the fragment
    // reachable; dropping the field then leaves this binding holding no views either.
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297738.setOnClickListener(null);
    view2131297738 = null;
    view2131298225.setOnClickListener(null);
    view2131298225 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
  }
}
