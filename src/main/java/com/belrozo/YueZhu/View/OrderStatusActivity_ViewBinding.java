/*
 * Connects the order-status screen's views to its fields, routes taps on four views to one click
 * handler, and undoes both on request. The two-argument constructor looks up each view under the
 * given root and assigns it to the activity. For each clickable view it also installs a debouncing
 * listener that calls onViewClicked with the tapped view. The constructor must run after the
 * layout is set, because every lookup is required. unbind reverses this once: it clears the
 * activity's fields, detaches the four listeners and drops its own references.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class OrderStatusActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private OrderStatusActivity target;

  /**
   * Tapped views are kept here so unbind can remove their listeners; closes, ali_pay_layout and
   * wx_pay_layout have no field on the activity, so these are their only references in this class.
   */
  private View btbtClick;

  private View closesClick;

  private View aliPayLayoutClick;

  private View wxPayLayoutClick;

  @UiThread
  public OrderStatusActivity_ViewBinding(OrderStatusActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover all content set on the
    // activity; calling this before the layout is inflated fails on the first required view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStatusActivity_ViewBinding(final OrderStatusActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name appears in the message; note that the id icon1 fills the field icon.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon'", ImageView.class);
    target.status_text = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'status_text'", TextView.class);
    target.note_ui = Utils.findRequiredViewAsType(source, R.id.note_ui, "field 'note_ui'", TextView.class);
    target.status_hint = Utils.findRequiredViewAsType(source, R.id.status_hint, "field 'status_hint'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.order_type_text = Utils.findRequiredViewAsType(source, R.id.order_type_text, "field 'order_type_text'", TextView.class);
    target.pay_layout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'pay_layout'", RelativeLayout.class);
    target.order_type_text_layout = Utils.findRequiredViewAsType(source, R.id.order_type_text_layout, "field 'order_type_text_layout'", LinearLayout.class);
    target.note_text = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'note_text'", TextView.class);
    target.note_layout = Utils.findRequiredViewAsType(source, R.id.note_layout, "field 'note_layout'", LinearLayout.class);
    target.service_text = Utils.findRequiredViewAsType(source, R.id.service_text, "field 'service_text'", TextView.class);
    target.service_layout = Utils.findRequiredViewAsType(source, R.id.service_layout, "field 'service_layout'", LinearLayout.class);
    target.img_layout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'img_layout'", LinearLayout.class);
    target.complete_layout = Utils.findRequiredViewAsType(source, R.id.complete_layout, "field 'complete_layout'", RelativeLayout.class);
    target.complete_order_layout = Utils.findRequiredViewAsType(source, R.id.complete_order_layout, "field 'complete_order_layout'", TextView.class);
    target.true_pay = Utils.findRequiredViewAsType(source, R.id.true_pay, "field 'true_pay'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.goto_pay = Utils.findRequiredViewAsType(source, R.id.goto_pay, "field 'goto_pay'", TextView.class);
    target.pay_layouttt = Utils.findRequiredViewAsType(source, R.id.pay_layouttt, "field 'pay_layouttt'", RelativeLayout.class);
    target.ali_check = Utils.findRequiredViewAsType(source, R.id.ali_check, "field 'ali_check'", ImageView.class);
    target.wx_pay_check = Utils.findRequiredViewAsType(source, R.id.wx_pay_check, "field 'wx_pay_check'", ImageView.class);
    // btbt is both a field and clickable, so it is found once, cast for the field, and the same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.btbt, "field 'btbt' and method 'onViewClicked'");
    target.btbt = Utils.castView(view, R.id.btbt, "field 'btbt'", TextView.class);
    btbtClick = view;
    // The debouncing listener ignores taps that arrive before clicks are re-enabled, so a quick
    // double tap yields one onViewClicked call; all four listeners pass the tapped view, and the
    // activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only clickable, so it gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.closes, "method 'onViewClicked'");
    closesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_pay_layout, "method 'onViewClicked'");
    aliPayLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_layout, "method 'onViewClicked'");
    wxPayLayoutClick = view;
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
    OrderStatusActivity target = this.target;
    // A second call fails here, because target is set to null right after the first check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.status_text = null;
    target.note_ui = null;
    target.status_hint = null;
    target.order_num = null;
    target.time = null;
    target.order_type_text = null;
    target.pay_layout = null;
    target.order_type_text_layout = null;
    target.note_text = null;
    target.note_layout = null;
    target.service_text = null;
    target.service_layout = null;
    target.img_layout = null;
    target.complete_layout = null;
    target.complete_order_layout = null;
    target.true_pay = null;
    target.cancel = null;
    target.goto_pay = null;
    target.pay_layouttt = null;
    target.ali_check = null;
    target.wx_pay_check = null;
    target.btbt = null;

    // Removing the listeners stops the views from holding the anonymous listener classes, which
    // capture the activity.
    btbtClick.setOnClickListener(null);
    btbtClick = null;
    closesClick.setOnClickListener(null);
    closesClick = null;
    aliPayLayoutClick.setOnClickListener(null);
    aliPayLayoutClick = null;
    wxPayLayoutClick.setOnClickListener(null);
    wxPayLayoutClick = null;
  }
}
