/*
 * Binds RecommendFragment's tab bar, pager, search icon, search field and clear icon by id into
 * the fragment's fields, and unbind sets them back to null. Each lookup throws if the view is
 * missing or has the wrong type, so the layout must contain all five ids.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.tabRecommend = Utils.findRequiredViewAsType(source, R.id.tab_recommend, "field 'tabRecommend'", TabLayout.class);
    target.searchRecomm = Utils.findRequiredViewAsType(source, R.id.search_recomm, "field 'searchRecomm'", ImageView.class);
    target.pagerRecomm = Utils.findRequiredViewAsType(source, R.id.pager_recomm, "field 'pagerRecomm'", ViewPager.class);
    target.search_show = Utils.findRequiredViewAsType(source, R.id.search_show, "field 'search_show'", EditText.class);
    target.detee = Utils.findRequiredViewAsType(source, R.id.detee, "field 'detee'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // Calling unbind twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRecommend = null;
    target.searchRecomm = null;
    target.pagerRecomm = null;
    target.search_show = null;
    target.detee = null;
  }
}
