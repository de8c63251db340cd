/*
 * One instance per bound activity: its constructor fills the four view fields from the root and
 * hooks ic_back, and unbind detaches the hook and clears the fields, once only.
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
import com.fenlevik.app.utils.library.PullToRefreshListView;

/**
 * Binds the views of XitongGonggaoAct and routes the back button to onViewClicked; unbind reverses
 * it.
 */
public class XitongGonggaoAct_ViewBinding implements Unbinder {
  private XitongGonggaoAct target;

  /**
   * Holds the back view only for unbind, which removes its listener.
   */
  private View icBackClickable;

  @UiThread
  public XitongGonggaoAct_ViewBinding(XitongGonggaoAct target) {
    // Uses the window's decor view as the root, so the activity's content must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XitongGonggaoAct_ViewBinding(final XitongGonggaoAct target, View source) {
    this.target = target;

    View view;
    // Fails right away, naming the field and method in its message, if ic_back is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickable = view;
    // The debouncing listener drops repeat taps that come before the previous tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Cast to the app's PullToRefreshListView; a view of any other type under this id makes the
    // lookup fail.
    target.gonggaoListview = Utils.findRequiredViewAsType(source, R.id.gonggao_listview, "field 'gonggaoListview'", PullToRefreshListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XitongGonggaoAct target = this.target;
    // After the first unbind target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.gonggaoListview = null;
    target.llNoData = null;

    icBackClickable.setOnClickListener(null);
    icBackClickable = null;
  }
}
