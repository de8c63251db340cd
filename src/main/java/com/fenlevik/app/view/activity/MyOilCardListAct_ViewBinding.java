/*
 * Binds MyOilCardListAct's annotated fields to the inflated layout. The constructor looks up six
 * views by id. It attaches debounced listeners only to the back button and the add button, since
 * only those two ids appear in onViewClicked's annotation. finishBtn, titleView and the recycler
 * are assigned without listeners. unbind clears all six fields and detaches both listeners, and a
 * second call throws.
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

public class MyOilCardListAct_ViewBinding implements Unbinder {
  private MyOilCardListAct target;

  private View icBackClickable;
  /**
   * Only the two clickable views are kept, because unbind needs them to remove their listeners.
   */
  private View titleRightBtnClickable;

  @UiThread
  public MyOilCardListAct_ViewBinding(MyOilCardListAct target) {
    // The decor view is the search root here, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOilCardListAct_ViewBinding(final MyOilCardListAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with no listener, so taps on it never reach onViewClicked.
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'titleRightBtn' and method 'onViewClicked'");
    target.titleRightBtn = Utils.castView(view, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    titleRightBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    // A missing recycler_view id or a view of another type fails here at bind time, before
    // onResume touches rcyview.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOilCardListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rcyview = null;

    // Detaching the listeners drops their captured references to the activity.
    icBackClickable.setOnClickListener(null);
    icBackClickable = null;
    titleRightBtnClickable.setOnClickListener(null);
    titleRightBtnClickable = null;
  }
}
