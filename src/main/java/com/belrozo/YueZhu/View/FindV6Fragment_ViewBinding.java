/*
 * Looks up each required view in the fragment's root view, assigns it to the matching fragment
 * field after a type check, and connects six views to the fragment's single onViewClicked handler
 * through ButterKnife debouncing listeners. The constructor needs the fragment's inflated view as
 * source. unbind undoes the work: it clears the target, nulls every assigned field and detaches
 * each listener. The six View fields are kept only so unbind can reach the clickable views, and
 * four of those views have no field on the fragment.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrozo.YueZhu.R;

/**
 * Holds the fragment until unbind runs; a null value marks the bindings as already cleared.
 */
public class FindV6Fragment_ViewBinding implements Unbinder {
  private FindV6Fragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the five View fields below
   * serve the same purpose for the other clickable views.
   */
  private View addLayoutView;

  private View sortFoundView;

  private View qvFoundView;

  private View priceFoundView;

  private View xingFoundView;

  private View moreFoundView;

  @UiThread
  public FindV6Fragment_ViewBinding(final FindV6Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is missing from source or the
    // view has a different class. A layout change that drops or retypes one of these ids therefore
    // fails when the binding is constructed.
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.recyFound = Utils.findRequiredViewAsType(source, R.id.recy_found, "field 'recyFound'", RecyclerView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", RelativeLayout.class);
    // add_layout is both a field and a click target, so the raw view is found once. It is then
    // cast for the field and also kept in addLayoutView for unbind.
    view = Utils.findRequiredView(source, R.id.add_layout, "field 'add_layout' and method 'onViewClicked'");
    target.add_layout = Utils.castView(view, R.id.add_layout, "field 'add_layout'", RelativeLayout.class);
    addLayoutView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread re-enables clicks, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the tapped view to the same handler, which has to tell the views
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.ix = Utils.findRequiredViewAsType(source, R.id.ix, "field 'ix'", TextView.class);
    target.ix_img = Utils.findRequiredViewAsType(source, R.id.ix_img, "field 'ix_img'", ImageView.class);
    target.i1 = Utils.findRequiredViewAsType(source, R.id.i1, "field 'i1'", TextView.class);
    target.i1_img = Utils.findRequiredViewAsType(source, R.id.i1_img, "field 'i1_img'", ImageView.class);
    target.i2 = Utils.findRequiredViewAsType(source, R.id.i2, "field 'i2'", TextView.class);
    target.i2_img = Utils.findRequiredViewAsType(source, R.id.i2_img, "field 'i2_img'", ImageView.class);
    target.i3 = Utils.findRequiredViewAsType(source, R.id.i3, "field 'i3'", TextView.class);
    target.i3_img = Utils.findRequiredViewAsType(source, R.id.i3_img, "field 'i3_img'", ImageView.class);
    target.i4 = Utils.findRequiredViewAsType(source, R.id.i4, "field 'i4'", TextView.class);
    target.i4_img = Utils.findRequiredViewAsType(source, R.id.i4_img, "field 'i4_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort_found, "field 'sort_found' and method 'onViewClicked'");
    target.sort_found = Utils.castView(view, R.id.sort_found, "field 'sort_found'", RelativeLayout.class);
    sortFoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sort_found_img = Utils.findRequiredViewAsType(source, R.id.sort_found_img, "field 'sort_found_img'", ImageView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    // qv_found and the three views after it are bound only for clicks. The fragment has no field
    // for them, so these View references are the only ones kept.
    view = Utils.findRequiredView(source, R.id.qv_found, "method 'onViewClicked'");
    qvFoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_found, "method 'onViewClicked'");
    priceFoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xing_found, "method 'onViewClicked'");
    xingFoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_found, "method 'onViewClicked'");
    moreFoundView = view;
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
    FindV6Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a second unbind call hits the check above
    // and throws instead of running again.
    this.target = null;

    target.smartlayout = null;
    target.recyFound = null;
    target.nodate = null;
    target.add_layout = null;
    target.ix = null;
    target.ix_img = null;
    target.i1 = null;
    target.i1_img = null;
    target.i2 = null;
    target.i2_img = null;
    target.i3 = null;
    target.i3_img = null;
    target.i4 = null;
    target.i4_img = null;
    target.sort_found = null;
    target.sort_found_img = null;
    target.line1 = null;

    // Each listener is detached so the view no longer holds a callback that references the
    // fragment. The held View is then dropped.
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
    sortFoundView.setOnClickListener(null);
    sortFoundView = null;
    qvFoundView.setOnClickListener(null);
    qvFoundView = null;
    priceFoundView.setOnClickListener(null);
    priceFoundView = null;
    xingFoundView.setOnClickListener(null);
    xingFoundView = null;
    moreFoundView.setOnClickListener(null);
    moreFoundView = null;
  }
}
