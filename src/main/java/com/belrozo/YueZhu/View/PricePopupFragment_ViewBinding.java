/*
 * Binds PricePopupFragment's RecyclerView field from the fragment's inflated view and clears it
 * again in unbind, following ButterKnife's generated pattern.
 */
package com.belrozo.YueZhu.View;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class PricePopupFragment_ViewBinding implements Unbinder {
  private PricePopupFragment target;

  @UiThread
  public PricePopupFragment_ViewBinding(PricePopupFragment target, View source) {
    this.target = target;

    // Throws if sr1 is missing from the layout or is not a RecyclerView.
    target.sr1 = Utils.findRequiredViewAsType(source, R.id.sr1, "field 'sr1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PricePopupFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr1 = null;
  }
}
