/*
 * Wires TiYanJInPageAct's annotated fields to views from its layout, routes clicks on the back and
 * claim views to onViewClicked, and undoes all of it in unbind. The two clickable views are also
 * held in their own fields so their listeners can be cleared later.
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

public class TiYanJInPageAct_ViewBinding implements Unbinder {
    private TiYanJInPageAct target;
    private View view2131297026;
    private View view2131298058;

    @UiThread
    public TiYanJInPageAct_ViewBinding(TiYanJInPageAct target) {
        // Looks views up under the activity's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TiYanJInPageAct_ViewBinding(final TiYanJInPageAct target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // findRequiredView fails at once with the quoted description if the id is missing from the
        // layout, instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297026 = view;
        // DebouncingOnClickListener drops further taps on any bound view until a task it posts to
        // the main loop re-enables clicks, so a quick double tap usually fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tobuy, "field 'tobuy' and method 'onViewClicked'");
        target.tobuy = Utils.castView(view, R.id.tobuy, "field 'tobuy'", TextView.class);
        view2131298058 = view;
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
        TiYanJInPageAct target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.titleView = null;
        target.tobuy = null;

        // The listeners are removed so the views no longer hold the anonymous classes that
        // reference the activity.
        view2131297026.setOnClickListener(null);
        view2131297026 = null;
        view2131298058.setOnClickListener(null);
        view2131298058 = null;
    }
}
