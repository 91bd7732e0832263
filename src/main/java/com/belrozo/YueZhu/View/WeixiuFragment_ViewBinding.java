/*
 * Finds the fragment's one RecyclerView under the given root and stores it, and unbind clears it
 * again. A second unbind throws.
 */
package com.belrozo.YueZhu.View;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class WeixiuFragment_ViewBinding implements Unbinder {
  private WeixiuFragment target;

  @UiThread
  public WeixiuFragment_ViewBinding(WeixiuFragment target, View source) {
    this.target = target;

    // Throws if the id is missing under source or is not a RecyclerView.
    target.recy_recommend_house = Utils.findRequiredViewAsType(source, R.id.recy_recommend_house, "field 'recy_recommend_house'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeixiuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_recommend_house = null;
  }
}
