/*
 * Connects DetailAddressActivity to its layout: the sign field is looked up, and both the back and
 * save buttons forward clicks to onViewClicked through debouncing listeners. The button views are
 * kept so unbind can detach their listeners and drop every reference.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class DetailAddressActivity_ViewBinding implements Unbinder {
  private DetailAddressActivity target;

  private View view7f090078;

  private View view7f090377;

  @UiThread
  public DetailAddressActivity_ViewBinding(DetailAddressActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content views must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailAddressActivity_ViewBinding(final DetailAddressActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, naming the field
    // in the message.
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view7f090377 = view;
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
    DetailAddressActivity target = this.target;
    // A second unbind fails here because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sign = null;

    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
  }
}
