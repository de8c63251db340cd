/*
 * Looks up each view RegisterLoginPwdFrag needs in the inflated layout, stores it in the
 * fragment's fields, and gives three of them a tap listener that calls the fragment's single
 * onViewClicked with the tapped view. The constructor does all the binding at once; unbind()
 * undoes it by nulling the fields and detaching the listeners, and may run only once per binding.
 * A missing or wrongly typed view makes the constructor throw, so the layout and these ids must
 * stay in step.
 */
package com.fenlevik.app.view.fragment;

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
 * Binds RegisterLoginPwdFrag's views in the view it inflates and routes its three taps to
 * onViewClicked.
 */
public class RegisterLoginPwdFrag_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null here marks the binding as already cleared.
   */
  private RegisterLoginPwdFrag target;

  private View registerPicView;

  private View registCodeView;

  private View loginTvRegisterView;

  @UiThread
  public RegisterLoginPwdFrag_ViewBinding(final RegisterLoginPwdFrag target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.loginEtPic = Utils.findRequiredViewAsType(source, R.id.login_et_pic, "field 'loginEtPic'", EditText.class);
    // Found as a plain View first, then cast, so the same reference serves as both the typed field
    // and the listener's host; the description names both uses so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.register_pic, "field 'registerPic' and method 'onViewClicked'");
    target.registerPic = Utils.castView(view, R.id.register_pic, "field 'registerPic'", ImageView.class);
    registerPicView = view;
    // The debouncing listener drops a tap that arrives before its re-enabling post has run, so a
    // quick double tap reaches onViewClicked once; all three taps share that one method, which
    // must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registEtCode = Utils.findRequiredViewAsType(source, R.id.regist_et_code, "field 'registEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_code, "field 'registCode' and method 'onViewClicked'");
    target.registCode = Utils.castView(view, R.id.regist_code, "field 'registCode'", TextView.class);
    registCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    target.loginEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.login_et_password_again, "field 'loginEtPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'loginTvRegister' and method 'onViewClicked'");
    target.loginTvRegister = Utils.castView(view, R.id.login_tv_register, "field 'loginTvRegister'", TextView.class);
    loginTvRegisterView = view;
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
    RegisterLoginPwdFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second unbind() fails at the check above instead of
    // repeating the work.
    this.target = null;

    target.titleName = null;
    target.loginEtPhone = null;
    target.loginEtPic = null;
    target.registerPic = null;
    target.registEtCode = null;
    target.registCode = null;
    target.loginEtPassword = null;
    target.loginEtPasswordAgain = null;
    target.loginTvRegister = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from keeping
    // the fragment reachable.
    registerPicView.setOnClickListener(null);
    registerPicView = null;
    registCodeView.setOnClickListener(null);
    registCodeView = null;
    loginTvRegisterView.setOnClickListener(null);
    loginTvRegisterView = null;
  }
}
