/*
 * Binds PhoneChargeAct's view fields to views found under a root view, and sends clicks on seven
 * of those views to the activity's onViewClicked. unbind undoes this. The constructor looks up
 * each view by id and assigns it to the target's field. For each clickable view it also keeps the
 * View in a private field, so unbind can later remove that view's listener. unbind may run only
 * once: it clears the target reference first, so a second call throws. The activity's content must
 * already be in its window when the constructor runs, or the required lookups fail.
 */
package com.fenlevik.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.fenlevik.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class PhoneChargeAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the binding as already cleared.
   */
  private PhoneChargeAct target;

  /**
   * This field and the six like it each hold one view that got a click listener, kept only so
   * unbind can detach that listener.
   */
  private View view2131297026;

  private View view2131298051;

  private View view2131297141;

  private View view2131297140;

  private View view2131297724;

  private View view2131296771;

  private View view2131297575;

  @UiThread
  public PhoneChargeAct_ViewBinding(PhoneChargeAct target) {
    // Searches from the window's decor view, so views anywhere in the activity's window can be
    // found; before setContentView the required views would not be there.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a view is absent or of another class, ButterKnife raises an error that quotes the field
   * description string passed with each lookup.
   */
  @UiThread
  public PhoneChargeAct_ViewBinding(final PhoneChargeAct target, View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view: found once, cast into the target's
    // field, stored in its private field, then given a listener.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297026 = view;
    // The clicked view itself is forwarded, so onViewClicked must switch on its id; the debouncing
    // listener drops further clicks on any debounced view until a re-enable posted to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'titleRightBtn' and method 'onViewClicked'");
    target.titleRightBtn = Utils.castView(view, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    view2131298051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rechargeEtPhone = Utils.findRequiredViewAsType(source, R.id.recharge_et_phone, "field 'rechargeEtPhone'", EditText.class);
    target.contractImg = Utils.findRequiredViewAsType(source, R.id.contract_img, "field 'contractImg'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SuperRecyclerView.class);
    target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.jian_btn, "field 'jianBtn' and method 'onViewClicked'");
    target.jianBtn = Utils.castView(view, R.id.jian_btn, "field 'jianBtn'", ImageView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yuechongAccount = Utils.findRequiredViewAsType(source, R.id.yuechong_account, "field 'yuechongAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jia_btn, "field 'jiaBtn' and method 'onViewClicked'");
    target.jiaBtn = Utils.castView(view, R.id.jia_btn, "field 'jiaBtn'", ImageView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rechargePlan = Utils.findRequiredViewAsType(source, R.id.recharge_plan, "field 'rechargePlan'", TextView.class);
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'couponCount'", TextView.class);
    target.taocanView = Utils.findRequiredViewAsType(source, R.id.taocan_view, "field 'taocanView'", LinearLayout.class);
    target.selectTaocanName = Utils.findRequiredViewAsType(source, R.id.select_taocan_name, "field 'selectTaocanName'", TextView.class);
    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    target.economyTxt = Utils.findRequiredViewAsType(source, R.id.economy_txt, "field 'economyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recharge_intro = Utils.findRequiredViewAsType(source, R.id.recharge_intro, "field 'recharge_intro'", TextView.class);
    // Whole container layouts, not only buttons, are made clickable here and share the same
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.coupon_view, "field 'coupon_view' and method 'onViewClicked'");
    target.coupon_view = Utils.castView(view, R.id.coupon_view, "field 'coupon_view'", LinearLayout.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_view, "field 'plan_view' and method 'onViewClicked'");
    target.plan_view = Utils.castView(view, R.id.plan_view, "field 'plan_view'", LinearLayout.class);
    view2131297575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with no listener, so unbind only nulls this field.
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneChargeAct target = this.target;
    // Reading and clearing target before anything else is what makes a second unbind throw instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every field reference keeps the activity from using views after unbind.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.location = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rechargeEtPhone = null;
    target.contractImg = null;
    target.recyclerview = null;
    target.xtablayout = null;
    target.jianBtn = null;
    target.yuechongAccount = null;
    target.jiaBtn = null;
    target.rechargePlan = null;
    target.couponCount = null;
    target.taocanView = null;
    target.selectTaocanName = null;
    target.moneyAll = null;
    target.economyTxt = null;
    target.recharge = null;
    target.recharge_intro = null;
    target.coupon_view = null;
    target.plan_view = null;
    target.ll_view = null;

    // All seven stored views are non-null here because the constructor sets each one; removing the
    // listener first releases the listener's hold on target.
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131298051.setOnClickListener(null);
    view2131298051 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
  }
}
