/*
 * Binds the order-list activity's title bar and recycler view under a root view. Only the back
 * button gets a debounced click, which is forwarded to onViewClicked. unbind() clears the fields
 * and that one listener, and a second call throws.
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
 * Binds MyOilCardOrderListAct's views; only ic_back gets a click listener.
 */
public class MyOilCardOrderListAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which lets the guard there reject a second call.
   */
  private MyOilCardOrderListAct target;

  /**
   * Kept only so unbind() can remove the back button's listener.
   */
  private View icBackClickView;

  @UiThread
  public MyOilCardOrderListAct_ViewBinding(MyOilCardOrderListAct target) {
    // Searching from the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOilCardOrderListAct_ViewBinding(final MyOilCardOrderListAct target, View source) {
    this.target = target;

    View view;
    // The back view is fetched once, then used both as the icBack field and as the click target.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    // The recycler must be a SuperRecyclerView, or this lookup throws.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOilCardOrderListAct target = this.target;
    // This guard makes unbind() a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rcyview = null;

    // Removing the listener drops the view's reference back to the activity.
    icBackClickView.setOnClickListener(null);
    icBackClickView = null;
  }
}
