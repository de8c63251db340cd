/*
 * Connects CareWeChatActivity to its layout. It finds the title and back views in the source view,
 * casts them and assigns them to the activity's fields. The back view gets a debouncing click
 * listener that calls the activity's handler. unbind clears the fields and that listener once, and
 * throws if called again.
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

public class CareWeChatActivity_ViewBinding implements Unbinder {
  private CareWeChatActivity target;

  /**
   * Kept so unbind can remove the listener from the ic_back view.
   */
  private View view7f090302;

  @UiThread
  public CareWeChatActivity_ViewBinding(CareWeChatActivity target) {
    // The decor view is the lookup root, so this needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareWeChatActivity_ViewBinding(final CareWeChatActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view7f090302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CareWeChatActivity target = this.target;
    // Clearing target right after this check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;

    view7f090302.setOnClickListener(null);
    view7f090302 = null;
  }
}
