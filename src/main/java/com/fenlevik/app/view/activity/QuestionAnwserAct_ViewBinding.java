/*
 * Binds QuestionAnwserAct's views using the ButterKnife binding pattern. The constructor finds the
 * back button, the title and the SuperRecyclerView in the source tree and stores them in the
 * activity's fields. Back-button clicks go through a debouncing listener to onViewClicked. unbind
 * nulls those fields, detaches the listener, and throws if it is called a second time.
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
 * Binds the views of QuestionAnwserAct and routes the back button to onViewClicked; unbind
 * reverses it.
 */
public class QuestionAnwserAct_ViewBinding implements Unbinder {
  private QuestionAnwserAct target;

  /**
   * Kept so that unbind can detach the click listener after the activity's field has been cleared.
   */
  private View icBackClickable;

  @UiThread
  public QuestionAnwserAct_ViewBinding(QuestionAnwserAct target) {
    // This form searches the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnwserAct_ViewBinding(final QuestionAnwserAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The view must exist and must be a SuperRecyclerView; otherwise binding fails with this
    // description.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnwserAct target = this.target;
    // The null target doubles as the "already unbound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.rcyview = null;

    icBackClickable.setOnClickListener(null);
    icBackClickable = null;
  }
}
