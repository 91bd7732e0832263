/*
 * Binds a RecommandListFragment to its inflated layout. The constructor looks up the list
 * RecyclerView and the empty-state RelativeLayout by id and stores them in the fragment's fields,
 * and unbind clears them again. Each lookup throws if the view is missing or has the wrong type.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class RecommandListFragment_ViewBinding implements Unbinder {
  private RecommandListFragment target;

  @UiThread
  public RecommandListFragment_ViewBinding(RecommandListFragment target, View source) {
    this.target = target;

    target.recyRecommendHouse = Utils.findRequiredViewAsType(source, R.id.recy_recommend_house, "field 'recyRecommendHouse'", RecyclerView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommandListFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyRecommendHouse = null;
    target.nodate = null;
  }
}
