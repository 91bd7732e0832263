/*
 * Binds three views of LocationFindActivity, the results list, the search box and the MapView, to
 * its fields, and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as the root, so it must run after the content view is set. Each lookup throws when an
 * id is missing or has the wrong type. Calling unbind twice throws.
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

public class LocationFindActivity_ViewBinding implements Unbinder {
  private LocationFindActivity target;

  @UiThread
  public LocationFindActivity_ViewBinding(LocationFindActivity target) {
    // The decor view holds the whole window, so the ids are found wherever setContentView placed
    // them.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationFindActivity_ViewBinding(LocationFindActivity target, View source) {
    this.target = target;

    target.recy_recommend_house = Utils.findRequiredViewAsType(source, R.id.recy_recommend_house, "field 'recy_recommend_house'", RecyclerView.class);
    target.eddd = Utils.findRequiredViewAsType(source, R.id.eddd, "field 'eddd'", EditText.class);
    target.no_location = Utils.findRequiredViewAsType(source, R.id.no_location, "field 'no_location'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFindActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_recommend_house = null;
    target.eddd = null;
    target.no_location = null;
  }
}
