/*
 * Binds PopActivity's button a from the activity layout and sends its clicks to onViewClicked.
 * unbind clears the field and the listener, and throws if called a second time.
 */
package com.belrozo.YueZhu;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PopActivity_ViewBinding implements Unbinder {
  private PopActivity target;

  private View anchorButtonView;

  @UiThread
  public PopActivity_ViewBinding(PopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopActivity_ViewBinding(final PopActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time with an error naming field 'a' when the layout has no view with that id
    // or the view is not a Button.
    view = Utils.findRequiredView(source, R.id.a, "field 'a' and method 'onViewClicked'");
    target.a = Utils.castView(view, R.id.a, "field 'a'", Button.class);
    anchorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.a = null;

    anchorButtonView.setOnClickListener(null);
    anchorButtonView = null;
  }
}
