/*
 * Finds the activity's list, search box and map view under the decor view or a given root and
 * stores them in its fields. unbind nulls the same three fields and throws on a second call. No
 * click listeners are attached here, so unbind has nothing else to remove.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.belrozo.YueZhu.R;

public class XiaoquActivity_ViewBinding implements Unbinder {
  private XiaoquActivity target;

  @UiThread
  public XiaoquActivity_ViewBinding(XiaoquActivity target) {
    // The decor view spans the whole window, so every id in the activity's content lies under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoquActivity_ViewBinding(XiaoquActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class.
    target.recy_recommend_house = Utils.findRequiredViewAsType(source, R.id.recy_recommend_house, "field 'recy_recommend_house'", RecyclerView.class);
    target.eddd = Utils.findRequiredViewAsType(source, R.id.eddd, "field 'eddd'", EditText.class);
    target.no_location = Utils.findRequiredViewAsType(source, R.id.no_location, "field 'no_location'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoquActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_recommend_house = null;
    target.eddd = null;
    target.no_location = null;
  }
}
