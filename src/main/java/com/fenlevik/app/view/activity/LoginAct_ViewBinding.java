/*
 * The constructor looks up each view by id and assigns LoginAct's fields. For each clickable view
 * it also keeps the view in a private field and sets a debouncing listener that calls
 * target.onViewClicked, where a switch on the view id picks the action. The two text inputs are
 * only assigned. unbind nulls all seven fields, then removes the five listeners.
 */
package com.fenlevik.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;

/**
 * Binds LoginAct's fields and routes its five clickable views to onViewClicked.
 */
public class LoginAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginAct target;

  /**
   * This field and the four that follow hold the clickable views so that unbind can remove their
   * listeners.
   */
  private View icBackView;

  private View loginTvLoginView;

  private View loginCodeBtnView;

  private View loginTvRegisterView;

  private View loginForgetPasswordView;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view in turn.
    View view;
    // Throws if ic_back is absent from the layout. The string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and password inputs are only assigned, with no listener.
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'loginTvLogin' and method 'onViewClicked'");
    target.loginTvLogin = Utils.castView(view, R.id.login_tv_login, "field 'loginTvLogin'", TextView.class);
    loginTvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code_btn, "field 'loginCodeBtn' and method 'onViewClicked'");
    target.loginCodeBtn = Utils.castView(view, R.id.login_code_btn, "field 'loginCodeBtn'", TextView.class);
    loginCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'loginTvRegister' and method 'onViewClicked'");
    target.loginTvRegister = Utils.castView(view, R.id.login_tv_register, "field 'loginTvRegister'", TextView.class);
    loginTvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_password, "field 'loginForgetPassword' and method 'onViewClicked'");
    target.loginForgetPassword = Utils.castView(view, R.id.login_forget_password, "field 'loginForgetPassword'", TextView.class);
    loginForgetPasswordView = view;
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
    LoginAct target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.loginEtPhone = null;
    target.loginEtPassword = null;
    target.loginTvLogin = null;
    target.loginCodeBtn = null;
    target.loginTvRegister = null;
    target.loginForgetPassword = null;

    // Removes each of the five listeners so that no view keeps a reference to the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    loginTvLoginView.setOnClickListener(null);
    loginTvLoginView = null;
    loginCodeBtnView.setOnClickListener(null);
    loginCodeBtnView = null;
    loginTvRegisterView.setOnClickListener(null);
    loginTvRegisterView = null;
    loginForgetPasswordView.setOnClickListener(null);
    loginForgetPasswordView = null;
  }
}
