/*
 * Connects TagFindQuickActivity to its layout. Each of the three tab views is bound both as a
 * field and as a click source that calls onViewClicked through a debouncing listener, and the
 * ViewPager is bound as a field. The tab views are also kept here so unbind can detach their
 * listeners. unbind nulls the target before clearing anything, so calling it twice throws
 * IllegalStateException.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class TagFindQuickActivity_ViewBinding implements Unbinder {
  private TagFindQuickActivity target;

  private View view7f090282;

  private View view7f09039c;

  private View view7f090213;

  @UiThread
  public TagFindQuickActivity_ViewBinding(TagFindQuickActivity target) {
    // Searches for all ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagFindQuickActivity_ViewBinding(final TagFindQuickActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView checks that the view is a
    // TextView and throws an exception naming the field if it is not.
    view = Utils.findRequiredView(source, R.id.new_tag, "field 'new_tag' and method 'onViewClicked'");
    target.new_tag = Utils.castView(view, R.id.new_tag, "field 'new_tag'", TextView.class);
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_tag, "field 'second_tag' and method 'onViewClicked'");
    target.second_tag = Utils.castView(view, R.id.second_tag, "field 'second_tag'", TextView.class);
    view7f09039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lease_tag, "field 'lease_tag' and method 'onViewClicked'");
    target.lease_tag = Utils.castView(view, R.id.lease_tag, "field 'lease_tag'", TextView.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagFindQuickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_tag = null;
    target.second_tag = null;
    target.lease_tag = null;
    target.mViewPager = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f09039c.setOnClickListener(null);
    view7f09039c = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
