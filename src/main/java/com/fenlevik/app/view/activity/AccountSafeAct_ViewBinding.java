/*
 * Connects AccountSafeAct to its layout and reverses that on unbind. The constructor looks up each
 * required view by id and stores ten of them in the activity's fields. It wires nineteen rows to
 * onViewClicked through debouncing listeners. Each clickable view is also kept in a private field
 * here, since the activity has no field for many rows and unbind needs every one to clear its
 * listener. The target field serves as the bound flag, so unbind succeeds once and a second call
 * throws.
 */
package com.fenlevik.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;

public class AccountSafeAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. Null means the bindings are already
   * cleared.
   */
  private AccountSafeAct target;

  /**
   * Each ClickView field holds the view a listener was set on, so unbind can remove it later.
   */
  private View icBackClickView;

  private View userInfoViewClickView;

  private View nicknameViewClickView;

  private View changePwdViewClickView;

  /**
   * The trade-password row has no field in the activity, so this is the only reference to it kept
   * here.
   */
  private View tradePwdViewClickView;

  private View personalViewClickView;

  private View myAccountViewClickView;

  private View goldViewClickView;

  private View tiyanjinViewClickView;

  private View chongzhiViewClickView;

  private View repaymentViewClickView;

  private View assetDetailsViewClickView;

  private View baozhangViewClickView;

  private View lotteryViewClickView;

  private View bindBankViewClickView;

  private View bindMobileViewClickView;

  private View moreViewClickView;

  private View careWechatViewClickView;

  private View pointsMallViewClickView;

  /**
   * Must run on the main thread, since it touches views and sets their listeners.
   */
  @UiThread
  public AccountSafeAct_ViewBinding(AccountSafeAct target) {
    // Binds against the window's decor view, which contains the whole content, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeAct_ViewBinding(final AccountSafeAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The quoted
    // field name goes into that message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // One lookup serves both the field and the listener. The description names both, so a missing
    // id reports which field and method needed it.
    View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs on the
    // main thread, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same method, which chooses its action by the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    // finishBtn and titleView are only looked up and stored, with no listener.
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_info_view, "field 'userInfoView' and method 'onViewClicked'");
    target.userInfoView = Utils.castView(view, R.id.user_info_view, "field 'userInfoView'", LinearLayout.class);
    userInfoViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_view, "field 'nicknameView' and method 'onViewClicked'");
    target.nicknameView = Utils.castView(view, R.id.nickname_view, "field 'nicknameView'", LinearLayout.class);
    nicknameViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nicknameTxt is the row text that the activity's network callback fills.
    target.nicknameTxt = Utils.findRequiredViewAsType(source, R.id.nickname_txt, "field 'nicknameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_pwd_view, "field 'changePwdView' and method 'onViewClicked'");
    target.changePwdView = Utils.castView(view, R.id.change_pwd_view, "field 'changePwdView'", LinearLayout.class);
    changePwdViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row only gets a listener. The activity declares no field for it, so castView is not
    // needed.
    view = Utils.findRequiredView(source, R.id.trade_pwd_view, "method 'onViewClicked'");
    tradePwdViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_view, "field 'personalView' and method 'onViewClicked'");
    target.personalView = Utils.castView(view, R.id.personal_view, "field 'personalView'", LinearLayout.class);
    personalViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_account_view, "field 'myAccountView' and method 'onViewClicked'");
    target.myAccountView = Utils.castView(view, R.id.my_account_view, "field 'myAccountView'", LinearLayout.class);
    myAccountViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end, each row is click-only and follows the same pattern as the
    // trade-password row.
    view = Utils.findRequiredView(source, R.id.gold_view, "method 'onViewClicked'");
    goldViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiyanjin_view, "method 'onViewClicked'");
    tiyanjinViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi_view, "method 'onViewClicked'");
    chongzhiViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repayment_view, "method 'onViewClicked'");
    repaymentViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.asset_details_view, "method 'onViewClicked'");
    assetDetailsViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baozhang_view, "method 'onViewClicked'");
    baozhangViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lottery_view, "method 'onViewClicked'");
    lotteryViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_bank_view, "method 'onViewClicked'");
    bindBankViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_mobile_view, "method 'onViewClicked'");
    bindMobileViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_view, "method 'onViewClicked'");
    moreViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.care_wechat_view, "method 'onViewClicked'");
    careWechatViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If a lookup throws partway through, the rows before it keep their listeners and the rows
    // after it get none.
    view = Utils.findRequiredView(source, R.id.points_mall_view, "method 'onViewClicked'");
    pointsMallViewClickView = view;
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
    // Copied to a local so the activity's fields can still be cleared after the binding is marked
    // cleared.
    AccountSafeAct target = this.target;
    // Reached on a second unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the ten fields the constructor set. The click-only rows have no field in the
    // activity.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.userInfoView = null;
    target.nicknameView = null;
    target.nicknameTxt = null;
    target.changePwdView = null;
    target.personalView = null;
    target.myAccountView = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    icBackClickView.setOnClickListener(null);
    icBackClickView = null;
    userInfoViewClickView.setOnClickListener(null);
    userInfoViewClickView = null;
    nicknameViewClickView.setOnClickListener(null);
    nicknameViewClickView = null;
    changePwdViewClickView.setOnClickListener(null);
    changePwdViewClickView = null;
    tradePwdViewClickView.setOnClickListener(null);
    tradePwdViewClickView = null;
    personalViewClickView.setOnClickListener(null);
    personalViewClickView = null;
    myAccountViewClickView.setOnClickListener(null);
    myAccountViewClickView = null;
    goldViewClickView.setOnClickListener(null);
    goldViewClickView = null;
    tiyanjinViewClickView.setOnClickListener(null);
    tiyanjinViewClickView = null;
    chongzhiViewClickView.setOnClickListener(null);
    chongzhiViewClickView = null;
    repaymentViewClickView.setOnClickListener(null);
    repaymentViewClickView = null;
    assetDetailsViewClickView.setOnClickListener(null);
    assetDetailsViewClickView = null;
    baozhangViewClickView.setOnClickListener(null);
    baozhangViewClickView = null;
    lotteryViewClickView.setOnClickListener(null);
    lotteryViewClickView = null;
    bindBankViewClickView.setOnClickListener(null);
    bindBankViewClickView = null;
    bindMobileViewClickView.setOnClickListener(null);
    bindMobileViewClickView = null;
    moreViewClickView.setOnClickListener(null);
    moreViewClickView = null;
    careWechatViewClickView.setOnClickListener(null);
    careWechatViewClickView = null;
    pointsMallViewClickView.setOnClickListener(null);
    pointsMallViewClickView = null;
  }
}
