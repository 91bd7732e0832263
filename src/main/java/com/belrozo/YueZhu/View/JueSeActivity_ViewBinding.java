/*
 * Connects the six role buttons of JueSeActivity to its onViewClicked handler, and later
 * disconnects them. The constructor finds each view under a root view, keeps it in a field of its
 * own and gives it a debouncing listener that forwards the tapped view. unbind() clears those same
 * six listeners and references, and it may run only once per instance.
 */
package com.belrozo.YueZhu.View;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class JueSeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); while it is non-null, the bindings count as
   * live.
   */
  private JueSeActivity target;

  private View view7f0901fd;

  private View view7f0903b6;

  private View view7f0901fb;

  private View view7f0904b5;

  private View view7f090180;

  private View view7f090181;

  @UiThread
  public JueSeActivity_ViewBinding(JueSeActivity target) {
    // Uses the activity's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JueSeActivity_ViewBinding(final JueSeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under the root; the text names the bound method,
    // for that error message.
    view = Utils.findRequiredView(source, R.id.jingjiren, "method 'onViewClicked'");
    view7f0901fd = view;
    // The debouncing listener ignores further clicks until it re-enables on the next main-thread
    // pass, so one quick double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shejishi, "method 'onViewClicked'");
    view7f0903b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianli, "method 'onViewClicked'");
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yanfangshi, "method 'onViewClicked'");
    view7f0904b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gongchang, "method 'onViewClicked'");
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gongren, "method 'onViewClicked'");
    view7f090181 = view;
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
    // target doubles as the bound flag, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the view from holding the anonymous class, which refers to the
    // activity.
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
  }
}
