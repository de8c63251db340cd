/*
 * Fills CompitionDetailAct's view fields from a root view and wires two of them through debouncing
 * listeners to the activity's single onViewClicked handler. Every lookup is required, so the
 * activity's layout must already contain each id with the expected view type. The binding
 * remembers the two clickable views so that unbind can detach their listeners, and unbind may run
 * only once.
 */
package com.fenlevik.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds the views of CompitionDetailAct and routes back and the empty-page image to onViewClicked;
 * unbind reverses it.
 */
public class CompitionDetailAct_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private CompitionDetailAct target;

  /**
   * Kept only so unbind can remove this view's click listener, which closes over the activity.
   */
  private View icBackClickable;
  private View kongbaiyeImgClickable;

  @UiThread
  public CompitionDetailAct_ViewBinding(CompitionDetailAct target) {
    // Uses the window's decor view as the search root, so the whole window is searched and
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompitionDetailAct_ViewBinding(final CompitionDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or has another type, so a layout change fails here at bind time rather than later.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickable = view;
    // A DebouncingOnClickListener ignores further debounced clicks until its posted re-enable runs
    // on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // Both clickable views feed the same onViewClicked; the activity tells them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.kongbaiye_img, "field 'kongbaiyeImg' and method 'onViewClicked'");
    target.kongbaiyeImg = Utils.castView(view, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    kongbaiyeImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompitionDetailAct target = this.target;
    // A second unbind throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.rcyview = null;
    target.llNoData = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;

    // Listeners are removed as well as the fields cleared, because the anonymous listeners hold
    // the activity and the views may outlive this binding.
    icBackClickable.setOnClickListener(null);
    icBackClickable = null;
    kongbaiyeImgClickable.setOnClickListener(null);
    kongbaiyeImgClickable = null;
  }
}
