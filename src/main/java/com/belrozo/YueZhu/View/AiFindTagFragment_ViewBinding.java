// Generated code from Butter Knife. Do not modify!
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belrozo.YueZhu.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AiFindTagFragment_ViewBinding implements Unbinder {
  private AiFindTagFragment target;

  @UiThread
  public AiFindTagFragment_ViewBinding(AiFindTagFragment target, View source) {
    this.target = target;

    // Throws when the view under source lacks id content or that view is not a LinearLayout; the
    // quoted field name goes into the error message.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiFindTagFragment target = this.target;
    // Clearing target before the fields makes a binding single-use, so a second unbind fails here;
    // nulling the view field stops the fragment from holding the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
