/*
 * Binds ten views of ChuZhiAct's layout to its @BindView fields and sends clicks on ic_back to
 * onViewClicked; unbind reverses both. Each lookup searches source by id and fails with the quoted
 * field description if the id is missing. Only ic_back gets a listener, so it is the only view
 * reference this class keeps.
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
import com.fenlevik.app.utils.library.PullToRefreshListView;

public class ChuZhiAct_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which makes a second unbind throw.
   */
  private ChuZhiAct target;

  /**
   * The ic_back view, kept so unbind can detach its listener after target.icBack is nulled.
   */
  private View view2131297026;

  @UiThread
  public ChuZhiAct_ViewBinding(ChuZhiAct target) {
    // Searches the whole window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuZhiAct_ViewBinding(final ChuZhiAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297026 = view;
    // Debounced clicks are forwarded to onViewClicked, which closes the activity when the id is
    // ic_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.kefuListview = Utils.findRequiredViewAsType(source, R.id.kefu_listview, "field 'kefuListview'", PullToRefreshListView.class);
    target.kefuTxt = Utils.findRequiredViewAsType(source, R.id.kefu_txt, "field 'kefuTxt'", TextView.class);
    target.kefu_intro_txt = Utils.findRequiredViewAsType(source, R.id.kefu_intro_txt, "field 'kefu_intro_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuZhiAct target = this.target;
    // Allows unbind only once, because the saved listener view is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.kefuListview = null;
    target.kefuTxt = null;
    target.kefu_intro_txt = null;

    // Detaches the listener through the saved reference, because target.icBack is already null at
    // this point.
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
  }
}
