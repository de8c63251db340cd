/*
 * Generated ButterKnife binder that fills FuliFrag's four view fields from the inflated layout and
 * clears them again in unbind.
 */
package com.fenlevik.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlevik.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * ButterKnife binding for FuliFrag: fills its @BindView fields from the fragment's view; unbind()
 * sets them back to null.
 */
public class FuliFrag_ViewBinding implements Unbinder {
  private FuliFrag target;

  @UiThread
  public FuliFrag_ViewBinding(FuliFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each view by id and casts it, and it throws if the view is
    // missing. A layout without one of these ids therefore fails at bind time.
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuliFrag target = this.target;
    // A second unbind throws, because the first call already cleared target; a binder cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.rcyview = null;
  }
}
