/*
 * Binds MapActivity's title text, tab bar and pager from the layout and routes clicks on
 * city_name_layouts to onViewClicked. unbind clears those fields and that listener, and may run
 * only once.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View view7f080106;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.tit = Utils.findRequiredViewAsType(source, R.id.tit, "field 'tit'", TextView.class);
    target.tab_show = Utils.findRequiredViewAsType(source, R.id.tab_show, "field 'tab_show'", TabLayout.class);
    // The layout must hold a NoScrollViewPager under this id; any other view type makes the lookup
    // throw.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    // city_name_layouts has no activity field; the private field keeps it only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.city_name_layouts, "method 'onViewClicked'");
    view7f080106 = view;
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
    MapActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tit = null;
    target.tab_show = null;
    target.mViewPager = null;

    view7f080106.setOnClickListener(null);
    view7f080106 = null;
  }
}
