/*
 * Binds ConsigeeAddressListAct's title bar, list and empty-state views. It sends taps on the back
 * bar and the right title button to the activity's onViewClicked, which tells them apart by view
 * id. Each lookup is required, so a missing or wrongly typed view fails at bind time and the error
 * names the field. The two clickable views are remembered so that unbind can remove their
 * listeners; unbind clears the activity's fields and throws if called twice.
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
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ConsigeeAddressListAct_ViewBinding implements Unbinder {
  private ConsigeeAddressListAct target;

  /**
   * Retained for unbind only, since its listener holds the activity.
   */
  private View icBackClickView;

  private View finishBtnClickView;

  @UiThread
  public ConsigeeAddressListAct_ViewBinding(ConsigeeAddressListAct target) {
    // Searches the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsigeeAddressListAct_ViewBinding(final ConsigeeAddressListAct target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the same local for the second clickable view; the first one is already saved in its
    // own field.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsigeeAddressListAct target = this.target;
    // A repeated unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.rcyview = null;
    target.llNoData = null;

    // Listeners are detached after the fields are cleared, so the views stop referencing the
    // activity.
    icBackClickView.setOnClickListener(null);
    icBackClickView = null;
    finishBtnClickView.setOnClickListener(null);
    finishBtnClickView = null;
  }
}
