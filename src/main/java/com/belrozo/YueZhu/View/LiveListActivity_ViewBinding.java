/*
 * Fills LiveListActivity's rec, smartlayout and no_data fields with the window's views, and
 * empties them again on unbind. Each lookup checks both that the view is there and its class, so a
 * missing id or a view of another type fails while the binding is built, not when first used.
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
import com.belrozo.YueZhu.R;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.rec = null;
    target.smartlayout = null;
    target.no_data = null;
  }
}
