/*
 * Assigns the Baidu MapView and the popup RelativeLayout of a NearByMapFragment from its inflated
 * layout, and unbind clears both. A missing id makes the constructor throw, and calling unbind
 * twice throws because target is nulled before the fields.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.belrozo.YueZhu.R;

public class NearByMapFragment_ViewBinding implements Unbinder {
  private NearByMapFragment target;

  @UiThread
  public NearByMapFragment_ViewBinding(NearByMapFragment target, View source) {
    this.target = target;

    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.popup = Utils.findRequiredViewAsType(source, R.id.popup, "field 'popup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.popup = null;
  }
}
