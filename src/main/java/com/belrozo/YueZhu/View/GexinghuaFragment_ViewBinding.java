/*
 * Finds recy_recommend_house in the fragment's root view, checks that it is a RecyclerView and
 * assigns it to the fragment. unbind clears that field and the stored target, and throws if it is
 * called again.
 */
package com.belrozo.YueZhu.View;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class GexinghuaFragment_ViewBinding implements Unbinder {
  private GexinghuaFragment target;

  @UiThread
  public GexinghuaFragment_ViewBinding(GexinghuaFragment target, View source) {
    this.target = target;

    target.recy_recommend_house = Utils.findRequiredViewAsType(source, R.id.recy_recommend_house, "field 'recy_recommend_house'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GexinghuaFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_recommend_house = null;
  }
}
