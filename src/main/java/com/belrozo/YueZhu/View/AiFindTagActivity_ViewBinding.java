/*
 * Binds AiFindTagActivity's tab_show and mViewPager fields to views found by id under a root view,
 * and routes clicks on the sure view to onViewClicked through a debouncing listener; unbind
 * reverses both.
 */
package com.belrozo.YueZhu.View;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.R;

public class AiFindTagActivity_ViewBinding implements Unbinder {
  private AiFindTagActivity target;

  /**
   * Kept so unbind can detach the click listener from the sure view.
   */
  private View view7f0903f3;

  @UiThread
  public AiFindTagActivity_ViewBinding(AiFindTagActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiFindTagActivity_ViewBinding(final AiFindTagActivity target, View source) {
    this.target = target;

    View view;
    target.tab_show = Utils.findRequiredViewAsType(source, R.id.tab_show, "field 'tab_show'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    view7f0903f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AiFindTagActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_show = null;
    target.mViewPager = null;

    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
  }
}
