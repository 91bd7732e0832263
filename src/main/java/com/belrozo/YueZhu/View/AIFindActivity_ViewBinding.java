/*
 * Binds AIFindActivity's annotated fields to the views in its layout. Clicks on the delete icon
 * and on the select control are routed to onViewClicked, and unbind undoes all of this.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.wang.avi.AVLoadingIndicatorView;
import com.belrozo.YueZhu.R;

import link.fls.swipestack.SwipeStack;

public class AIFindActivity_ViewBinding implements Unbinder {
  private AIFindActivity target;

  private View viewDetee;

  private View viewSelect;

  @UiThread
  public AIFindActivity_ViewBinding(AIFindActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIFindActivity_ViewBinding(final AIFindActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the view is missing or of
    // the wrong type.
    target.swipeStack = Utils.findRequiredViewAsType(source, R.id.swipeStack, "field 'swipeStack'", SwipeStack.class);
    target.no_location = Utils.findRequiredViewAsType(source, R.id.no_location, "field 'no_location'", MapView.class);
    target.no_datakkk = Utils.findRequiredViewAsType(source, R.id.no_datakkk, "field 'no_datakkk'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.detee, "field 'detee' and method 'onViewClicked'");
    target.detee = Utils.castView(view, R.id.detee, "field 'detee'", ImageView.class);
    // The delete icon is both a field and a click target; its view is kept separately so unbind
    // can detach the listener after the field is nulled.
    viewDetee = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchShow = Utils.findRequiredViewAsType(source, R.id.search_show, "field 'searchShow'", EditText.class);
    target.aVLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.aVLoadingIndicatorView, "field 'aVLoadingIndicatorView'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.select, "method 'onViewClicked'");
    viewSelect = view;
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
    AIFindActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeStack = null;
    target.no_location = null;
    target.no_datakkk = null;
    target.detee = null;
    target.searchShow = null;
    target.aVLoadingIndicatorView = null;

    viewDetee.setOnClickListener(null);
    viewDetee = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
  }
}
