/*
 * Binds FangboshiActivity's list and text field from the layout and sends clicks on the bt button
 * to onViewClicked through a debouncing listener. The button view is kept in view7f09009b so
 * unbind can remove its listener; unbind clears the target first, so a second call throws.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class FangboshiActivity_ViewBinding implements Unbinder {
  private FangboshiActivity target;

  private View view7f09009b;

  @UiThread
  public FangboshiActivity_ViewBinding(FangboshiActivity target) {
    // Looks views up under the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FangboshiActivity_ViewBinding(final FangboshiActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of the wrong type.
    target.recy_recommend_house = Utils.findRequiredViewAsType(source, R.id.recy_recommend_house, "field 'recy_recommend_house'", RecyclerView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt, "method 'onViewClicked'");
    view7f09009b = view;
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
    FangboshiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_recommend_house = null;
    target.edittext = null;

    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
