/*
 * Looks up fourteen views of the phone-binding form by id and stores them in BindMobileAct's
 * fields. These are the phone, code and two password inputs with their icons, the code and
 * register texts, selectIcon, serviceIntro, xieyiView, ic_back and the root layout. Any missing id
 * or wrong view type throws while binding. unbind sets every field back to null and strips the
 * listeners. A second unbind throws because target is already null.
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

/**
 * Binds BindMobileAct's fields and routes its four clickable views to onViewClicked; the back
 * image gets its listener in onCreate.
 */
public class BindMobileAct_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind. The guard there reads it to detect a second call.
   */
  private BindMobileAct target;

  /**
   * The four click views are kept here only so unbind can remove their listeners.
   */
  private View registCodeView;

  private View selectIconView;

  private View serviceIntroView;

  private View loginTvRegisterView;

  @UiThread
  public BindMobileAct_ViewBinding(BindMobileAct target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileAct_ViewBinding(final BindMobileAct target, View source) {
    this.target = target;

    // One variable is reused for each clickable view's lookup before its listener is attached.
    View view;
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.registEtCode = Utils.findRequiredViewAsType(source, R.id.regist_et_code, "field 'registEtCode'", EditText.class);
    // Found once, cast to TextView for the field, and given the same debouncing click listener as
    // the other three.
    view = Utils.findRequiredView(source, R.id.regist_code, "field 'registCode' and method 'onViewClicked'");
    target.registCode = Utils.castView(view, R.id.regist_code, "field 'registCode'", TextView.class);
    registCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhone2 = Utils.findRequiredViewAsType(source, R.id.iv_phone2, "field 'ivPhone2'", ImageView.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    target.ivPhone3 = Utils.findRequiredViewAsType(source, R.id.iv_phone3, "field 'ivPhone3'", ImageView.class);
    target.loginEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.login_et_password_again, "field 'loginEtPasswordAgain'", EditText.class);
    // selectIcon is bound as an ImageView that also takes clicks.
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
    // xieyiView is only stored, with no listener from this class.
    target.xieyiView = Utils.findRequiredViewAsType(source, R.id.xieyi_view, "field 'xieyiView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'loginTvRegister' and method 'onViewClicked'");
    target.loginTvRegister = Utils.castView(view, R.id.login_tv_register, "field 'loginTvRegister'", TextView.class);
    loginTvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ic_back is bound as a plain ImageView field. No listener is set on it here.
    target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
    // The root is typed as AutoLinearLayout, so the layout must declare that class for this id or
    // the cast check throws.
    target.loginTestMain = Utils.findRequiredViewAsType(source, R.id.login_test_main, "field 'loginTestMain'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileAct target = this.target;
    // Throws on a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are cleared, including the ten that have no listener.
    target.ivPhone = null;
    target.loginEtPhone = null;
    target.registEtCode = null;
    target.registCode = null;
    target.ivPhone2 = null;
    target.loginEtPassword = null;
    target.ivPhone3 = null;
    target.loginEtPasswordAgain = null;
    target.selectIcon = null;
    target.serviceIntro = null;
    target.xieyiView = null;
    target.loginTvRegister = null;
    target.ic_back = null;
    target.loginTestMain = null;

    // Only the four views given listeners need them removed. Each reference is then dropped.
    registCodeView.setOnClickListener(null);
    registCodeView = null;
    selectIconView.setOnClickListener(null);
    selectIconView = null;
    serviceIntroView.setOnClickListener(null);
    serviceIntroView = null;
    loginTvRegisterView.setOnClickListener(null);
    loginTvRegisterView = null;
  }
}
