/*
 * Connects CarInquiryDetailAct to its layout. The constructor looks up each annotated view in the
 * source view, casts it to the field's type and assigns it. The back and pay views get click
 * listeners that forward the clicked view to onViewClicked. Those two views are kept in fields so
 * unbind can remove their listeners after clearing all view fields. unbind works once; a second
 * call throws.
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

public class CarInquiryDetailAct_ViewBinding implements Unbinder {
  private CarInquiryDetailAct target;

  /**
   * Holds the ic_back view so unbind can detach its listener; view7f0904ee does the same for
   * pay_btn.
   */
  private View view7f090302;

  private View view7f0904ee;

  @UiThread
  public CarInquiryDetailAct_ViewBinding(CarInquiryDetailAct target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInquiryDetailAct_ViewBinding(final CarInquiryDetailAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Throws if the id is not in the layout; the description string names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view7f090302 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // is handled, so onViewClicked is not called twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    view7f0904ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInquiryDetailAct target = this.target;
    // Clearing target first is what makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.rcyview = null;
    target.payBtn = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;

    view7f090302.setOnClickListener(null);
    view7f090302 = null;
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
  }
}
