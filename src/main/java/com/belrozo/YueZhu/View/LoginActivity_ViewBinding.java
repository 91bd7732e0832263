/*
 * Connects LoginActivity's layout to its fields and its click handler. The constructor finds the
 * phone and password inputs and the forget, login, register and detelesss views. It routes all
 * four clickable views to onViewClicked, which tells them apart by id. The four private view
 * fields keep those clickable views so unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0800d7;

  private View view7f0801b4;

  private View view7f080125;

  private View view7f0802db;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // layout and field types must agree.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget, "field 'forget' and method 'onViewClicked'");
    target.forget = Utils.castView(view, R.id.forget, "field 'forget'", TextView.class);
    view7f0800d7 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    view7f0801b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_register, "field 'goRegister' and method 'onViewClicked'");
    target.goRegister = Utils.castView(view, R.id.go_register, "field 'goRegister'", TextView.class);
    view7f0802db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // detelesss gets only a listener and no activity field; the private field below keeps it for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.detelesss, "method 'onViewClicked'");
    view7f080125 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.pwd = null;
    target.forget = null;
    target.login = null;
    target.goRegister = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0801b4.setOnClickListener(null);
    view7f0801b4 = null;
    view7f0802db.setOnClickListener(null);
    view7f0802db = null;
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
  }
}
