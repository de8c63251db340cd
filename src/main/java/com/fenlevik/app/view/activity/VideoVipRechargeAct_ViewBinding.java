/*
 * Connects a VideoVipRechargeAct to its layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the activity. It also wires the two clickable
 * views to the activity's onViewClicked, and keeps those two views here so unbind() can detach
 * their listeners. unbind() must follow construction and may run only once per binding.
 */
package com.fenlevik.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds VideoVipRechargeAct's views and its back and recharge buttons; unbind() undoes every assignment and listener.
 */
public class VideoVipRechargeAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which sets it to null; that null is what makes a second unbind() throw.
   */
  private VideoVipRechargeAct target;

  private View view7f090302;

  private View view7f090309;

  @UiThread
  public VideoVipRechargeAct_ViewBinding(VideoVipRechargeAct target) {
    // Binds against the window's decor view, so the activity's layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoVipRechargeAct_ViewBinding(final VideoVipRechargeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, when the id is absent. The one
    // view found then serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view7f090302 = view;
    // Both listeners call the same onViewClicked with the tapped view. Debouncing drops a tap that
    // comes before the main looper has run again after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.videoAccount = Utils.findRequiredViewAsType(source, R.id.video_account, "field 'videoAccount'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SuperRecyclerView.class);
    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    view7f090309 = view;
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
    VideoVipRechargeAct target = this.target;
    // Reading target into a local and nulling the field first turns any repeat call into this
    // exception, instead of a second clearing pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.videoAccount = null;
    target.recyclerview = null;
    target.moneyAll = null;
    target.recharge = null;

    // Removing the listeners drops the anonymous listeners, which capture target, from views that
    // may outlive the activity.
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
  }
}
