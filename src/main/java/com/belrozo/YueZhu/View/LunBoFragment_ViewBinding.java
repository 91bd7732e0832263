/*
 * Binds the carousel page's image and quick button from the given root view into LunBoFragment,
 * and clears them on unbind, which may run only once.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class LunBoFragment_ViewBinding implements Unbinder {
  private LunBoFragment target;

  @UiThread
  public LunBoFragment_ViewBinding(LunBoFragment target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or holds a different view type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.quick = Utils.findRequiredViewAsType(source, R.id.quick, "field 'quick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LunBoFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.quick = null;
  }
}
