/*
 * Connects a MyRecepitFragment to its inflated layout. The constructor looks up each required view
 * by id, stores typed references in the fragment's fields, and routes clicks on eight views to the
 * fragment's single onViewClicked handler. Each clickable view is also kept in a private field so
 * unbind can remove its listener later. The constructor runs once on the UI thread after the
 * layout exists, and unbind must follow exactly once; a second call throws because the target
 * reference is cleared first.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrozo.YueZhu.R;

public class MyRecepitFragment_ViewBinding implements Unbinder {
  /**
   * Receives the views and the clicks; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MyRecepitFragment target;

  /**
   * These references exist so unbind can clear the click listeners; the fragment itself has no
   * field for close or more.
   */
  private View regionClick;

  private View demandtypeClick;

  private View screenClick;

  private View screenXClick;

  private View regionXClick;

  private View demandtypeXClick;

  private View closeClick;

  private View moreClick;

  @UiThread
  public MyRecepitFragment_ViewBinding(final MyRecepitFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description text, if the id is absent from source, so a
    // layout missing any of these views fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.region, "field 'region' and method 'onViewClicked'");
    target.region = Utils.castView(view, R.id.region, "field 'region'", RelativeLayout.class);
    regionClick = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // posted, so a rapid double tap reaches onViewClicked once. All eight listeners share that
    // handler, which must tell views apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demandtype, "field 'demandtype' and method 'onViewClicked'");
    target.demandtype = Utils.castView(view, R.id.demandtype, "field 'demandtype'", RelativeLayout.class);
    demandtypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen, "field 'screen' and method 'onViewClicked'");
    target.screen = Utils.castView(view, R.id.screen, "field 'screen'", ImageView.class);
    screenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_x, "field 'screen_x' and method 'onViewClicked'");
    target.screen_x = Utils.castView(view, R.id.screen_x, "field 'screen_x'", ImageView.class);
    screenXClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_x, "field 'regionX' and method 'onViewClicked'");
    target.regionX = Utils.castView(view, R.id.region_x, "field 'regionX'", RelativeLayout.class);
    regionXClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demandtype_x, "field 'demandtypeX' and method 'onViewClicked'");
    target.demandtypeX = Utils.castView(view, R.id.demandtype_x, "field 'demandtypeX'", RelativeLayout.class);
    demandtypeXClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views get no click handling; findRequiredViewAsType finds and casts each one in a
    // single step.
    target.recy_recommend_house = Utils.findRequiredViewAsType(source, R.id.recy_recommend_house, "field 'recy_recommend_house'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.packet_dialoh = Utils.findRequiredViewAsType(source, R.id.packet_dialoh, "field 'packet_dialoh'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // close and more get a listener but no fragment field, so the description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    moreClick = view;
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
    MyRecepitFragment target = this.target;
    // target is nulled before any other work, so a second call fails here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.region = null;
    target.demandtype = null;
    target.screen = null;
    target.screen_x = null;
    target.regionX = null;
    target.demandtypeX = null;
    target.recy_recommend_house = null;
    target.no_data = null;
    target.refreshLayout = null;
    target.packet_dialoh = null;
    target.content = null;

    // Removing each listener drops the anonymous listener, which holds the fragment, from views
    // that may outlive this binding.
    regionClick.setOnClickListener(null);
    regionClick = null;
    demandtypeClick.setOnClickListener(null);
    demandtypeClick = null;
    screenClick.setOnClickListener(null);
    screenClick = null;
    screenXClick.setOnClickListener(null);
    screenXClick = null;
    regionXClick.setOnClickListener(null);
    regionXClick = null;
    demandtypeXClick.setOnClickListener(null);
    demandtypeXClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    moreClick.setOnClickListener(null);
    moreClick = null;
  }
}
