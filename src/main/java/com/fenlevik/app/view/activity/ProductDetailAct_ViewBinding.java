/*
 * Binds ProductDetailAct's views using the ButterKnife binding pattern. The constructor finds each
 * required view in the source tree, casts it and stores it in the activity's package-private
 * fields. It also wires the back button to onViewClicked through a debouncing click listener.
 * unbind reverses all of this: it nulls those fields and detaches the listener, and it can run
 * only once per binding.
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

/**
 * Binds the views of ProductDetailAct and routes the back button to onViewClicked; unbind reverses
 * it.
 */
public class ProductDetailAct_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields. It becomes null after unbind, which marks
   * this binding as used up.
   */
  private ProductDetailAct target;

  /**
   * Held apart from target.icBack so that the click listener can still be removed after that field
   * has been nulled.
   */
  private View icBackClickable;

  @UiThread
  public ProductDetailAct_ViewBinding(ProductDetailAct target) {
    // This form searches the window's whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailAct_ViewBinding(final ProductDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description if the layout has no
    // ic_back.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackClickable = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productOldPrice = Utils.findRequiredViewAsType(source, R.id.product_old_price, "field 'productOldPrice'", TextView.class);
    target.productSold = Utils.findRequiredViewAsType(source, R.id.product_sold, "field 'productSold'", TextView.class);
    target.productContent = Utils.findRequiredViewAsType(source, R.id.product_content, "field 'productContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailAct target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.titleName = null;
    target.productImg = null;
    target.productTitle = null;
    target.productPrice = null;
    target.productOldPrice = null;
    target.productSold = null;
    target.productContent = null;

    icBackClickable.setOnClickListener(null);
    icBackClickable = null;
  }
}
