/*
 * Assigns the TabLayout and NoScrollViewPager of a NearByFragment from its inflated layout and
 * clears both on unbind. The constructor throws if either id is missing, and a second unbind
 * throws because the target is nulled before the fields are cleared.
 */
package com.belrozo.YueZhu.View;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.R;

public class NearByFragment_ViewBinding implements Unbinder {
  private NearByFragment target;

  @UiThread
  public NearByFragment_ViewBinding(NearByFragment target, View source) {
    this.target = target;

    target.tab_show = Utils.findRequiredViewAsType(source, R.id.tab_show, "field 'tab_show'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_show = null;
    target.mViewPager = null;
  }
}
