/*
 * Connects TopicFragment's view fields and its onViewClicked handler to the views inside a given
 * root. The constructor looks each view up by id, casts it and writes it into the fragment's
 * package-visible fields. Four of those views also get a click listener that forwards to
 * onViewClicked. unbind reverses all of this and may be called only once.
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
import com.belrozo.YueZhu.R;

public class TopicFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private TopicFragment target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View buyHouseNClickTarget;

  private View sellHouseClickTarget;

  private View tenancyClickTarget;

  private View trimClickTarget;

  @UiThread
  public TopicFragment_ViewBinding(final TopicFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has another type; the quoted text names
    // the field in that error.
    target.buyHouse = Utils.findRequiredViewAsType(source, R.id.buy_house, "field 'buyHouse'", RelativeLayout.class);
    // One lookup serves both the field and the click listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.buy_house_n, "field 'buyHouseN' and method 'onViewClicked'");
    target.buyHouseN = Utils.castView(view, R.id.buy_house_n, "field 'buyHouseN'", RelativeLayout.class);
    buyHouseNClickTarget = view;
    // The debouncing listener ignores clicks that follow another too quickly, so a fast double tap
    // on a tab does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_house, "field 'sellHouse' and method 'onViewClicked'");
    target.sellHouse = Utils.castView(view, R.id.sell_house, "field 'sellHouse'", RelativeLayout.class);
    sellHouseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sellHouseY = Utils.findRequiredViewAsType(source, R.id.sell_house_y, "field 'sellHouseY'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tenancy, "field 'tenancy' and method 'onViewClicked'");
    target.tenancy = Utils.castView(view, R.id.tenancy, "field 'tenancy'", RelativeLayout.class);
    tenancyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tenancyY = Utils.findRequiredViewAsType(source, R.id.tenancy_y, "field 'tenancyY'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.trim, "field 'trim' and method 'onViewClicked'");
    target.trim = Utils.castView(view, R.id.trim, "field 'trim'", RelativeLayout.class);
    trimClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trimY = Utils.findRequiredViewAsType(source, R.id.trim_y, "field 'trimY'", RelativeLayout.class);
    target.recyTopic = Utils.findRequiredViewAsType(source, R.id.recy_topic, "field 'recyTopic'", RecyclerView.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment target = this.target;
    // A second call fails here instead of dereferencing click targets that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyHouse = null;
    target.buyHouseN = null;
    target.sellHouse = null;
    target.sellHouseY = null;
    target.tenancy = null;
    target.tenancyY = null;
    target.trim = null;
    target.trimY = null;
    target.recyTopic = null;
    target.smartlayout = null;
    target.no_data = null;

    // Removing the listeners drops the references to target that the anonymous click handlers
    // hold.
    buyHouseNClickTarget.setOnClickListener(null);
    buyHouseNClickTarget = null;
    sellHouseClickTarget.setOnClickListener(null);
    sellHouseClickTarget = null;
    tenancyClickTarget.setOnClickListener(null);
    tenancyClickTarget = null;
    trimClickTarget.setOnClickListener(null);
    trimClickTarget = null;
  }
}
