/*
 * Connects BindCardAccountTypeAct's annotated fields to views found under a root view and sends
 * clicks on the back row and both type rows to its onViewClicked. The constructor fills every
 * field and keeps its own reference to each clickable view. unbind later nulls the activity's
 * fields, detaches those three listeners and drops its references, and it can run only once
 * because it clears target first.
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

public class BindCardAccountTypeAct_ViewBinding implements Unbinder {
  private BindCardAccountTypeAct target;

  private View icBackView;
  private View putongView;
  private View qiyeView;

  @UiThread
  public BindCardAccountTypeAct_ViewBinding(BindCardAccountTypeAct target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardAccountTypeAct_ViewBinding(final BindCardAccountTypeAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message, so a layout lacking any of these views fails at bind time rather than
    // on first use.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener ignores clicks that follow too closely after one it already passed
    // on, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.putong, "field 'putong' and method 'onViewClicked'");
    target.putong = Utils.castView(view, R.id.putong, "field 'putong'", LinearLayout.class);
    putongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiye, "field 'qiye' and method 'onViewClicked'");
    target.qiye = Utils.castView(view, R.id.qiye, "field 'qiye'", LinearLayout.class);
    qiyeView = view;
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
    BindCardAccountTypeAct target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.putong = null;
    target.qiye = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // capture the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    putongView.setOnClickListener(null);
    putongView = null;
    qiyeView.setOnClickListener(null);
    qiyeView = null;
  }
}
