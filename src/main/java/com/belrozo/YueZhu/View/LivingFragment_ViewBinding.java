/*
 * Binds the views of LivingFragment's layout to its fields and routes clicks on ten of them to the
 * fragment's single onViewClicked method. The constructor looks up each view by id under the given
 * root, casts it to the field's type and stores it on the fragment. For the ten clickable views it
 * also keeps its own reference, so unbind can remove their listeners after the fragment's fields
 * have been nulled. The constructor must be given a root that holds every id, because each lookup
 * fails on a missing or wrongly typed view. Call unbind exactly once, when the fragment's views go
 * away; a second call throws.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.belrozo.YueZhu.R;

public class LivingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null marks the bindings as cleared.
   */
  private LivingFragment target;

  /**
   * These ten View references are needed because unbind nulls the fragment's fields before
   * removing listeners, so it cannot reach the views through the fragment.
   */
  private View buyHouseView;

  private View buyHouseNView;

  private View livebuyHouseView;

  private View livebuyHouseYView;

  private View buymustHouseView;

  private View buymustHouseYView;

  private View bigppView;

  private View bigppYView;

  private View trimHomeView;

  private View trimHomeYView;

  @UiThread
  public LivingFragment_ViewBinding(final LivingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source; the
    // description text goes into that error message.
    view = Utils.findRequiredView(source, R.id.buy_house, "field 'buyHouse' and method 'onViewClicked'");
    // castView throws when the found view is not a RelativeLayout, so the layout type and the
    // field type must agree.
    target.buyHouse = Utils.castView(view, R.id.buy_house, "field 'buyHouse'", RelativeLayout.class);
    buyHouseView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the previous one has been
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for each clickable view below; a new
    // clickable view needs all four plus matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.buy_house_n, "field 'buyHouseN' and method 'onViewClicked'");
    target.buyHouseN = Utils.castView(view, R.id.buy_house_n, "field 'buyHouseN'", RelativeLayout.class);
    buyHouseNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.livebuy_house, "field 'livebuyHouse' and method 'onViewClicked'");
    target.livebuyHouse = Utils.castView(view, R.id.livebuy_house, "field 'livebuyHouse'", RelativeLayout.class);
    livebuyHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.livebuy_house_y, "field 'livebuyHouseY' and method 'onViewClicked'");
    target.livebuyHouseY = Utils.castView(view, R.id.livebuy_house_y, "field 'livebuyHouseY'", RelativeLayout.class);
    livebuyHouseYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buymust_house, "field 'buymustHouse' and method 'onViewClicked'");
    target.buymustHouse = Utils.castView(view, R.id.buymust_house, "field 'buymustHouse'", RelativeLayout.class);
    buymustHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buymust_house_y, "field 'buymustHouseY' and method 'onViewClicked'");
    target.buymustHouseY = Utils.castView(view, R.id.buymust_house_y, "field 'buymustHouseY'", RelativeLayout.class);
    buymustHouseYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bigpp, "field 'bigpp' and method 'onViewClicked'");
    target.bigpp = Utils.castView(view, R.id.bigpp, "field 'bigpp'", RelativeLayout.class);
    bigppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bigpp_y, "field 'bigppY' and method 'onViewClicked'");
    target.bigppY = Utils.castView(view, R.id.bigpp_y, "field 'bigppY'", RelativeLayout.class);
    bigppYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trim_home, "field 'trimHome' and method 'onViewClicked'");
    target.trimHome = Utils.castView(view, R.id.trim_home, "field 'trimHome'", RelativeLayout.class);
    trimHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trim_home_y, "field 'trimHomeY' and method 'onViewClicked'");
    target.trimHomeY = Utils.castView(view, R.id.trim_home_y, "field 'trimHomeY'", RelativeLayout.class);
    trimHomeYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next five views get no click listener, so findRequiredViewAsType finds and casts them in
    // one step and no extra reference is kept.
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    // The id refresh must resolve to a ClassicsHeader and smartlayout to a SmartRefreshLayout,
    // otherwise the cast fails during binding.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ClassicsHeader.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.recyZhibo = Utils.findRequiredViewAsType(source, R.id.recy_zhibo, "field 'recyZhibo'", RecyclerView.class);
    target.nooooo = Utils.findRequiredViewAsType(source, R.id.nooooo, "field 'nooooo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingFragment target = this.target;
    // A second unbind reaches this check with target already null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call fails at the check above.
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view without holding the old views.
    target.buyHouse = null;
    target.buyHouseN = null;
    target.livebuyHouse = null;
    target.livebuyHouseY = null;
    target.buymustHouse = null;
    target.buymustHouseY = null;
    target.bigpp = null;
    target.bigppY = null;
    target.trimHome = null;
    target.trimHomeY = null;
    target.re = null;
    target.refresh = null;
    target.smartlayout = null;
    target.recyZhibo = null;
    target.nooooo = null;

    // Each listener is an anonymous class that captures target, so it is removed before the
    // reference is dropped; otherwise a view would keep the fragment reachable.
    buyHouseView.setOnClickListener(null);
    buyHouseView = null;
    buyHouseNView.setOnClickListener(null);
    buyHouseNView = null;
    livebuyHouseView.setOnClickListener(null);
    livebuyHouseView = null;
    livebuyHouseYView.setOnClickListener(null);
    livebuyHouseYView = null;
    buymustHouseView.setOnClickListener(null);
    buymustHouseView = null;
    buymustHouseYView.setOnClickListener(null);
    buymustHouseYView = null;
    bigppView.setOnClickListener(null);
    bigppView = null;
    bigppYView.setOnClickListener(null);
    bigppYView = null;
    trimHomeView.setOnClickListener(null);
    trimHomeView = null;
    trimHomeYView.setOnClickListener(null);
    trimHomeYView = null;
  }
}
