/*
 * Binds MyUserInfoChangeAct's views, looked up in a source view hierarchy, to fields of that
 * activity. It also wires two of them, the left action-bar layout and the ok button, to the
 * activity's onViewClicked. The constructor does every lookup and listener setup in one pass.
 * unbind reverses that once by nulling the fields and detaching both listeners, and after that the
 * binding is spent.
 */
package com.fenlevik.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;

public class MyUserInfoChangeAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyUserInfoChangeAct target;

  /**
   * Kept apart from the activity's field so unbind can still reach this view and remove its
   * listener after the target's fields are cleared.
   */
  private View actionbarLlLeftClickView;

  private View okClickView;

  /**
   * Searches the whole window through the decor view, so it must run after setContentView has
   * installed the layout.
   */
  @UiThread
  public MyUserInfoChangeAct_ViewBinding(MyUserInfoChangeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserInfoChangeAct_ViewBinding(final MyUserInfoChangeAct target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field from the description string when the id is
    // absent or the view has another type, so a layout change fails here at bind time rather than
    // later.
    target.includeIvLeft = Utils.findRequiredViewAsType(source, R.id.include_iv_left, "field 'includeIvLeft'", ImageView.class);
    target.includeTvCancel = Utils.findRequiredViewAsType(source, R.id.include_tv_cancel, "field 'includeTvCancel'", TextView.class);
    // Clickable views are looked up and cast in two steps so the raw View can be stored for
    // listener removal. The description names both the field and the method for the error message.
    View view = Utils.findRequiredView(source, R.id.actionbar_ll_left, "field 'actionbarLlLeft' and method 'onViewClicked'");
    target.actionbarLlLeft = Utils.castView(view, R.id.actionbar_ll_left, "field 'actionbarLlLeft'", LinearLayout.class);
    actionbarLlLeftClickView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one is
    // handled. It passes the clicked view on, so the one onViewClicked handler can tell the left
    // bar from the ok button by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
    target.includeIvBtn = Utils.findRequiredViewAsType(source, R.id.include_iv_btn, "field 'includeIvBtn'", ImageView.class);
    target.includeLlRecord = Utils.findRequiredViewAsType(source, R.id.include_ll_record, "field 'includeLlRecord'", LinearLayout.class);
    target.includeTvTab1 = Utils.findRequiredViewAsType(source, R.id.include_tv_tab1, "field 'includeTvTab1'", TextView.class);
    target.includeTvTab2 = Utils.findRequiredViewAsType(source, R.id.include_tv_tab2, "field 'includeTvTab2'", TextView.class);
    target.includeLlTop = Utils.findRequiredViewAsType(source, R.id.include_ll_top, "field 'includeLlTop'", LinearLayout.class);
    target.includeIvRight = Utils.findRequiredViewAsType(source, R.id.include_iv_right, "field 'includeIvRight'", ImageView.class);
    target.actionbarTvRight = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_right, "field 'actionbarTvRight'", TextView.class);
    target.actionbarLlRight = Utils.findRequiredViewAsType(source, R.id.actionbar_ll_right, "field 'actionbarLlRight'", LinearLayout.class);
    target.includeRlBar = Utils.findRequiredViewAsType(source, R.id.include_rl_bar, "field 'includeRlBar'", RelativeLayout.class);
    target.inputType = Utils.findRequiredViewAsType(source, R.id.input_type, "field 'inputType'", TextView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    target.myNameView = Utils.findRequiredViewAsType(source, R.id.my_name_view, "field 'myNameView'", LinearLayout.class);
    // Reuses the local view variable for the second clickable view. actionbarLlLeftClickView
    // already holds the first.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
    okClickView = view;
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
    MyUserInfoChangeAct target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeIvLeft = null;
    target.includeTvCancel = null;
    target.actionbarLlLeft = null;
    target.actionbarTvTitle = null;
    target.includeIvBtn = null;
    target.includeLlRecord = null;
    target.includeTvTab1 = null;
    target.includeTvTab2 = null;
    target.includeLlTop = null;
    target.includeIvRight = null;
    target.actionbarTvRight = null;
    target.actionbarLlRight = null;
    target.includeRlBar = null;
    target.inputType = null;
    target.edittext = null;
    target.myNameView = null;
    target.ok = null;

    // Listeners are detached through the views held by this binding, not the target. That releases
    // the anonymous listeners and the target they capture.
    actionbarLlLeftClickView.setOnClickListener(null);
    actionbarLlLeftClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
  }
}
