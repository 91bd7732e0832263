// Generated code from Butter Knife. Do not modify!
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrozo.YueZhu.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for tixianactivity: the constructor looks its views up by id and wires four
 * click targets to onViewClicked; unbind reverses all of it and may run only once.
 */
public class tixianactivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; null once unbind has run.
   */
  private tixianactivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; bt is also stored on the
   * target, the other three only here.
   */
  private View view7f080086;

  private View view7f080056;

  private View view7f0801ad;

  private View view7f08040b;

  @UiThread
  public tixianactivity_ViewBinding(tixianactivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public tixianactivity_ViewBinding(final tixianactivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view is of another type.
    target.akkk = Utils.findRequiredViewAsType(source, R.id.akkk, "field 'akkk'", ImageView.class);
    target.a1kkk = Utils.findRequiredViewAsType(source, R.id.a1kkk, "field 'a1kkk'", ImageView.class);
    target.mony_tx = Utils.findRequiredViewAsType(source, R.id.mony_tx, "field 'mony_tx'", EditText.class);
    target.hinit = Utils.findRequiredViewAsType(source, R.id.hinit, "field 'hinit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", TextView.class);
    view7f080086 = view;
    // DebouncingOnClickListener lets one click through at a time, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.psdd = Utils.findRequiredViewAsType(source, R.id.psdd, "field 'psdd'", EditText.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", EditText.class);
    // alibaba, juju and wxbaba have no field on the target; all four click sources share
    // onViewClicked, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.alibaba, "method 'onViewClicked'");
    view7f080056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.juju, "method 'onViewClicked'");
    view7f0801ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxbaba, "method 'onViewClicked'");
    view7f08040b = view;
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
    tixianactivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.akkk = null;
    target.a1kkk = null;
    target.mony_tx = null;
    target.hinit = null;
    target.bt = null;
    target.psdd = null;
    target.xingming = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which hold
    // target.
    view7f080086.setOnClickListener(null);
    view7f080086 = null;
    view7f080056.setOnClickListener(null);
    view7f080056 = null;
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f08040b.setOnClickListener(null);
    view7f08040b = null;
  }
}
