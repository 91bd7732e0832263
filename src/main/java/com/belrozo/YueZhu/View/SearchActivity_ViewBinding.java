/*
 * Connects SearchActivity's annotated fields to views found under a root view and sends clicks on
 * the back view to onViewClicked. A missing or mistyped view makes the lookup throw an exception
 * naming the field. unbind clears the fields and the click listener, and throws if called a second
 * time.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Only the back view gets a click listener, so it is the only view kept for unbind to detach.
   */
  private View backSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_search, "field 'backSearch' and method 'onViewClicked'");
    target.backSearch = Utils.castView(view, R.id.back_search, "field 'backSearch'", TextView.class);
    backSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no view, since the back view is its only source.
        target.onViewClicked();
      }
    });
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.a, "field 'a'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.backSearch = null;
    target.flow = null;
    target.tipText = null;
    target.delete = null;
    target.recyHistory = null;

    backSearchView.setOnClickListener(null);
    backSearchView = null;
  }
}
