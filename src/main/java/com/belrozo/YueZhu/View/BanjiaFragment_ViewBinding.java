/*
 * Binds the four BanjiaFragment views by id into the fragment's fields, and clears them again on
 * unbind.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class BanjiaFragment_ViewBinding implements Unbinder {
  private BanjiaFragment target;

  @UiThread
  public BanjiaFragment_ViewBinding(BanjiaFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the inflated layout or has another view
    // type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanjiaFragment target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the fragment is no longer
    // held by this binder.
    this.target = null;

    target.img = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
  }
}
