// Generated code from Butter Knife. Do not modify!
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belrozo.YueZhu.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class BaojieFragment_ViewBinding implements Unbinder {
  private BaojieFragment target;

  @UiThread
  public BaojieFragment_ViewBinding(BaojieFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type; fields are
    // filled in this order, so an earlier failure leaves later fields unset.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaojieFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three view fields are nulled, so the fragment keeps no reference to its old views after
    // unbinding.
    target.img = null;
    target.text1 = null;
    target.text2 = null;
  }
}
