/*
 * Looks up twelve views and assigns them to LoginVerificationAct's fields, which mix naming styles
 * and are used as they stand. Seven clickable views are also stored in private fields and given
 * debouncing listeners that forward to onViewClicked. ic_back, the three inputs and loginTestMain
 * are only assigned. unbind nulls all twelve fields, removes the seven listeners and can run only
 * once.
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
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds LoginVerificationAct's fields and routes its seven clickable views to onViewClicked; the
 * back image gets its listener in onCreate.
 */
public class LoginVerificationAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private LoginVerificationAct target;

  /**
   * This field and the six that follow each hold one clickable view for unbind.
   */
  private View registerPicView;

  private View registCodeView;

  private View regist_agreement_btnView;

  private View loginTvRegisterView;

  private View loginTvLoginView;

  private View loginForgetPasswordView;

  private View login_code_btnView;

  @UiThread
  public LoginVerificationAct_ViewBinding(LoginVerificationAct target) {
    // Requires the content view to be set already, because lookup starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerificationAct_ViewBinding(final LoginVerificationAct target, View source) {
    this.target = target;

    View view;
    // ic_back is only assigned here and gets no listener from this class.
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.loginEtPic = Utils.findRequiredViewAsType(source, R.id.login_et_pic, "field 'loginEtPic'", EditText.class);
    // register_pic is an image view that is also clickable and goes through the same onViewClicked
    // method.
    view = Utils.findRequiredView(source, R.id.register_pic, "field 'registerPic' and method 'onViewClicked'");
    target.registerPic = Utils.castView(view, R.id.register_pic, "field 'registerPic'", ImageView.class);
    registerPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'loginEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_code, "field 'registCode' and method 'onViewClicked'");
    target.registCode = Utils.castView(view, R.id.regist_code, "field 'registCode'", TextView.class);
    registCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The AutoLinearLayout container is bound only as a field.
    target.loginTestMain = Utils.findRequiredViewAsType(source, R.id.login_test_main, "field 'loginTestMain'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.regist_agreement_btn, "field 'regist_agreement_btn' and method 'onViewClicked'");
    target.regist_agreement_btn = Utils.castView(view, R.id.regist_agreement_btn, "field 'regist_agreement_btn'", TextView.class);
    regist_agreement_btnView = view;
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
    view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'loginTvLogin' and method 'onViewClicked'");
    target.loginTvLogin = Utils.castView(view, R.id.login_tv_login, "field 'loginTvLogin'", TextView.class);
    loginTvLoginView = view;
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
    // Like the other clickable views, login_code_btn shares onViewClicked, which tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.login_code_btn, "field 'login_code_btn' and method 'onViewClicked'");
    target.login_code_btn = Utils.castView(view, R.id.login_code_btn, "field 'login_code_btn'", TextView.class);
    login_code_btnView = view;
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
    LoginVerificationAct target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field, including the five that have no listener.
    target.ic_back = null;
    target.loginEtPhone = null;
    target.loginEtPic = null;
    target.registerPic = null;
    target.loginEtCode = null;
    target.registCode = null;
    target.loginTestMain = null;
    target.regist_agreement_btn = null;
    target.loginTvRegister = null;
    target.loginTvLogin = null;
    target.loginForgetPassword = null;
    target.login_code_btn = null;

    // Only the seven views that got a listener are detached.
    registerPicView.setOnClickListener(null);
    registerPicView = null;
    registCodeView.setOnClickListener(null);
    registCodeView = null;
    regist_agreement_btnView.setOnClickListener(null);
    regist_agreement_btnView = null;
    loginTvRegisterView.setOnClickListener(null);
    loginTvRegisterView = null;
    loginTvLoginView.setOnClickListener(null);
    loginTvLoginView = null;
    loginForgetPasswordView.setOnClickListener(null);
    loginForgetPasswordView = null;
    login_code_btnView.setOnClickListener(null);
    login_code_btnView = null;
  }
}
