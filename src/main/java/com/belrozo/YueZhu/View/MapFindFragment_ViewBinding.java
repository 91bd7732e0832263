/*
 * Connects thirteen MapFindFragment fields to views under the given source view, and sends clicks
 * on price, house_type, tag_area and more to the fragment's onViewClicked. Each of those four
 * views is also kept in a field of its own, so unbind can remove its listener after the fragment's
 * fields are nulled. There is no one-argument constructor, so the caller must pass the root view
 * to search.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.belrozo.YueZhu.R;

public class MapFindFragment_ViewBinding implements Unbinder {
  private MapFindFragment target;

  /**
   * Holds the price view, set below, so unbind can detach its listener; the next three fields do
   * the same for house_type, tag_area and more.
   */
  private View view7f0902d9;

  private View view7f090199;

  private View view7f090402;

  private View view7f090254;

  @UiThread
  public MapFindFragment_ViewBinding(final MapFindFragment target, View source) {
    this.target = target;

    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.top_tab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'top_tab'", LinearLayout.class);
    // The view is looked up once and then cast, so the same instance becomes both the field and
    // the click source; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.price, "field 'price' and method 'onViewClicked'");
    target.price = Utils.castView(view, R.id.price, "field 'price'", TextView.class);
    view7f0902d9 = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread runs
    // its re-enable post, so a fast double tap calls onViewClicked once. All four views share that
    // method, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.price_img = Utils.findRequiredViewAsType(source, R.id.price_img, "field 'price_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.house_type, "field 'house_type' and method 'onViewClicked'");
    target.house_type = Utils.castView(view, R.id.house_type, "field 'house_type'", TextView.class);
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.house_type_img = Utils.findRequiredViewAsType(source, R.id.house_type_img, "field 'house_type_img'", ImageView.class);
    target.price_layout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", LinearLayout.class);
    target.house_type_layout = Utils.findRequiredViewAsType(source, R.id.house_type_layout, "field 'house_type_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tag_area, "field 'tag_area' and method 'onViewClicked'");
    target.tag_area = Utils.castView(view, R.id.tag_area, "field 'tag_area'", TextView.class);
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tag_area_img = Utils.findRequiredViewAsType(source, R.id.tag_area_img, "field 'tag_area_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.more_img = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'more_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFindFragment target = this.target;
    // A second unbind throws because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.line = null;
    target.top_tab = null;
    target.price = null;
    target.price_img = null;
    target.house_type = null;
    target.house_type_img = null;
    target.price_layout = null;
    target.house_type_layout = null;
    target.tag_area = null;
    target.tag_area_img = null;
    target.more = null;
    target.more_img = null;

    // Listeners are removed through the saved views because the fragment's fields were already
    // nulled above.
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
  }
}
