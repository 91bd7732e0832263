/*
 * Connects the fragment's list, refresh header, refresh layout and empty-view fields to views
 * under the given root, and clears them on unbind. A lookup fails at once when an id is missing or
 * the view has another type. unbind throws if it is called a second time.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.belrozo.YueZhu.R;

public class HotTopicsFragment_ViewBinding implements Unbinder {
  private HotTopicsFragment target;

  @UiThread
  public HotTopicsFragment_ViewBinding(HotTopicsFragment target, View source) {
    this.target = target;

    target.recyHottopics = Utils.findRequiredViewAsType(source, R.id.recy_hottopics, "field 'recyHottopics'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ClassicsHeader.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTopicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target here is what makes the check above reject a repeated call.
    this.target = null;

    target.recyHottopics = null;
    target.refresh = null;
    target.smartlayout = null;
    target.no_data = null;
  }
}
