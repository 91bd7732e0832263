/*
 * Binds RegisterActivity's views by id and routes clicks on five views to its onViewClicked
 * through DebouncingOnClickListener, which ignores clicks that arrive in quick succession. The
 * clicked views are also kept in this class's fields so unbind can detach their listeners.
 * detelesss gets only a listener and has no field on the activity. The one-argument constructor
 * binds against the window's decor view.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View getcodeView;

  private View eyeView;

  private View registerView;

  private View backLoginView;

  private View detelesssView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // A single lookup serves both the typed field and the click listener; castView throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.random = Utils.findRequiredViewAsType(source, R.id.random, "field 'random'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'onViewClicked'");
    target.eye = Utils.castView(view, R.id.eye, "field 'eye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_login, "field 'backLogin' and method 'onViewClicked'");
    target.backLogin = Utils.castView(view, R.id.back_login, "field 'backLogin'", TextView.class);
    backLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Only a listener is attached here, but the lookup is still required, so the layout must
    // contain detelesss or binding throws.
    view = Utils.findRequiredView(source, R.id.detelesss, "method 'onViewClicked'");
    detelesssView = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.getcode = null;
    target.random = null;
    target.pwd = null;
    target.eye = null;
    target.register = null;
    target.backLogin = null;
    target.time = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // references the activity.
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    backLoginView.setOnClickListener(null);
    backLoginView = null;
    detelesssView.setOnClickListener(null);
    detelesssView = null;
  }
}
