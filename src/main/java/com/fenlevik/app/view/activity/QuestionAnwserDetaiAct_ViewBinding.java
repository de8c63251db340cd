/*
 * Connects the question-answer detail screen's views to its fields and sends back-button clicks to
 * its onViewClicked handler, then undoes both on unbind. The constructor looks up each required
 * view by id under the source view, so a missing view or one of the wrong type throws at bind
 * time. The back view is also kept in view2131297026 so that unbind can detach its listener.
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

public class QuestionAnwserDetaiAct_ViewBinding implements Unbinder {
  private QuestionAnwserDetaiAct target;

  private View view2131297026;

  @UiThread
  public QuestionAnwserDetaiAct_ViewBinding(QuestionAnwserDetaiAct target) {
    // Uses the window's decor view as the lookup root, so every bound view must be in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnwserDetaiAct_ViewBinding(final QuestionAnwserDetaiAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297026 = view;
    // The debouncing listener drops a rapid repeat click and passes the clicked view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnwserDetaiAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes a second unbind hit the check above
    // instead of running again.
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.rcyview = null;

    view2131297026.setOnClickListener(null);
    view2131297026 = null;
  }
}
