/*
 * Wires the five view fields of HomeOidAdapter.MyViewHolder to views found by id in a row, and
 * clears them again in unbind. The constructor runs when the holder calls ButterKnife.bind. A
 * missing id, or a view of another type, makes findRequiredViewAsType throw, with the field's
 * description in the message.
 */
package com.fenlevik.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlevik.app.R;

public class HomeOidAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeOidAdapter.MyViewHolder target;

  @UiThread
  public HomeOidAdapter$MyViewHolder_ViewBinding(HomeOidAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'month'", TextView.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'product_price'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'discount'", TextView.class);
    target.zheshu = Utils.findRequiredViewAsType(source, R.id.tv_decrease, "field 'zheshu'", TextView.class);
    target.tem_view = Utils.findRequiredViewAsType(source, R.id.tem_view, "field 'tem_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOidAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so later calls see the
    // cleared state.
    this.target = null;

    target.month = null;
    target.product_price = null;
    target.discount = null;
    target.zheshu = null;
    target.tem_view = null;
  }
}
