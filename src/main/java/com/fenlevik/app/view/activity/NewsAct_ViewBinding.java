/*
 * Finds NewsAct's back button, title and message-kinds row in the window, stores them in the
 * activity's fields and attaches a debounced click listener to each of the two clickable views.
 * Both listeners send the click to the same onViewClicked, which switches on the view id. unbind()
 * clears the fields and both listeners, and throws if it is called again.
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

/**
 * Binds the views of NewsAct and routes back and the message-kinds row to onViewClicked; unbind
 * reverses it.
 */
public class NewsAct_ViewBinding implements Unbinder {
  private NewsAct target;

  /**
   * Both clickable views are kept only so unbind can remove their listeners.
   */
  private View icBackClickable;
  private View msgTypeViewClickable;

  @UiThread
  public NewsAct_ViewBinding(NewsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsAct_ViewBinding(final NewsAct target, View source) {
    this.target = target;

    View view;
    // If either required id is missing from the layout, construction throws instead of leaving a
    // null field.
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
    // The message-kinds row gets the same kind of listener as back; onViewClicked tells the two
    // apart by id.
    view = Utils.findRequiredView(source, R.id.msg_type_view, "field 'msgTypeView' and method 'onViewClicked'");
    target.msgTypeView = Utils.castView(view, R.id.msg_type_view, "field 'msgTypeView'", LinearLayout.class);
    msgTypeViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAct target = this.target;
    // A repeat call finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.msgTypeView = null;

    // Detaching each listener drops the anonymous class that holds the activity.
    icBackClickable.setOnClickListener(null);
    icBackClickable = null;
    msgTypeViewClickable.setOnClickListener(null);
    msgTypeViewClickable = null;
  }
}
