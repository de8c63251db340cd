/*
 * Generated ButterKnife binder for HomeFrag2. The constructor looks up six views by id and assigns
 * them to the fragment's fields, and unbind clears the same six fields, so the fragment must not
 * touch them after its view is destroyed.
 */
package com.fenlevik.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlevik.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * ButterKnife binding for HomeFrag2: fills its @BindView fields from the fragment's view; unbind()
 * sets them back to null.
 */
public class HomeFrag2_ViewBinding implements Unbinder {
  private HomeFrag2 target;

  @UiThread
  public HomeFrag2_ViewBinding(HomeFrag2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted string names the field in that error.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    // swipeLayout and kefu_icon are bound together with the list and the empty-state views, so all
    // six ids must exist in the same layout.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.kefu_icon = Utils.findRequiredViewAsType(source, R.id.kefu_icon, "field 'kefu_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFrag2 target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound.
    target.rcyview = null;
    target.llNoData = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.swipeLayout = null;
    target.kefu_icon = null;
  }
}
