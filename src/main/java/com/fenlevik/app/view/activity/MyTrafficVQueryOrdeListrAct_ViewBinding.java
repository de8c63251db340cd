/*
 * Connects MyTrafficVQueryOrdeListrAct to its layout. The constructor stores the back button,
 * title, list, empty container and empty text in the activity's fields, and sends back-button
 * clicks to onViewClicked. unbind() clears them and the listener, and a second call throws.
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

/**
 * Binds MyTrafficVQueryOrdeListrAct's title bar, list and empty view; unbind() undoes every assignment and listener.
 */
public class MyTrafficVQueryOrdeListrAct_ViewBinding implements Unbinder {
  /**
   * Its null value after unbind() is how a repeated call is detected.
   */
  private MyTrafficVQueryOrdeListrAct target;

  /**
   * Back button, kept only to remove its listener in unbind().
   */
  private View view7f090302;

  @UiThread
  public MyTrafficVQueryOrdeListrAct_ViewBinding(MyTrafficVQueryOrdeListrAct target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTrafficVQueryOrdeListrAct_ViewBinding(final MyTrafficVQueryOrdeListrAct target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the field and method bound to it.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view7f090302 = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The list is looked up under the recycler_view id but stored in the field rcyview.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrafficVQueryOrdeListrAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() fails at the check above.
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.rcyview = null;
    target.llNoData = null;
    target.nodataTxt = null;

    // Dropping the listener stops the view from referencing the activity through it.
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
  }
}
