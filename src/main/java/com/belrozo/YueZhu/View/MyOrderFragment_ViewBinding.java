// Generated code from Butter Knife. Do not modify!
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belrozo.YueZhu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds three views of MyOrderFragment by id when constructed and clears them in unbind; a binding
 * can be unbound only once.
 */
public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    // Lookups run in field order and each throws on a missing id or a wrong type, so a failure
    // leaves the later fields unset.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recy_recommend_house = Utils.findRequiredViewAsType(source, R.id.recy_recommend_house, "field 'recy_recommend_house'", RecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    // A binding already unbound has a null target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no old views.
    target.refreshLayout = null;
    target.recy_recommend_house = null;
    target.no_data = null;
  }
}
