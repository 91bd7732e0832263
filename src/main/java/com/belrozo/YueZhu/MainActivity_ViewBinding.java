/*
 * Connects MainActivity's fields to views found in its layout and routes taps on seven of those
 * views to the activity's onViewClicked(View), where the tapped view tells which tab or button was
 * hit. The constructor does all lookups and listener setup at once and keeps each clickable view
 * in a private field. unbind later clears the activity's fields and removes those listeners. The
 * two must run in that order, and unbind may run only once per binding.
 */
package com.belrozo.YueZhu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.View.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Clickable views are kept here, not only on the activity, so unbind can detach their listeners.
   * fangboshiView has no matching activity field.
   */
  private View showNoView;

  private View foundNoView;

  private View recrecommendNoView;

  private View messageNoView;

  private View myNoView;

  private View myYesView;

  private View fangboshiView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binding against the window's decor view searches the whole activity layout, so it must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field when the id is missing or
    // the view has another type. A layout change therefore shows up at bind time, not later as a
    // null field.
    target.noscrollvp = Utils.findRequiredViewAsType(source, R.id.noscrollvp, "field 'noscrollvp'", NoScrollViewPager.class);
    target.showYes = Utils.findRequiredViewAsType(source, R.id.show_yes, "field 'showYes'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.show_no, "field 'showNo' and method 'onViewClicked'");
    target.showNo = Utils.castView(view, R.id.show_no, "field 'showNo'", LinearLayout.class);
    showNoView = view;
    // The debouncing wrapper collapses rapid repeated clicks into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.found_no, "field 'foundNo' and method 'onViewClicked'");
    target.foundNo = Utils.castView(view, R.id.found_no, "field 'foundNo'", LinearLayout.class);
    foundNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.foundYes = Utils.findRequiredViewAsType(source, R.id.found_yes, "field 'foundYes'", LinearLayout.class);
    target.found = Utils.findRequiredViewAsType(source, R.id.found, "field 'found'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.recrecommend_no, "field 'recrecommendNo' and method 'onViewClicked'");
    target.recrecommendNo = Utils.castView(view, R.id.recrecommend_no, "field 'recrecommendNo'", LinearLayout.class);
    recrecommendNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recrecommendYes = Utils.findRequiredViewAsType(source, R.id.recrecommend_yes, "field 'recrecommendYes'", LinearLayout.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", RelativeLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RelativeLayout.class);
    target.message_yes = Utils.findRequiredViewAsType(source, R.id.message_yes, "field 'message_yes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.message_no, "field 'message_no' and method 'onViewClicked'");
    target.message_no = Utils.castView(view, R.id.message_no, "field 'message_no'", LinearLayout.class);
    messageNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_no, "field 'myNo' and method 'onViewClicked'");
    target.myNo = Utils.castView(view, R.id.my_no, "field 'myNo'", LinearLayout.class);
    myNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_yes, "field 'myYes' and method 'onViewClicked'");
    target.myYes = Utils.castView(view, R.id.my_yes, "field 'myYes'", LinearLayout.class);
    myYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.my = Utils.findRequiredViewAsType(source, R.id.my, "field 'my'", RelativeLayout.class);
    // The field named msg_nummm is bound to the view with id msg_nu.
    target.msg_nummm = Utils.findRequiredViewAsType(source, R.id.msg_nu, "field 'msg_nummm'", TextView.class);
    // Only a listener is bound for fangboshi. The activity gets no field for it, and the
    // description string names the method alone.
    view = Utils.findRequiredView(source, R.id.fangboshi, "method 'onViewClicked'");
    fangboshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here instead of failing later on the already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views. The listener views below
    // are then detached, so the views no longer reference the anonymous listeners, which hold the
    // activity.
    target.noscrollvp = null;
    target.showYes = null;
    target.showNo = null;
    target.show = null;
    target.foundNo = null;
    target.foundYes = null;
    target.found = null;
    target.recrecommendNo = null;
    target.recrecommendYes = null;
    target.recommend = null;
    target.message = null;
    target.message_yes = null;
    target.message_no = null;
    target.myNo = null;
    target.myYes = null;
    target.my = null;
    target.msg_nummm = null;

    showNoView.setOnClickListener(null);
    showNoView = null;
    foundNoView.setOnClickListener(null);
    foundNoView = null;
    recrecommendNoView.setOnClickListener(null);
    recrecommendNoView = null;
    messageNoView.setOnClickListener(null);
    messageNoView = null;
    myNoView.setOnClickListener(null);
    myNoView = null;
    myYesView.setOnClickListener(null);
    myYesView = null;
    fangboshiView.setOnClickListener(null);
    fangboshiView = null;
  }
}
