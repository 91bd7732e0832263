/*
 * Connects the activity's four view fields to views in its layout and clears them again. The
 * one-argument constructor searches under the window's decor view. unbind sets each field to null
 * and can run only once.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class GexinghuadingzhiActivity_ViewBinding implements Unbinder {
  private GexinghuadingzhiActivity target;

  @UiThread
  public GexinghuadingzhiActivity_ViewBinding(GexinghuadingzhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GexinghuadingzhiActivity_ViewBinding(GexinghuadingzhiActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.hit = Utils.findRequiredViewAsType(source, R.id.hit, "field 'hit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GexinghuadingzhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target is what makes a second unbind throw.
    this.target = null;

    target.mViewPager = null;
    target.bt = null;
    target.text = null;
    target.hit = null;
  }
}
