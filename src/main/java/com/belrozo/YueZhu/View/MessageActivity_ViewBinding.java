/*
 * Connects MessageActivity's single RecyclerView field to the view with id recy_recommend_house,
 * searching the window's decor view unless a source view is given. unbind nulls that field.
 */
package com.belrozo.YueZhu.View;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.recy_recommend_house = Utils.findRequiredViewAsType(source, R.id.recy_recommend_house, "field 'recy_recommend_house'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_recommend_house = null;
  }
}
