/*
 * Binds ShopNoOpenAct's four fields to views found by id and sends clicks on ic_back to
 * onViewClicked, which takes no view argument because only this one view is routed to it. unbind
 * clears the fields and that single listener, and throws if it is called a second time.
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

public class ShopNoOpenAct_ViewBinding implements Unbinder {
  private ShopNoOpenAct target;

  private View icBackView;

  @UiThread
  public ShopNoOpenAct_ViewBinding(ShopNoOpenAct target) {
    // With only the activity given, its decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopNoOpenAct_ViewBinding(final ShopNoOpenAct target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    View view;
    // ic_back is found and cast in two steps so the same View can be kept in icBackView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNoOpenAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
