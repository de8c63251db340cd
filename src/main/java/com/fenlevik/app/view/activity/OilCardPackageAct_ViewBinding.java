/*
 * Binds the oil-card package screen to an OilCardPackageAct. The constructor looks up about thirty
 * views by id under a root view, casts each one and writes it into a field of the activity. Ten of
 * those views also get a debouncing click listener, and every one of them forwards to the
 * activity's single onViewClicked method. The binding keeps a private reference to each clickable
 * view so that unbind can remove its listener after the activity's fields have been nulled. The
 * usual order is to construct it after the layout is set and to call unbind once, when the views
 * are discarded.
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

public class OilCardPackageAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the unbind guard relies on this field becoming null.
   */
  private OilCardPackageAct target;

  /**
   * Each of the ten ...ClickView fields exists only so unbind can clear that view's listener. If
   * you add or remove a clickable view in the constructor, keep the matching field and the
   * matching unbind lines in step.
   */
  private View icBackClickView;

  private View titleRightBtnClickView;

  private View jianBtnClickView;

  private View jiaBtnClickView;

  private View rechargePlanClickView;

  private View myCouponClickView;

  private View rechargeClickView;

  private View getOidcardClickView;

  private View noOidcardClickView;

  private View haveOidcardClickView;

  @UiThread
  public OilCardPackageAct_ViewBinding(OilCardPackageAct target) {
    // Defaults the root to the activity window's decor view. Views not yet attached to that window
    // cannot be found, and the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilCardPackageAct_ViewBinding(final OilCardPackageAct target, View source) {
    this.target = target;

    View view;
    // The lookups are required: a missing id or a view of the wrong class raises an exception
    // naming the quoted field, so layout and field types must agree.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so a fast double
    // tap on back triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    // Unlike a plain field lookup, this id is both stored as an ImageView and made clickable. The
    // generic findRequiredView comes first so the same view instance can receive the listener.
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'titleRightBtn' and method 'onViewClicked'");
    target.titleRightBtn = Utils.castView(view, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    titleRightBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    // The jian and jia buttons sit on either side of the yuechongAccount text and both report to
    // the same handler, which has to check the view id to know which one was tapped.
    view = Utils.findRequiredView(source, R.id.jian_btn, "field 'jianBtn' and method 'onViewClicked'");
    target.jianBtn = Utils.castView(view, R.id.jian_btn, "field 'jianBtn'", ImageView.class);
    jianBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yuechongAccount = Utils.findRequiredViewAsType(source, R.id.yuechong_account, "field 'yuechongAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jia_btn, "field 'jiaBtn' and method 'onViewClicked'");
    target.jiaBtn = Utils.castView(view, R.id.jia_btn, "field 'jiaBtn'", ImageView.class);
    jiaBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taocanView = Utils.findRequiredViewAsType(source, R.id.taocan_view, "field 'taocanView'", LinearLayout.class);
    // The field name does not match the layout id here: rcyview is filled from R.id.recycler_view,
    // so renaming either side must keep this pairing.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    target.rechargePlanTxt = Utils.findRequiredViewAsType(source, R.id.recharge_plan_txt, "field 'rechargePlanTxt'", TextView.class);
    // The recharge plan row is itself the click target, while rechargePlanTxt above is only a
    // display field without a listener.
    view = Utils.findRequiredView(source, R.id.recharge_plan_view, "field 'rechargePlanView' and method 'onViewClicked'");
    target.rechargePlanView = Utils.castView(view, R.id.recharge_plan_view, "field 'rechargePlanView'", LinearLayout.class);
    rechargePlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'couponCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_coupon_view, "field 'myCouponView' and method 'onViewClicked'");
    target.myCouponView = Utils.castView(view, R.id.my_coupon_view, "field 'myCouponView'", LinearLayout.class);
    myCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rechargeInfo = Utils.findRequiredViewAsType(source, R.id.recharge_info, "field 'rechargeInfo'", TextView.class);
    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    target.economyTxt = Utils.findRequiredViewAsType(source, R.id.economy_txt, "field 'economyTxt'", TextView.class);
    // The recharge view is a TextView but is registered like the other tap targets, with its
    // reference kept in rechargeClickView.
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    rechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.addOidcard = Utils.findRequiredViewAsType(source, R.id.add_oidcard, "field 'addOidcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_oidcard, "field 'getOidcard' and method 'onViewClicked'");
    target.getOidcard = Utils.castView(view, R.id.get_oidcard, "field 'getOidcard'", TextView.class);
    getOidcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noOidcardView and haveOidcardView are separate containers, each with its own listener. Both
    // still route to onViewClicked, so the activity sees whichever one the user tapped.
    view = Utils.findRequiredView(source, R.id.no_oidcard_view, "field 'noOidcardView' and method 'onViewClicked'");
    target.noOidcardView = Utils.castView(view, R.id.no_oidcard_view, "field 'noOidcardView'", LinearLayout.class);
    noOidcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oidIcon = Utils.findRequiredViewAsType(source, R.id.oid_icon, "field 'oidIcon'", ImageView.class);
    target.oidcardName = Utils.findRequiredViewAsType(source, R.id.oidcard_name, "field 'oidcardName'", TextView.class);
    target.oidcardNum = Utils.findRequiredViewAsType(source, R.id.oidcard_num, "field 'oidcardNum'", TextView.class);
    // A second SuperRecyclerView, bound under its own id and independent of rcyview.
    target.price_recycler = Utils.findRequiredViewAsType(source, R.id.price_recycler, "field 'price_recycler'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.have_oidcard_view, "field 'haveOidcardView' and method 'onViewClicked'");
    // Cast to RelativeLayout, unlike the other containers, so the layout must declare this id with
    // that class or castView throws.
    target.haveOidcardView = Utils.castView(view, R.id.have_oidcard_view, "field 'haveOidcardView'", RelativeLayout.class);
    haveOidcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup has no listener, so nothing for it is kept for unbind.
    target.oilcardSlectView = Utils.findRequiredViewAsType(source, R.id.oilcard_slect_view, "field 'oilcardSlectView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilCardPackageAct target = this.target;
    // Throws on a repeated unbind call, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, 28 in all, so the activity no longer holds these
    // views once they are torn down.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.jianBtn = null;
    target.yuechongAccount = null;
    target.jiaBtn = null;
    target.taocanView = null;
    target.rcyview = null;
    target.rechargePlanTxt = null;
    target.rechargePlanView = null;
    target.couponCount = null;
    target.myCouponView = null;
    target.rechargeInfo = null;
    target.moneyAll = null;
    target.economyTxt = null;
    target.recharge = null;
    target.ll_view = null;
    target.addOidcard = null;
    target.getOidcard = null;
    target.noOidcardView = null;
    target.oidIcon = null;
    target.oidcardName = null;
    target.oidcardNum = null;
    target.price_recycler = null;
    target.haveOidcardView = null;
    target.oilcardSlectView = null;

    // Listener removal uses the binding's own saved references, because the activity's fields are
    // already null at this point. Each saved reference is then nulled as well.
    icBackClickView.setOnClickListener(null);
    icBackClickView = null;
    titleRightBtnClickView.setOnClickListener(null);
    titleRightBtnClickView = null;
    jianBtnClickView.setOnClickListener(null);
    jianBtnClickView = null;
    jiaBtnClickView.setOnClickListener(null);
    jiaBtnClickView = null;
    rechargePlanClickView.setOnClickListener(null);
    rechargePlanClickView = null;
    myCouponClickView.setOnClickListener(null);
    myCouponClickView = null;
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
    getOidcardClickView.setOnClickListener(null);
    getOidcardClickView = null;
    noOidcardClickView.setOnClickListener(null);
    noOidcardClickView = null;
    haveOidcardClickView.setOnClickListener(null);
    haveOidcardClickView = null;
  }
}
