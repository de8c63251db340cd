/*
 * Connects TodayOilPriceAct's bound fields to views in its layout, including the
 * SuperRecyclerView, and sends taps on the back view and the city label to onViewClicked; unbind
 * reverses this. Only the two clickable views are kept in fields, because their listeners must be
 * removed on unbind.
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

public class TodayOilPriceAct_ViewBinding implements Unbinder {
    private TodayOilPriceAct target;
    private View view2131297026;
    private View view2131296727;

    @UiThread
    public TodayOilPriceAct_ViewBinding(TodayOilPriceAct target) {
        // Uses the decor view as the lookup root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TodayOilPriceAct_ViewBinding(final TodayOilPriceAct target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.current_time = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'current_time'", TextView.class);
        // One lookup serves both the current_city field and its click handler, and the description
        // string names both for the error thrown if the id is missing.
        view = Utils.findRequiredView(source, R.id.city, "field 'current_city' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and fails with this field name if it
        // is not.
        target.current_city = Utils.castView(view, R.id.city, "field 'current_city'", TextView.class);
        view2131296727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        // rcyview must be a SuperRecyclerView, because initRecycler calls its refresh and
        // load-more switches.
        target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodayOilPriceAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind call throws at the check above.
        this.target = null;

        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.current_time = null;
        target.current_city = null;
        target.titleRightBtn = null;
        target.titleView = null;
        target.rcyview = null;

        // Removing the listeners drops the anonymous classes that hold the activity reference, so
        // the views stop pointing at the activity after unbind.
        view2131297026.setOnClickListener(null);
        view2131297026 = null;
        view2131296727.setOnClickListener(null);
        view2131296727 = null;
    }
}
