/*
 * Holds the two views SelectCouponFrag drives: recycler_view takes its coupon adapter, and
 * coupon_empty is shown only when the coupon list is empty.
 */
package com.fenlevik.app.view.viewholder;

import android.widget.TextView;

import com.fenlevik.app.framework.reflection.ViewHolder;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Views of the "选择优惠券" page (layout selectcoupon_frag).
 */
public class SelectCoupon_frag extends ViewHolder {

    public SuperRecyclerView recycler_view;
    public TextView coupon_empty;
}
