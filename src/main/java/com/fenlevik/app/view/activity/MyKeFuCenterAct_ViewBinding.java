/*
 * Binds MyKeFuCenterAct's views by id from a source view, casting each one to its field type and
 * storing it on the activity. Four views, ic_back, kefu_phone, fankui_view and weixin_view, also
 * get click listeners that forward to onViewClicked. Each of those four is kept in a field so that
 * unbind can detach its listener. unbind clears every bound field and listener, and it throws if
 * called again.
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

public class MyKeFuCenterAct_ViewBinding implements Unbinder {
  private MyKeFuCenterAct target;

  private View icBackView;
  private View kefuPhoneView;
  private View fankuiClickView;
  private View weixinClickView;

  @UiThread
  public MyKeFuCenterAct_ViewBinding(MyKeFuCenterAct target) {
    // Uses the window's decor view as the search root, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKeFuCenterAct_ViewBinding(MyKeFuCenterAct target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // For a view that is both a field and a click target, one lookup gives the View, castView
    // checks its type, and the same object is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields need only the typed lookup; a missing id or a wrong view class throws, and the
    // message names the field.
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    target.mySetView = Utils.findRequiredViewAsType(source, R.id.my_set_view, "field 'mySetView'", LinearLayout.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.weixinTxt = Utils.findRequiredViewAsType(source, R.id.weixin_txt, "field 'weixinTxt'", TextView.class);
    // The local view variable is reused for each clickable view, so its value is saved to
    // kefuPhoneView before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.kefu_phone, "field 'kefuPhone' and method 'onViewClicked'");
    target.kefuPhone = Utils.castView(view, R.id.kefu_phone, "field 'kefuPhone'", TextView.class);
    kefuPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kefuView = Utils.findRequiredViewAsType(source, R.id.kefu_view, "field 'kefuView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fankui_view, "field 'fankuiView' and method 'onViewClicked'");
    target.fankuiView = Utils.castView(view, R.id.fankui_view, "field 'fankuiView'", LinearLayout.class);
    fankuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps on weixin_view reach onViewClicked, which copies the WeChat id only after a reply has
    // supplied one.
    view = Utils.findRequiredView(source, R.id.weixin_view, "field 'weixin_view' and method 'onViewClicked'");
    target.weixin_view = Utils.castView(view, R.id.weixin_view, "field 'weixin_view'", LinearLayout.class);
    weixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weix_icon = Utils.findRequiredViewAsType(source, R.id.weix_icon, "field 'weix_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKeFuCenterAct target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of running on a
    // cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.qq = null;
    target.mySetView = null;
    target.serviceTime = null;
    target.email = null;
    target.weixinTxt = null;
    target.kefuPhone = null;
    target.kefuView = null;
    target.fankuiView = null;
    target.weixin_view = null;
    target.weix_icon = null;

    // Each anonymous listener holds the activity passed to the constructor, so removing them stops
    // the four views from keeping it reachable.
    icBackView.setOnClickListener(null);
    icBackView = null;
    kefuPhoneView.setOnClickListener(null);
    kefuPhoneView = null;
    fankuiClickView.setOnClickListener(null);
    fankuiClickView = null;
    weixinClickView.setOnClickListener(null);
    weixinClickView = null;
  }
}
