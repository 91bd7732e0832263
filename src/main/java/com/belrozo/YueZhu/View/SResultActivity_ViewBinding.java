/*
 * Connects SResultActivity's annotated fields to views found under a root view and routes clicks
 * on the back icon and the query field to onViewClicked. Each required lookup throws an exception
 * naming the field when the view is missing or has another type. unbind reverses this once by
 * nulling the fields and detaching both click listeners; a second call throws.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.R;

public class SResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SResultActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View backSearchView;

  private View searchResultView;

  @UiThread
  public SResultActivity_ViewBinding(SResultActivity target) {
    // Binds against the activity's decor view, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SResultActivity_ViewBinding(final SResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_search, "field 'backSearch' and method 'onViewClicked'");
    target.backSearch = Utils.castView(view, R.id.back_search, "field 'backSearch'", ImageView.class);
    backSearchView = view;
    // Debounced listener, so rapid repeated taps are not all dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result, "field 'searchResult' and method 'onViewClicked'");
    target.searchResult = Utils.castView(view, R.id.search_result, "field 'searchResult'", EditText.class);
    searchResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabRsearch = Utils.findRequiredViewAsType(source, R.id.tab_rsearch, "field 'tabRsearch'", TabLayout.class);
    target.recySearch = Utils.findRequiredViewAsType(source, R.id.recy_search, "field 'recySearch'", RecyclerView.class);
    target.textFound = Utils.findRequiredViewAsType(source, R.id.text_found, "field 'textFound'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SResultActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backSearch = null;
    target.searchResult = null;
    target.tabRsearch = null;
    target.recySearch = null;
    target.textFound = null;

    backSearchView.setOnClickListener(null);
    backSearchView = null;
    searchResultView.setOnClickListener(null);
    searchResultView = null;
  }
}
