/*
 * Binds PhoneRechargeOrderDetailAct's order-detail views into the activity's fields and attaches
 * debounced click listeners to five of them: back, the plan row, copy, pay and cancel order. All
 * five listeners call the activity's single onViewClicked, which must tell them apart by view id.
 * Views that take no clicks are only looked up and cast. The lookups start from the window's decor
 * view, so the activity's layout must already be set, and a missing or wrongly typed view makes
 * construction throw. unbind() reverses every assignment and listener and works only once.
 */
package com.fenlevik.app.view.activity;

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

/**
 * Binds PhoneRechargeOrderDetailAct's views and its five click ids; unbind() undoes every assignment and listener.
 */
public class PhoneRechargeOrderDetailAct_ViewBinding implements Unbinder {
  private PhoneRechargeOrderDetailAct target;

  /**
   * These five fields hold the clickable views, one per listener, so unbind can detach each
   * listener; nothing else reads them.
   */
  private View view7f090302;

  private View view7f090309;

  private View view7f090310;

  private View view7f090317;

  private View view7f09031e;

  @UiThread
  public PhoneRechargeOrderDetailAct_ViewBinding(PhoneRechargeOrderDetailAct target) {
    // This form searches the activity's whole window starting from the decor view; the
    // two-argument form takes any root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneRechargeOrderDetailAct_ViewBinding(final PhoneRechargeOrderDetailAct target, View source) {
    this.target = target;

    View view;
    // The back button is found, cast to LinearLayout and given a listener in one sequence, because
    // it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view7f090302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here down to the plan row, each view is looked up and cast to its declared type and
    // receives no listener; a wrong type throws with the field name in the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.orderStatusTxt = Utils.findRequiredViewAsType(source, R.id.order_status_txt, "field 'orderStatusTxt'", TextView.class);
    target.orderStateIcon = Utils.findRequiredViewAsType(source, R.id.order_state_icon, "field 'orderStateIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pcPhone = Utils.findRequiredViewAsType(source, R.id.pc_phone, "field 'pcPhone'", TextView.class);
    target.pcPrice = Utils.findRequiredViewAsType(source, R.id.pc_price, "field 'pcPrice'", TextView.class);
    target.pcCoupon = Utils.findRequiredViewAsType(source, R.id.pc_coupon, "field 'pcCoupon'", TextView.class);
    target.pcTotalPrice = Utils.findRequiredViewAsType(source, R.id.pc_total_price, "field 'pcTotalPrice'", TextView.class);
    target.pcContent = Utils.findRequiredViewAsType(source, R.id.pc_content, "field 'pcContent'", TextView.class);
    target.jifen_txt = Utils.findRequiredViewAsType(source, R.id.jifen_txt, "field 'jifen_txt'", TextView.class);
    target.packageDetailView = Utils.findRequiredViewAsType(source, R.id.package_detail_view, "field 'packageDetailView'", LinearLayout.class);
    target.packageDetailTxt = Utils.findRequiredViewAsType(source, R.id.package_detail_txt, "field 'packageDetailTxt'", TextView.class);
    // The plan row is a LinearLayout that also takes clicks, so it is kept for unbind like the
    // buttons.
    view = Utils.findRequiredView(source, R.id.plan_view, "field 'planView' and method 'onViewClicked'");
    target.planView = Utils.castView(view, R.id.plan_view, "field 'planView'", LinearLayout.class);
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.planIntro = Utils.findRequiredViewAsType(source, R.id.plan_intro, "field 'planIntro'", TextView.class);
    target.shippingAddressTxt = Utils.findRequiredViewAsType(source, R.id.shipping_address_txt, "field 'shippingAddressTxt'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    // The copy button gets its own debounced listener; it shares onViewClicked with the other
    // four.
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onViewClicked'");
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", TextView.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
    target.expressNumber = Utils.findRequiredViewAsType(source, R.id.express_number, "field 'expressNumber'", TextView.class);
    // The pay button follows the same pattern: it is found, cast, stored for unbind and given a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel-order button is the fifth and last clickable view; its listener also goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn' and method 'onViewClicked'");
    target.cancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'", TextView.class);
    view7f09031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_view is bound last and takes no clicks, so unbind only clears its field.
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneRechargeOrderDetailAct target = this.target;
    // The target is cleared before any field is touched, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, whether or not it took clicks, so the activity keeps
    // no references to views after unbinding.
    target.icBack = null;
    target.titleName = null;
    target.titleView = null;
    target.finishBtn = null;
    target.orderStatusTxt = null;
    target.orderStateIcon = null;
    target.title = null;
    target.pcPhone = null;
    target.pcPrice = null;
    target.pcCoupon = null;
    target.pcTotalPrice = null;
    target.pcContent = null;
    target.jifen_txt = null;
    target.packageDetailView = null;
    target.packageDetailTxt = null;
    target.planView = null;
    target.planIntro = null;
    target.shippingAddressTxt = null;
    target.orderNumber = null;
    target.copyBtn = null;
    target.orderTime = null;
    target.deliveryTime = null;
    target.expressNumber = null;
    target.payBtn = null;
    target.cancelOrderBtn = null;
    target.ll_view = null;

    // Each of the five listeners is detached, then its holder is cleared, releasing the anonymous
    // classes that hold the activity.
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
