/*
 * Constructing it fills WebViewMarkAct's three view fields from a root view and hooks the back
 * area; unbind reverses both and may run only once.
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

/**
 * Binds WebViewMarkAct's title bar and web view, and routes the back tap to onViewClicked.
 */
public class WebViewMarkAct_ViewBinding implements Unbinder {
  private WebViewMarkAct target;

  /**
   * Remembers the back view for unbind, which must take its listener off.
   */
  private View icBackView;

  @UiThread
  public WebViewMarkAct_ViewBinding(WebViewMarkAct target) {
    // With no root argument the window's decor view is searched, so call this after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewMarkAct_ViewBinding(final WebViewMarkAct target, View source) {
    this.target = target;

    View view;
    // Fails immediately, with the field and method named in its message, if ic_back is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, which the activity's switch on its id relies on.
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewMarkAct target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.webView = null;

    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
