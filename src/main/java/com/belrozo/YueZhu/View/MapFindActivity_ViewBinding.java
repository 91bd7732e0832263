/*
 * Connects MapFindActivity's tab strip, pager and search icon fields to views found by id, and
 * clears them on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if an id is missing or the view has another type, and its message
 * names the field.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.R;

public class MapFindActivity_ViewBinding implements Unbinder {
  private MapFindActivity target;

  @UiThread
  public MapFindActivity_ViewBinding(MapFindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapFindActivity_ViewBinding(MapFindActivity target, View source) {
    this.target = target;

    target.tabReceipt = Utils.findRequiredViewAsType(source, R.id.tab_receipt, "field 'tabReceipt'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.searchiiii = Utils.findRequiredViewAsType(source, R.id.searchiiii, "field 'searchiiii'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFindActivity target = this.target;
    // Target is cleared first, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabReceipt = null;
    target.mViewPager = null;
    target.searchiiii = null;
  }
}
