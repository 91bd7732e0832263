/*
 * Finds the pay button, stores it on the activity and wires its taps to the no-argument
 * onViewClicked through a debouncing listener. unbind clears the field and the listener, and a
 * second unbind throws.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View payClick;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    // Kept so unbind can detach the listener after the activity field is cleared.
    payClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay = null;

    payClick.setOnClickListener(null);
    payClick = null;
  }
}
