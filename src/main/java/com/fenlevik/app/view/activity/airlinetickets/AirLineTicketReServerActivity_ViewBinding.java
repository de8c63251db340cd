/*
 * Wires the reservation activity's layout into its view fields and sends taps on seven of those
 * views to its one onViewClicked handler. unbind undoes all of this. The constructor finds every
 * id under one root view and casts each view to the field's declared type. For clickable views it
 * also keeps the untyped View, so the listener can be removed later. unbind must run at most once,
 * after construction: it clears the target reference first, nulls every injected field, and then
 * detaches the seven listeners.
 */
package com.fenlevik.app.view.activity.airlinetickets;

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
import com.fenlevik.app.utils.MyListView;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class AirLineTicketReServerActivity_ViewBinding implements Unbinder {
  private AirLineTicketReServerActivity target;

  /**
   * Clickable views are kept here, apart from the activity's typed fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View icBackView;
  private View buyIntroTxtView;
  private View trainReserveAddUserView;
  private View bookAgreementBtnView;
  private View rechargeView;
  private View cangweiView;
  private View priceDetailView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; the
   * content view must already be set or the required lookups fail.
   */
  @UiThread
  public AirLineTicketReServerActivity_ViewBinding(AirLineTicketReServerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id throws IllegalStateException naming the field from the
   * description string, and a view of the wrong class fails in castView, so the layout and the
   * field types must stay in step.
   */
  @UiThread
  public AirLineTicketReServerActivity_ViewBinding(final AirLineTicketReServerActivity target,
      View source) {
    this.target = target;

    // view is reused as scratch for each clickable lookup, so each one is copied into its own
    // field before the next lookup overwrites it.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // For clickable views the lookup and the cast are split, so the untyped View can be kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a double tap reaches onViewClicked once. The tapped view
    // is passed through so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.trainStartTime = Utils.findRequiredViewAsType(source, R.id.train_start_time, "field 'trainStartTime'", TextView.class);
    target.trainStartCity = Utils.findRequiredViewAsType(source, R.id.train_start_city, "field 'trainStartCity'", TextView.class);
    target.huochepiaoJiantouHui = Utils.findRequiredViewAsType(source, R.id.huochepiao_jiantou_hui, "field 'huochepiaoJiantouHui'", ImageView.class);
    target.trainExperenceTime = Utils.findRequiredViewAsType(source, R.id.train_experence_time, "field 'trainExperenceTime'", TextView.class);
    target.trainEndTime = Utils.findRequiredViewAsType(source, R.id.train_end_time, "field 'trainEndTime'", TextView.class);
    target.trainEndCity = Utils.findRequiredViewAsType(source, R.id.train_end_city, "field 'trainEndCity'", TextView.class);
    target.trainBanciTxt = Utils.findRequiredViewAsType(source, R.id.train_banci_txt, "field 'trainBanciTxt'", TextView.class);
    target.trainReserveType = Utils.findRequiredViewAsType(source, R.id.train_reserve_type, "field 'trainReserveType'", TextView.class);
    target.trainReservePrice = Utils.findRequiredViewAsType(source, R.id.train_reserve_price, "field 'trainReservePrice'", TextView.class);
    // Same split lookup as the back button; all seven clickable views share the one onViewClicked
    // entry point.
    view = Utils.findRequiredView(source, R.id.buy_intro_txt, "field 'buyIntroTxt' and method 'onViewClicked'");
    target.buyIntroTxt = Utils.castView(view, R.id.buy_intro_txt, "field 'buyIntroTxt'", TextView.class);
    buyIntroTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainTicketIntro3 = Utils.findRequiredViewAsType(source, R.id.train_ticket_intro3, "field 'trainTicketIntro3'", RelativeLayout.class);
    target.trainNumberYingzuoPrice = Utils.findRequiredViewAsType(source, R.id.train_number_yingzuo_price, "field 'trainNumberYingzuoPrice'", TextView.class);
    target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticket_type, "field 'ticketType'", TextView.class);
    target.oilPrice = Utils.findRequiredViewAsType(source, R.id.oil_price, "field 'oilPrice'", TextView.class);
    target.llview1 = Utils.findRequiredViewAsType(source, R.id.llview1, "field 'llview1'", LinearLayout.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.train_reserve_add_user, "field 'trainReserveAddUser' and method 'onViewClicked'");
    target.trainReserveAddUser = Utils.castView(view, R.id.train_reserve_add_user, "field 'trainReserveAddUser'", LinearLayout.class);
    trainReserveAddUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list field is typed as the app's MyListView, so a layout element of another class fails
    // the typed lookup here.
    target.trainReserveListview = Utils.findRequiredViewAsType(source, R.id.train_reserve_listview, "field 'trainReserveListview'", MyListView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.book_agreement_btn, "field 'bookAgreementBtn' and method 'onViewClicked'");
    target.bookAgreementBtn = Utils.castView(view, R.id.book_agreement_btn, "field 'bookAgreementBtn'", LinearLayout.class);
    bookAgreementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    target.totalPeopleCount = Utils.findRequiredViewAsType(source, R.id.total_people_count, "field 'totalPeopleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description strings spell the fields exactly as declared, underscores included, since
    // they are what a failed lookup reports.
    view = Utils.findRequiredView(source, R.id.cangwei_view, "field 'cangwei_view' and method 'onViewClicked'");
    target.cangwei_view = Utils.castView(view, R.id.cangwei_view, "field 'cangwei_view'", RelativeLayout.class);
    cangweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_detail, "field 'price_detail' and method 'onViewClicked'");
    target.price_detail = Utils.castView(view, R.id.price_detail, "field 'price_detail'", TextView.class);
    priceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two containers are plain lookups with no listener, so unbind only nulls them.
    target.trainTickersReserveView = Utils.findRequiredViewAsType(source, R.id.train_tickers_reserve_view, "field 'trainTickersReserveView'", LinearLayout.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", RelativeLayout.class);
  }

  /**
   * Reads the target into a local before clearing the field, so a second call sees null and throws
   * instead of touching the views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AirLineTicketReServerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every injected field drops the released activity's references into the view tree.
    // Any activity code that runs after this must not use these fields.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.trainStartTime = null;
    target.trainStartCity = null;
    target.huochepiaoJiantouHui = null;
    target.trainExperenceTime = null;
    target.trainEndTime = null;
    target.trainEndCity = null;
    target.trainBanciTxt = null;
    target.trainReserveType = null;
    target.trainReservePrice = null;
    target.buyIntroTxt = null;
    target.trainTicketIntro3 = null;
    target.trainNumberYingzuoPrice = null;
    target.ticketType = null;
    target.oilPrice = null;
    target.llview1 = null;
    target.txt1 = null;
    target.trainReserveAddUser = null;
    target.trainReserveListview = null;
    target.editName = null;
    target.editPhone = null;
    target.bookAgreementBtn = null;
    target.moneyAll = null;
    target.totalPeopleCount = null;
    target.recharge = null;
    target.cangwei_view = null;
    target.price_detail = null;
    target.trainTickersReserveView = null;
    target.bottom_view = null;

    // Listeners are removed through the kept View fields, because the activity's fields are
    // already null at this point; each kept field is then nulled as well.
    icBackView.setOnClickListener(null);
    icBackView = null;
    buyIntroTxtView.setOnClickListener(null);
    buyIntroTxtView = null;
    trainReserveAddUserView.setOnClickListener(null);
    trainReserveAddUserView = null;
    bookAgreementBtnView.setOnClickListener(null);
    bookAgreementBtnView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    cangweiView.setOnClickListener(null);
    cangweiView = null;
    priceDetailView.setOnClickListener(null);
    priceDetailView = null;
  }
}
