/*
 * Binds the views of a password-change screen to fields of ChangePWDActivity, sends clicks on four
 * of them to its onViewClicked method, and undoes both in unbind. The two-argument constructor
 * looks up each view by id under source, casts it to the field's type and stores it on the target.
 * The four clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners after the target's fields are nulled. unbind may run only once: a second call
 * throws because target has already been cleared.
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

public class ChangePWDActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here is how a repeated unbind is
   * detected.
   */
  private ChangePWDActivity target;

  /**
   * The actionbar_ll_left view, held here so unbind can remove its click listener after
   * target.actionbarLlLeft is set to null.
   */
  private View view2131296358;

  private View view2131297329;

  private View view2131296750;

  private View view2131297775;

  @UiThread
  public ChangePWDActivity_ViewBinding(ChangePWDActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePWDActivity_ViewBinding(final ChangePWDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a field is never
    // left null by a missing view.
    view = Utils.findRequiredView(source, R.id.actionbar_ll_left, "field 'actionbarLlLeft' and method 'onViewClicked'");
    target.actionbarLlLeft = Utils.castView(view, R.id.actionbar_ll_left, "field 'actionbarLlLeft'", LinearLayout.class);
    view2131296358 = view;
    // The debounced listener passes each accepted click to doClick. All four clickable views share
    // target.onViewClicked, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.login_et_code = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'login_et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.message_code, "field 'messageCode' and method 'onViewClicked'");
    target.messageCode = Utils.castView(view, R.id.message_code, "field 'messageCode'", TextView.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTestMain = Utils.findRequiredViewAsType(source, R.id.login_test_main, "field 'loginTestMain'", AutoLinearLayout.class);
    target.includeIvLeft = Utils.findRequiredViewAsType(source, R.id.include_iv_left, "field 'includeIvLeft'", ImageView.class);
    target.loginEtPic = Utils.findRequiredViewAsType(source, R.id.login_et_pic, "field 'loginEtPic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_pic, "field 'registerPic' and method 'onViewClicked'");
    target.registerPic = Utils.castView(view, R.id.register_pic, "field 'registerPic'", ImageView.class);
    view2131297775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePWDActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener views already
    // set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarLlLeft = null;
    target.actionbarTvTitle = null;
    target.loginEtPhone = null;
    target.login_et_code = null;
    target.messageCode = null;
    target.confirmBtn = null;
    target.loginTestMain = null;
    target.includeIvLeft = null;
    target.loginEtPic = null;
    target.registerPic = null;
    target.loginEtPassword = null;

    // Listeners are detached through this object's saved references, because the matching target
    // fields were nulled just above.
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131297775.setOnClickListener(null);
    view2131297775 = null;
  }
}
