/*
 * Connects FindTagFragment to its inflated layout: the constructor sets target.content from
 * R.id.content and routes clicks on R.id.commit to onViewClicked, and unbind clears both. The
 * findRequired calls throw when a view is missing, so both ids must exist in the layout.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class FindTagFragment_ViewBinding implements Unbinder {
  private FindTagFragment target;

  private View commitView;

  @UiThread
  public FindTagFragment_ViewBinding(final FindTagFragment target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTagFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
