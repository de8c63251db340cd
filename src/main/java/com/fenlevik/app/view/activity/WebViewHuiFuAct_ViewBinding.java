/*
 * Binds WebViewHuiFuAct's title bar and web view to its fields, gives only the back area a click
 * listener, and undoes all of it in unbind.
 */
package com.fenlevik.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;

public class WebViewHuiFuAct_ViewBinding implements Unbinder {
  private WebViewHuiFuAct target;

  /**
   * Kept only so unbind can detach the back area's listener; no other view here gets one.
   */
  private View icBackClickView;

  @UiThread
  public WebViewHuiFuAct_ViewBinding(WebViewHuiFuAct target) {
    // Falls back to the window's decor view as the search root, which needs the content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewHuiFuAct_ViewBinding(final WebViewHuiFuAct target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickView = view;
    // Repeat taps that arrive before the previous one is handled are dropped by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // finishBtn and titleView are only assigned; taps on them are not routed anywhere by this
    // binding.
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewHuiFuAct target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.webView = null;

    // Detaching the listener releases the activity reference captured by the anonymous class.
    icBackClickView.setOnClickListener(null);
    icBackClickView = null;
  }
}
