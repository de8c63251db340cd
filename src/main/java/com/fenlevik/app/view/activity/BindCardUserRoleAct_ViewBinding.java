/*
 * Connects BindCardUserRoleAct's annotated fields to views under a root view and sends clicks on
 * the back row and the three role rows to its onViewClicked. The constructor fills seven fields
 * and keeps a reference to each of the four clickable views so unbind can detach their listeners.
 * unbind nulls the fields, removes those listeners and clears its references, and clearing target
 * first makes a second call throw.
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

public class BindCardUserRoleAct_ViewBinding implements Unbinder {
  private BindCardUserRoleAct target;

  private View icBackView;
  private View chujieView;
  private View jiekuanView;
  private View daichangView;

  @UiThread
  public BindCardUserRoleAct_ViewBinding(BindCardUserRoleAct target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardUserRoleAct_ViewBinding(final BindCardUserRoleAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws with the quoted field name in the message, so
    // every bound id is required in the layout.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener drops clicks that arrive too soon after one it has already passed
    // on, so a quick double tap on a row calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chujie, "field 'chujie' and method 'onViewClicked'");
    target.chujie = Utils.castView(view, R.id.chujie, "field 'chujie'", LinearLayout.class);
    chujieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiekuan, "field 'jiekuan' and method 'onViewClicked'");
    target.jiekuan = Utils.castView(view, R.id.jiekuan, "field 'jiekuan'", LinearLayout.class);
    jiekuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daichang, "field 'daichang' and method 'onViewClicked'");
    target.daichang = Utils.castView(view, R.id.daichang, "field 'daichang'", LinearLayout.class);
    daichangView = view;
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
    BindCardUserRoleAct target = this.target;
    // Throws on a repeated call, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.chujie = null;
    target.jiekuan = null;
    target.daichang = null;

    // Removing the listeners keeps these views from referencing the anonymous listeners, which
    // capture the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    chujieView.setOnClickListener(null);
    chujieView = null;
    jiekuanView.setOnClickListener(null);
    jiekuanView = null;
    daichangView.setOnClickListener(null);
    daichangView = null;
  }
}
