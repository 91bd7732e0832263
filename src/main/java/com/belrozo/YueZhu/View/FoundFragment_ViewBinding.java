/*
 * Binds the five views that FoundFragment declares with @BindView to its fields. Taps on
 * position_found go through a debouncing listener to onViewClicked. unbind nulls those fields and
 * removes the listener, and it throws if the bindings are already cleared.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.R;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  /**
   * position_found is also held here so unbind can detach its listener after the fragment's field
   * is cleared.
   */
  private View positionFoundView;

  @UiThread
  public FoundFragment_ViewBinding(final FoundFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.searchFound = Utils.findRequiredViewAsType(source, R.id.search_found, "field 'searchFound'", EditText.class);
    view = Utils.findRequiredView(source, R.id.position_found, "field 'positionFound' and method 'onViewClicked'");
    target.positionFound = Utils.castView(view, R.id.position_found, "field 'positionFound'", ImageView.class);
    positionFoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", RelativeLayout.class);
    target.tabFound = Utils.findRequiredViewAsType(source, R.id.tab_found, "field 'tabFound'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchFound = null;
    target.positionFound = null;
    target.imgTop = null;
    target.tabFound = null;
    target.mViewPager = null;

    positionFoundView.setOnClickListener(null);
    positionFoundView = null;
  }
}
