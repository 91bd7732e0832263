/*
 * Binds CollectionActivity's views from a layout. It looks up the RecyclerView, the RelativeLayout
 * and the SmartRefreshLayout by id into the activity's fields, and it routes clicks on sure_send
 * to onViewClicked through a debouncing listener. unbind() clears those fields and detaches the
 * listener, and it may run only once: a second call throws IllegalStateException.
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

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * Kept so unbind() can take the click listener off the same view it was set on.
   */
  private View view7f0903f4;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_send, "method 'onViewClicked'");
    view7f0903f4 = view;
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
    CollectionActivity target = this.target;
    // The target being null marks a finished unbind, so this check stops a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re = null;
    target.nodata = null;
    target.smartlayout = null;

    view7f0903f4.setOnClickListener(null);
    view7f0903f4 = null;
  }
}
