/*
 * Binds a PayAct screen's views into the activity's fields and sends clicks on five of them to
 * target.onViewClicked, in ButterKnife's generated-binding form. The constructor finds each id
 * under the given root, casts it to the field's widget type, and keeps each clicked view in its
 * own field. unbind must come after construction and only once: it nulls the activity fields and
 * detaches each click listener, so the views stop calling into the activity.
 */
package com.fenlevik.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevik.app.R;

public class PayAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; a null here is how a second unbind is detected.
   */
  private PayAct target;

  /**
   * Each of these keeps a view that got a click listener, so unbind can still reach it after
   * clearing the activity's fields.
   */
  private View icBackView;
  private View jifenSelectView;
  private View weixinSelectView;
  private View alipaySelectView;
  private View payBtnView;

  /**
   * Searches from the window's decor view, so every bound id must already be in the activity's
   * content when this runs.
   */
  @UiThread
  public PayAct_ViewBinding(PayAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAct_ViewBinding(final PayAct target, View source) {
    this.target = target;

    // Reused for each clickable id: findRequiredView throws with a message naming the field and
    // method if the id is absent, and castView then checks the widget type.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener drops further clicks until a re-enable it posts to the main thread
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jifen_select, "field 'jifenSelect' and method 'onViewClicked'");
    target.jifenSelect = Utils.castView(view, R.id.jifen_select, "field 'jifenSelect'", ImageView.class);
    jifenSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weixin_select, "field 'weixinSelect' and method 'onViewClicked'");
    target.weixinSelect = Utils.castView(view, R.id.weixin_select, "field 'weixinSelect'", ImageView.class);
    weixinSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_select, "field 'alipaySelect' and method 'onViewClicked'");
    target.alipaySelect = Utils.castView(view, R.id.alipay_select, "field 'alipaySelect'", ImageView.class);
    alipaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.restMoney = Utils.findRequiredViewAsType(source, R.id.rest_money, "field 'restMoney'", TextView.class);
    // Every bound click goes to the same target method, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integral_view = Utils.findRequiredViewAsType(source, R.id.integral_view, "field 'integral_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is read into a local before the field is cleared, so its fields can still be
    // reset after the double-unbind guard.
    PayAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.payMoney = null;
    target.jifenSelect = null;
    target.jifen = null;
    target.weixinSelect = null;
    target.alipaySelect = null;
    target.restMoney = null;
    target.payBtn = null;
    target.integral_view = null;

    // Listeners are removed through the kept views, since the activity fields were nulled just
    // above.
    icBackView.setOnClickListener(null);
    icBackView = null;
    jifenSelectView.setOnClickListener(null);
    jifenSelectView = null;
    weixinSelectView.setOnClickListener(null);
    weixinSelectView = null;
    alipaySelectView.setOnClickListener(null);
    alipaySelectView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
