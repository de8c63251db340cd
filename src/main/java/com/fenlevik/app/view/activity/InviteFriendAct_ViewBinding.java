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
 * Fills InviteFriendAct's six view fields from its layout. It gives both the back view and the
 * copy view a debouncing listener that forwards to the same onViewClicked method, which tells the
 * two apart by view id. unbind clears all six fields, removes both listeners and can run only
 * once.
 */
public class InviteFriendAct_ViewBinding implements Unbinder {
  private InviteFriendAct target;

  /**
   * Both clickable views are held so that unbind can remove their listeners.
   */
  private View icBackClickView;

  private View copyBtnClickView;

  @UiThread
  public InviteFriendAct_ViewBinding(InviteFriendAct target) {
    // Uses the window's decor view as the root, which requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendAct_ViewBinding(final InviteFriendAct target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // This local variable is used first for the back view and is reassigned for the copy view
    // further down.
    View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", TextView.class);
    // Throws if copy_btn is missing, with this description in the error.
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onViewClicked'");
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", TextView.class);
    copyBtnClickView = view;
    // The same forwarding as for the back view; onViewClicked picks its branch by view id.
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
    InviteFriendAct target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.inviteCode = null;
    target.copyBtn = null;

    // Removes both listeners so neither view keeps a reference to the activity.
    icBackClickView.setOnClickListener(null);
    icBackClickView = null;
    copyBtnClickView.setOnClickListener(null);
    copyBtnClickView = null;
  }
}
