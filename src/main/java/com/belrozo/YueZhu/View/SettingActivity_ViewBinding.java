/*
 * Connects SettingActivity's annotated fields and its click method to the views in a layout. The
 * constructor finds each id under the source view, casts it and stores it in the activity field.
 * For the five clickable views it also adds a listener that forwards to onViewClicked, and it
 * keeps its own reference to each so it can detach them later. unbind nulls the activity fields,
 * removes those listeners, and can succeed only once.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept here, not read from the activity, so unbind can still detach listeners after the activity
   * fields are nulled.
   */
  private View backSettingView;
  private View settingCacheTestView;
  private View moreBanbenView;
  private View jubaoView;
  private View exitSettingView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_setting, "field 'backSetting' and method 'onViewClicked'");
    target.backSetting = Utils.castView(view, R.id.back_setting, "field 'backSetting'", ImageView.class);
    backSettingView = view;
    // The debouncing listener holds back rapid repeated clicks before passing one on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingCacheTest, "field 'settingCacheTest' and method 'onViewClicked'");
    target.settingCacheTest = Utils.castView(view, R.id.settingCacheTest, "field 'settingCacheTest'", TextView.class);
    settingCacheTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_banben, "field 'moreBanben' and method 'onViewClicked'");
    target.moreBanben = Utils.castView(view, R.id.more_banben, "field 'moreBanben'", TextView.class);
    moreBanbenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jubao, "field 'jubao' and method 'onViewClicked'");
    target.jubao = Utils.castView(view, R.id.jubao, "field 'jubao'", RelativeLayout.class);
    jubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_setting, "field 'exitSetting' and method 'onViewClicked'");
    target.exitSetting = Utils.castView(view, R.id.exit_setting, "field 'exitSetting'", RelativeLayout.class);
    exitSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loginSetting gets no listener here; SettingActivity attaches its click handler itself in
    // initData, and only when logged out.
    target.loginSetting = Utils.findRequiredViewAsType(source, R.id.login_setting, "field 'loginSetting'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backSetting = null;
    target.settingCacheTest = null;
    target.moreBanben = null;
    target.jubao = null;
    target.exitSetting = null;
    target.loginSetting = null;

    // Removing the listeners lets the views drop callbacks that refer back to the activity.
    backSettingView.setOnClickListener(null);
    backSettingView = null;
    settingCacheTestView.setOnClickListener(null);
    settingCacheTestView = null;
    moreBanbenView.setOnClickListener(null);
    moreBanbenView = null;
    jubaoView.setOnClickListener(null);
    jubaoView = null;
    exitSettingView.setOnClickListener(null);
    exitSettingView = null;
  }
}
