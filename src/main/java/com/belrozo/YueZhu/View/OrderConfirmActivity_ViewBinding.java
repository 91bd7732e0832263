/*
 * Binds OrderConfirmActivity's order, fare and payment views by id into its fields, and routes
 * five clickable views to its onViewClicked handler. It passes the clicked view, so the handler
 * receives the one that fired. Three of the five, the close control and the two payment-method
 * layouts, get a listener but no field on the activity. Each clickable view is also kept here, so
 * unbind can detach its listener after the activity's fields are cleared. unbind may run once; a
 * second call throws.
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

import com.wang.avi.AVLoadingIndicatorView;
import com.belrozo.YueZhu.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the state the double-unbind check tests.
   */
  private OrderConfirmActivity target;

  private View payView;

  private View btbtView;

  private View closesView;

  private View aliPayLayoutView;

  private View wxPayLayoutView;

  /**
   * Uses the decor view, so the activity's content must be set before this runs, or the required
   * lookups throw.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view is
    // not of the given class.
    target.order_type_text = Utils.findRequiredViewAsType(source, R.id.order_type_text, "field 'order_type_text'", TextView.class);
    target.order_type_text_layout = Utils.findRequiredViewAsType(source, R.id.order_type_text_layout, "field 'order_type_text_layout'", LinearLayout.class);
    target.note_layout = Utils.findRequiredViewAsType(source, R.id.note_layout, "field 'note_layout'", LinearLayout.class);
    target.fare_detail_type_text = Utils.findRequiredViewAsType(source, R.id.fare_detail_type_text, "field 'fare_detail_type_text'", TextView.class);
    target.fare_detail_type_text_layout = Utils.findRequiredViewAsType(source, R.id.fare_detail_type_text_layout, "field 'fare_detail_type_text_layout'", LinearLayout.class);
    target.exra_fare_detail_type_text = Utils.findRequiredViewAsType(source, R.id.exra_fare_detail_type_text, "field 'exra_fare_detail_type_text'", TextView.class);
    target.exra_fare_detail_type_text_layout = Utils.findRequiredViewAsType(source, R.id.exra_fare_detail_type_text_layout, "field 'exra_fare_detail_type_text_layout'", LinearLayout.class);
    target.pay_layout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'pay_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must use AVLoadingIndicatorView for this id, or the cast throws.
    target.aVLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.aVLoadingIndicatorView, "field 'aVLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.ali_check = Utils.findRequiredViewAsType(source, R.id.ali_check, "field 'ali_check'", ImageView.class);
    target.wx_pay_check = Utils.findRequiredViewAsType(source, R.id.wx_pay_check, "field 'wx_pay_check'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btbt, "field 'btbt' and method 'onViewClicked'");
    target.btbt = Utils.castView(view, R.id.btbt, "field 'btbt'", TextView.class);
    btbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.service_text_text = Utils.findRequiredViewAsType(source, R.id.service_text_text, "field 'service_text_text'", TextView.class);
    // The description names only the method, because nothing is stored on the activity; the view
    // is held only in closesView.
    view = Utils.findRequiredView(source, R.id.closes, "method 'onViewClicked'");
    closesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on either payment layout reaches the same handler as pay, btbt and closes; the check
    // images bound above are separate views.
    view = Utils.findRequiredView(source, R.id.ali_pay_layout, "method 'onViewClicked'");
    aliPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_layout, "method 'onViewClicked'");
    wxPayLayoutView = view;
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
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call hits the check above.
    this.target = null;

    // All 14 activity fields are nulled; the three listener-only views never had one.
    target.order_type_text = null;
    target.order_type_text_layout = null;
    target.note_layout = null;
    target.fare_detail_type_text = null;
    target.fare_detail_type_text_layout = null;
    target.exra_fare_detail_type_text = null;
    target.exra_fare_detail_type_text_layout = null;
    target.pay_layout = null;
    target.pay = null;
    target.aVLoadingIndicatorView = null;
    target.ali_check = null;
    target.wx_pay_check = null;
    target.btbt = null;
    target.service_text_text = null;

    // Removing the five listeners drops each view's reference to the activity, which every
    // anonymous listener captures.
    payView.setOnClickListener(null);
    payView = null;
    btbtView.setOnClickListener(null);
    btbtView = null;
    closesView.setOnClickListener(null);
    closesView = null;
    aliPayLayoutView.setOnClickListener(null);
    aliPayLayoutView = null;
    wxPayLayoutView.setOnClickListener(null);
    wxPayLayoutView = null;
  }
}
