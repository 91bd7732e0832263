/*
 * Finds the RecyclerView under the source view and stores it in ShouYeTagFragment, and unbind
 * clears that field again.
 */
package com.belrozo.YueZhu.View;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class ShouYeTagFragment_ViewBinding implements Unbinder {
  private ShouYeTagFragment target;

  @UiThread
  public ShouYeTagFragment_ViewBinding(ShouYeTagFragment target, View source) {
    this.target = target;

    target.recy_show = Utils.findRequiredViewAsType(source, R.id.recy_show, "field 'recy_show'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouYeTagFragment target = this.target;
    // Throws on a second unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_show = null;
  }
}
