/*
 * Finds TrainEditPassengerActivity's six view fields by id under a root view and stores them in
 * the activity. Both the back and the save buttons are routed to its onViewClicked, which switches
 * on the view id. The two clickable views are kept so unbind can remove their listeners after
 * nulling the fields; unbind may run once, and a second call throws.
 */
package com.fenlevik.app.view.activity.trainticket;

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

public class TrainEditPassengerActivity_ViewBinding implements Unbinder {
  private TrainEditPassengerActivity target;

  private View icBackView;

  private View saveBtnView;

  @UiThread
  public TrainEditPassengerActivity_ViewBinding(TrainEditPassengerActivity target) {
    // Uses the decor view as the root, which only works after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainEditPassengerActivity_ViewBinding(final TrainEditPassengerActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Fails with an exception naming the field and method when the id is absent, rather than
    // leaving a null for later.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // Both buttons call the same onViewClicked, which tells them apart by getId(), so each
    // listener passes the clicked view through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These plain fields need no listener, so their views are not kept by the binding.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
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
    TrainEditPassengerActivity target = this.target;
    // A second unbind stops here, because otherwise the views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.editName = null;
    target.editPhone = null;
    target.editIdCard = null;
    target.saveBtn = null;

    // Removing the listeners drops their captured reference to the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
