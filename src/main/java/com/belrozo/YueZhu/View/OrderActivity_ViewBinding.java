/*
 * Binds OrderActivity's back icon, header layout and order list by id, and makes the back icon
 * call the activity's no-argument onViewClicked, so the listener ignores the clicked view. Every
 * lookup is required, so a missing id or a wrong view class throws during binding. unbind nulls
 * the three fields, removes the listener held in backSettingView, and throws if called twice.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View backSettingView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_setting, "field 'backSetting' and method 'onViewClicked'");
    target.backSetting = Utils.castView(view, R.id.back_setting, "field 'backSetting'", ImageView.class);
    backSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.recyOrder = Utils.findRequiredViewAsType(source, R.id.recy_order, "field 'recyOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backSetting = null;
    target.re = null;
    target.recyOrder = null;

    backSettingView.setOnClickListener(null);
    backSettingView = null;
  }
}
