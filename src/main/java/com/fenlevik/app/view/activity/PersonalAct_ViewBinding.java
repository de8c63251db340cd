/*
 * Attaches PersonalAct's layout views to its fields and sends clicks on five of them to
 * target.onViewClicked, in ButterKnife's generated-binding form. Construction looks up every id
 * under the given root and throws at once if one is missing or of the wrong widget type. unbind,
 * allowed only once, reverses this by nulling the activity fields and removing the listeners from
 * the views it kept.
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

public class PersonalAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here makes a second unbind throw.
   */
  private PersonalAct target;

  /**
   * Kept apart from the activity fields so unbind can still reach the clicked views after nulling
   * those fields.
   */
  private View icBackView;
  private View openAccountClickView;
  private View myBankClickView;
  private View cunguanGuanliClickView;
  private View myAddressClickView;

  /**
   * Searches from the decor view, so the layout must already be set on the window when this runs.
   */
  @UiThread
  public PersonalAct_ViewBinding(PersonalAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAct_ViewBinding(final PersonalAct target, View source) {
    this.target = target;

    // One local serves every clickable id; findRequiredView's message names both the field and
    // onViewClicked, so a missing id is reported for both.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.openAccountTxt = Utils.findRequiredViewAsType(source, R.id.open_account_txt, "field 'openAccountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_account_view, "field 'openAccountView' and method 'onViewClicked'");
    target.openAccountView = Utils.castView(view, R.id.open_account_view, "field 'openAccountView'", LinearLayout.class);
    openAccountClickView = view;
    // The debouncing wrapper drops further clicks until a re-enable it posts to the main thread
    // runs, so a fast double tap on the open-account row sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_bank_view, "field 'myBankView' and method 'onViewClicked'");
    target.myBankView = Utils.castView(view, R.id.my_bank_view, "field 'myBankView'", LinearLayout.class);
    myBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cunguan_guanli_view, "field 'cunguanGuanliView' and method 'onViewClicked'");
    target.cunguanGuanliView = Utils.castView(view, R.id.cunguan_guanli_view, "field 'cunguanGuanliView'", LinearLayout.class);
    cunguanGuanliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every clickable row goes to the same method, so PersonalAct's switch on view id is the only
    // place the rows are told apart.
    view = Utils.findRequiredView(source, R.id.my_address_view, "field 'myAddressView' and method 'onViewClicked'");
    target.myAddressView = Utils.castView(view, R.id.my_address_view, "field 'myAddressView'", LinearLayout.class);
    myAddressClickView = view;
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
    // Copied to a local before clearing, so the fields below can still be reset once the guard has
    // passed.
    PersonalAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.openAccountTxt = null;
    target.openAccountView = null;
    target.phone = null;
    target.myBankView = null;
    target.cunguanGuanliView = null;
    target.myAddressView = null;

    // Removing the listeners stops views that outlive the binding from calling into the activity
    // after unbind.
    icBackView.setOnClickListener(null);
    icBackView = null;
    openAccountClickView.setOnClickListener(null);
    openAccountClickView = null;
    myBankClickView.setOnClickListener(null);
    myBankClickView = null;
    cunguanGuanliClickView.setOnClickListener(null);
    cunguanGuanliClickView = null;
    myAddressClickView.setOnClickListener(null);
    myAddressClickView = null;
  }
}
