/*
 * Looks up every view the order-detail activity needs under a root view and stores each one in the
 * activity's fields. Five of those views get debounced click listeners, and each listener forwards
 * the clicked view to the activity's single onViewClicked. The binder also keeps those five views
 * in its own fields so that unbind() can later detach their listeners. Each lookup is required, so
 * Butter Knife throws if an id is missing from the layout or a view has the wrong widget type.
 * unbind() works only once: it clears the activity's fields and then the listeners, and a second
 * call throws IllegalStateException.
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
 * Binds MyOilCardOrderDetail2Act's annotated fields and sends clicks on back, copy, pay, the
 * recharge plan row and the cancel button to onViewClicked.
 */
public class MyOilCardOrderDetail2Act_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound; unbind() sets it to null, and that null is what makes a
   * second unbind() fail.
   */
  private MyOilCardOrderDetail2Act target;

  /**
   * These five fields hold the exact views that received listeners, so unbind() can detach the
   * listeners without searching the hierarchy again.
   */
  private View icBackClickView;
  private View rechargePlanViewClickView;
  private View payBtnClickView;
  private View cancelOrderBtnClickView;
  private View copyBtnClickView;

  @UiThread
  public MyOilCardOrderDetail2Act_ViewBinding(MyOilCardOrderDetail2Act target) {
    // Searching from the window's decor view covers the whole activity, so the activity's content
    // view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOilCardOrderDetail2Act_ViewBinding(final MyOilCardOrderDetail2Act target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and then used twice: it is cast into the activity's field and it
    // also receives the listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handed on, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds the view and checks its class in one step; the description
    // string names the field in the exception it throws.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.oilTitle = Utils.findRequiredViewAsType(source, R.id.oil_title, "field 'oilTitle'", TextView.class);
    target.monthPrice = Utils.findRequiredViewAsType(source, R.id.month_price, "field 'monthPrice'", TextView.class);
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'couponCount'", TextView.class);
    target.orderStatusTxt = Utils.findRequiredViewAsType(source, R.id.order_status_txt, "field 'orderStatusTxt'", TextView.class);
    target.yuechongzhi_price = Utils.findRequiredViewAsType(source, R.id.yuechongzhi_price, "field 'yuechongzhi_price'", TextView.class);
    target.oilType = Utils.findRequiredViewAsType(source, R.id.oil_type, "field 'oilType'", TextView.class);
    target.oilNum = Utils.findRequiredViewAsType(source, R.id.oil_num, "field 'oilNum'", TextView.class);
    // This row is a LinearLayout, but it is clickable like the buttons, and its clicks go to the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.recharge_plan_view, "field 'rechargePlanView' and method 'onViewClicked'");
    target.rechargePlanView = Utils.castView(view, R.id.recharge_plan_view, "field 'rechargePlanView'", LinearLayout.class);
    rechargePlanViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderContent = Utils.findRequiredViewAsType(source, R.id.order_content, "field 'orderContent'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.orderStateIcon = Utils.findRequiredViewAsType(source, R.id.order_state_icon, "field 'orderStateIcon'", ImageView.class);
    // Pay, cancel and copy follow the same pattern as the back button, and onViewClicked tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llview = Utils.findRequiredViewAsType(source, R.id.llview, "field 'llview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn' and method 'onViewClicked'");
    target.cancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'", TextView.class);
    cancelOrderBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onViewClicked'");
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", TextView.class);
    copyBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expressNumber = Utils.findRequiredViewAsType(source, R.id.express_number, "field 'expressNumber'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
    target.packageDetailView = Utils.findRequiredViewAsType(source, R.id.package_detail_view, "field 'packageDetailView'", LinearLayout.class);
    target.packageDetailTxt = Utils.findRequiredViewAsType(source, R.id.package_detail_txt, "field 'packageDetailTxt'", TextView.class);
    target.rechargePlanTxt = Utils.findRequiredViewAsType(source, R.id.recharge_plan_txt, "field 'rechargePlanTxt'", TextView.class);
    target.jifen_txt = Utils.findRequiredViewAsType(source, R.id.jifen_txt, "field 'jifen_txt'", TextView.class);
    target.order_detail2_view = Utils.findRequiredViewAsType(source, R.id.order_detail2_view, "field 'order_detail2_view'", LinearLayout.class);
    target.month_recharge_view = Utils.findRequiredViewAsType(source, R.id.month_recharge_view, "field 'month_recharge_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOilCardOrderDetail2Act target = this.target;
    // Calling unbind() twice fails fast here rather than quietly clearing fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder forgets its target first, so the guard above catches any later call to unbind().
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.oilTitle = null;
    target.monthPrice = null;
    target.couponCount = null;
    target.orderStatusTxt = null;
    target.yuechongzhi_price = null;
    target.oilType = null;
    target.oilNum = null;
    target.rechargePlanView = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.orderContent = null;
    target.payPrice = null;
    target.orderStateIcon = null;
    target.payBtn = null;
    target.llview = null;
    target.cancelOrderBtn = null;
    target.finishBtn = null;
    target.copyBtn = null;
    target.expressNumber = null;
    target.deliveryTime = null;
    target.packageDetailView = null;
    target.packageDetailTxt = null;
    target.rechargePlanTxt = null;
    target.jifen_txt = null;
    target.order_detail2_view = null;
    target.month_recharge_view = null;

    // The views can outlive this binder, so their listeners are set to null to drop the listeners'
    // references to the activity.
    icBackClickView.setOnClickListener(null);
    icBackClickView = null;
    rechargePlanViewClickView.setOnClickListener(null);
    rechargePlanViewClickView = null;
    payBtnClickView.setOnClickListener(null);
    payBtnClickView = null;
    cancelOrderBtnClickView.setOnClickListener(null);
    cancelOrderBtnClickView = null;
    copyBtnClickView.setOnClickListener(null);
    copyBtnClickView = null;
  }
}
