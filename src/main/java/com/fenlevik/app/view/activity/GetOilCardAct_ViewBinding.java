/*
 * Binds every view field of GetOilCardAct from a root view and attaches debouncing click listeners
 * to five of them, all of which call the one onViewClicked. Lookups are required, so a layout that
 * lacks an id or uses another view type throws IllegalStateException during binding, naming the
 * field. The clickable views are stored so that unbind can detach them. unbind first nulls all
 * sixteen activity fields and then the listeners, and a second call throws.
 */
package com.fenlevik.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;

/**
 * Binds GetOilCardAct's views and sends clicks on back, the two company rows, the package row
 * and the confirm button to onViewClicked.
 */
public class GetOilCardAct_ViewBinding implements Unbinder {
  private GetOilCardAct target;

  /**
   * One field per clickable view, kept only so unbind can remove each listener, because the
   * listeners close over the activity.
   */
  private View icBackClickView;
  private View r1ZhongshihuaClickView;
  private View r2ZhongshiyouClickView;
  private View packageViewClickView;
  private View confirmBtnClickView;

  @UiThread
  public GetOilCardAct_ViewBinding(GetOilCardAct target) {
    // The single-argument form binds against the decor view and needs the content view already
    // set; like the other constructor, it is marked for the main thread.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetOilCardAct_ViewBinding(final GetOilCardAct target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are separate steps, so the untyped view can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.r1_zhongshihua, "field 'r1Zhongshihua' and method 'onViewClicked'");
    target.r1Zhongshihua = Utils.castView(view, R.id.r1_zhongshihua, "field 'r1Zhongshihua'", RelativeLayout.class);
    r1ZhongshihuaClickView = view;
    // Each listener passes the clicked view on unchanged, and onViewClicked picks the action by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icons are bound as plain fields; the activity swaps their images when a company row is
    // tapped.
    target.iconShihua = Utils.findRequiredViewAsType(source, R.id.icon_shihua, "field 'iconShihua'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.r2_zhongshiyou, "field 'r2Zhongshiyou' and method 'onViewClicked'");
    target.r2Zhongshiyou = Utils.castView(view, R.id.r2_zhongshiyou, "field 'r2Zhongshiyou'", RelativeLayout.class);
    r2ZhongshiyouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconShiyou = Utils.findRequiredViewAsType(source, R.id.icon_shiyou, "field 'iconShiyou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.package_view, "field 'packageView' and method 'onViewClicked'");
    target.packageView = Utils.castView(view, R.id.package_view, "field 'packageView'", LinearLayout.class);
    packageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text fields get no listeners; the activity reads their values at confirm time.
    target.packageTxt = Utils.findRequiredViewAsType(source, R.id.package_txt, "field 'packageTxt'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'addressEdit'", EditText.class);
    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    confirmBtnClickView = view;
    // Debouncing ignores further taps until the main thread runs its posted re-enable, so a double
    // tap within that window produces one onViewClicked call.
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
    GetOilCardAct target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.r1Zhongshihua = null;
    target.iconShihua = null;
    target.r2Zhongshiyou = null;
    target.iconShiyou = null;
    target.packageView = null;
    target.packageTxt = null;
    target.nameEdit = null;
    target.phoneEdit = null;
    target.addressEdit = null;
    target.moneyAll = null;
    target.confirmBtn = null;

    // Listeners are removed after the fields, so the views no longer reference the activity.
    icBackClickView.setOnClickListener(null);
    icBackClickView = null;
    r1ZhongshihuaClickView.setOnClickListener(null);
    r1ZhongshihuaClickView = null;
    r2ZhongshiyouClickView.setOnClickListener(null);
    r2ZhongshiyouClickView = null;
    packageViewClickView.setOnClickListener(null);
    packageViewClickView = null;
    confirmBtnClickView.setOnClickListener(null);
    confirmBtnClickView = null;
  }
}
