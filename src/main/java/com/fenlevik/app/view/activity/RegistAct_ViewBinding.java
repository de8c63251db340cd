/*
 * Connects RegistAct's annotated fields to views in its layout and routes clicks on six of them to
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each view by id and
 * casts it to the field's type; for clickable views it also keeps the view in a private field and
 * sets a debouncing listener. unbind clears the activity's fields and those listeners so the views
 * stop calling back into the activity, and it may run only once per binding.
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

import com.fenlevik.app.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RegistAct_ViewBinding implements Unbinder {
  private RegistAct target;

  private View loginBtnView;

  private View registCodeView;

  private View registerPicView;

  private View loginTvRegisterView;

  private View selectIconView;

  private View serviceIntroView;

  @UiThread
  public RegistAct_ViewBinding(RegistAct target) {
    // With only the activity given, its decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistAct_ViewBinding(final RegistAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws naming the field when the id is missing or the view has the
    // wrong type; icBack gets no listener here because RegistAct.onCreate sets its own.
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", ImageView.class);
    View view;
    // Clickable views are found and cast in two steps so the same View object can be kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely, so a
    // quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    target.loginEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.login_et_password_again, "field 'loginEtPasswordAgain'", EditText.class);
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
    target.referrerPhone = Utils.findRequiredViewAsType(source, R.id.referrer_phone, "field 'referrerPhone'", EditText.class);
    target.loginEtPic = Utils.findRequiredViewAsType(source, R.id.login_et_pic, "field 'loginEtPic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_pic, "field 'registerPic' and method 'onViewClicked'");
    target.registerPic = Utils.castView(view, R.id.register_pic, "field 'registerPic'", ImageView.class);
    registerPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.referrerVeiw = Utils.findRequiredViewAsType(source, R.id.referrer_veiw, "field 'referrerVeiw'", AutoLinearLayout.class);
    target.loginTestMain = Utils.findRequiredViewAsType(source, R.id.login_test_main, "field 'loginTestMain'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'loginTvRegister' and method 'onViewClicked'");
    target.loginTvRegister = Utils.castView(view, R.id.login_tv_register, "field 'loginTvRegister'", TextView.class);
    loginTvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_icon, "field 'selectIcon' and method 'onViewClicked'");
    target.selectIcon = Utils.castView(view, R.id.select_icon, "field 'selectIcon'", ImageView.class);
    selectIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_intro, "field 'serviceIntro' and method 'onViewClicked'");
    target.serviceIntro = Utils.castView(view, R.id.service_intro, "field 'serviceIntro'", TextView.class);
    serviceIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xieyiView = Utils.findRequiredViewAsType(source, R.id.xieyi_view, "field 'xieyiView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first so the binding no longer holds the activity.
    this.target = null;

    target.icBack = null;
    target.loginBtn = null;
    target.loginEtPhone = null;
    target.loginEtPassword = null;
    target.loginEtPasswordAgain = null;
    target.registEtCode = null;
    target.registCode = null;
    target.referrerPhone = null;
    target.loginEtPic = null;
    target.registerPic = null;
    target.referrerVeiw = null;
    target.loginTestMain = null;
    target.loginTvRegister = null;
    target.selectIcon = null;
    target.serviceIntro = null;
    target.xieyiView = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds the
    // activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registCodeView.setOnClickListener(null);
    registCodeView = null;
    registerPicView.setOnClickListener(null);
    registerPicView = null;
    loginTvRegisterView.setOnClickListener(null);
    loginTvRegisterView = null;
    selectIconView.setOnClickListener(null);
    selectIconView = null;
    serviceIntroView.setOnClickListener(null);
    serviceIntroView = null;
  }
}
