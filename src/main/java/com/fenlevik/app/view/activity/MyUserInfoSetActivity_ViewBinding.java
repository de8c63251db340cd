/*
 * Connects MyUserInfoSetActivity's @BindView fields to the views in its layout. It routes clicks
 * on six of them (back, save, avatar row, change password, address row, logout) to the activity's
 * onViewClicked switch. The constructor performs every lookup and listener setup in one pass.
 * unbind reverses this once by nulling the twelve fields and detaching the six listeners.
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyUserInfoSetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, marking the binding as spent so a repeat call throws.
   */
  private MyUserInfoSetActivity target;

  /**
   * Each of the six click-view fields keeps the raw View, so unbind can detach its listener after
   * the activity's own fields have been cleared.
   */
  private View icBackClickView;

  private View finishBtnClickView;

  private View myHeadiconClickView;

  private View accountChangePasswordClickView;

  private View mySetClickView;

  private View accountSafeOutClickView;

  /**
   * Uses the decor view as the source, so the layout must already be set. MyUserInfoSetActivity
   * calls ButterKnife.bind right after setContentView.
   */
  @UiThread
  public MyUserInfoSetActivity_ViewBinding(MyUserInfoSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserInfoSetActivity_ViewBinding(final MyUserInfoSetActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException naming this field, so
    // layout changes fail at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickView = view;
    // Each clickable view gets its own debouncing listener that forwards the view. onViewClicked
    // then switches on view.getId(), so every id wired here must have a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_headicon_view, "field 'myHeadiconView' and method 'onViewClicked'");
    target.myHeadiconView = Utils.castView(view, R.id.my_headicon_view, "field 'myHeadiconView'", LinearLayout.class);
    myHeadiconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    // Non-click views such as bindPhoneView, titleRightBtn and titleView are only assigned, and
    // taps on them are not routed anywhere.
    target.bindPhoneView = Utils.findRequiredViewAsType(source, R.id.bind_phone_view, "field 'bindPhoneView'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.account_change_password, "field 'accountChangePassword' and method 'onViewClicked'");
    target.accountChangePassword = Utils.castView(view, R.id.account_change_password, "field 'accountChangePassword'", AutoLinearLayout.class);
    accountChangePasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_set_view, "field 'mySetView' and method 'onViewClicked'");
    target.mySetView = Utils.castView(view, R.id.my_set_view, "field 'mySetView'", LinearLayout.class);
    mySetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_out, "field 'accountSafeOut' and method 'onViewClicked'");
    target.accountSafeOut = Utils.castView(view, R.id.account_safe_out, "field 'accountSafeOut'", TextView.class);
    accountSafeOutClickView = view;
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
    MyUserInfoSetActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.userIcon = null;
    target.myHeadiconView = null;
    target.phoneTxt = null;
    target.bindPhoneView = null;
    target.accountChangePassword = null;
    target.mySetView = null;
    target.accountSafeOut = null;

    // Detaching the listeners lets the anonymous listeners, which capture the activity, be
    // released along with it once the views no longer hold them.
    icBackClickView.setOnClickListener(null);
    icBackClickView = null;
    finishBtnClickView.setOnClickListener(null);
    finishBtnClickView = null;
    myHeadiconClickView.setOnClickListener(null);
    myHeadiconClickView = null;
    accountChangePasswordClickView.setOnClickListener(null);
    accountChangePasswordClickView = null;
    mySetClickView.setOnClickListener(null);
    mySetClickView = null;
    accountSafeOutClickView.setOnClickListener(null);
    accountSafeOutClickView = null;
  }
}
