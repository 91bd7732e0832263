/*
 * Connects TagFindActivity to its layout. The constructor looks up the labels view, the list and
 * the refresh layout by id into the activity's fields. It also routes clicks on re_select and more
 * to onViewClicked through debouncing listeners. The two clickable views are kept so unbind can
 * detach their listeners. unbind nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.belrozo.YueZhu.View;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrozo.YueZhu.R;

public class TagFindActivity_ViewBinding implements Unbinder {
  private TagFindActivity target;

  private View view7f09031a;

  private View view7f090254;

  @UiThread
  public TagFindActivity_ViewBinding(TagFindActivity target) {
    // Uses the window's decor view as the root under which all ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagFindActivity_ViewBinding(final TagFindActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // is of another type.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.recy_show = Utils.findRequiredViewAsType(source, R.id.recy_show, "field 'recy_show'", RecyclerView.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.re_select, "method 'onViewClicked'");
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TagFindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labels = null;
    target.recy_show = null;
    target.smartlayout = null;

    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
  }
}
