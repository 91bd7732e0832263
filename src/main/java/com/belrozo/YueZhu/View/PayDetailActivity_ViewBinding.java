/*
 * Connects PayDetailActivity's views to its fields and its click handler, looking each one up by
 * id under a given root view. Five clickable views each forward to onViewClicked through a
 * DebouncingOnClickListener, and their references are kept so unbind can remove those listeners.
 * unbind clears the activity's fields and listeners and can run only once.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
  private PayDetailActivity target;

  private View btbtView;

  private View closesView;

  private View btView;

  private View aliPayLayoutView;

  private View wxPayLayoutView;

  @UiThread
  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailActivity_ViewBinding(final PayDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.packet = Utils.findRequiredViewAsType(source, R.id.packet, "field 'packet'", TextView.class);
    target.packet_name = Utils.findRequiredViewAsType(source, R.id.packet_name, "field 'packet_name'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.now_price = Utils.findRequiredViewAsType(source, R.id.now_price, "field 'now_price'", TextView.class);
    target.before_price = Utils.findRequiredViewAsType(source, R.id.before_price, "field 'before_price'", TextView.class);
    target.now_prices = Utils.findRequiredViewAsType(source, R.id.now_prices, "field 'now_prices'", TextView.class);
    target.pay_layout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'pay_layout'", RelativeLayout.class);
    // btbt is both a field and a click target, so it is found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btbt, "field 'btbt' and method 'onViewClicked'");
    target.btbt = Utils.castView(view, R.id.btbt, "field 'btbt'", TextView.class);
    btbtView = view;
    // The debouncing listener drops a click that follows another too closely, which limits
    // repeated taps on the pay button to one order request at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closes, "field 'closes' and method 'onViewClicked'");
    target.closes = Utils.castView(view, R.id.closes, "field 'closes'", ImageView.class);
    closesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ali_check = Utils.findRequiredViewAsType(source, R.id.ali_check, "field 'ali_check'", ImageView.class);
    target.wx_pay_check = Utils.findRequiredViewAsType(source, R.id.wx_pay_check, "field 'wx_pay_check'", ImageView.class);
    // bt, ali_pay_layout and wx_pay_layout have no field in the activity; their views are kept
    // only so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.bt, "method 'onViewClicked'");
    btView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    PayDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.packet = null;
    target.packet_name = null;
    target.detail = null;
    target.now_price = null;
    target.before_price = null;
    target.now_prices = null;
    target.pay_layout = null;
    target.btbt = null;
    target.closes = null;
    target.ali_check = null;
    target.wx_pay_check = null;

    // Removing each listener drops the views' references to the activity, whose fields were nulled
    // above.
    btbtView.setOnClickListener(null);
    btbtView = null;
    closesView.setOnClickListener(null);
    closesView = null;
    btView.setOnClickListener(null);
    btView = null;
    aliPayLayoutView.setOnClickListener(null);
    aliPayLayoutView = null;
    wxPayLayoutView.setOnClickListener(null);
    wxPayLayoutView = null;
  }
}
