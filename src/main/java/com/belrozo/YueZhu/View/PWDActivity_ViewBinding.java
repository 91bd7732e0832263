/*
 * Binds the password-reset screen's eight views to the activity's fields and sends taps on four of
 * them to onViewClicked. A view that is also clickable is looked up once, cast for its field, and
 * kept here so its listener can be removed later. unbind clears the fields and listeners, and it
 * works only once.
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

public class PWDActivity_ViewBinding implements Unbinder {
  private PWDActivity target;

  private View getcodeFClick;

  private View eyeClick;

  private View okClick;

  private View backLoginClick;

  @UiThread
  public PWDActivity_ViewBinding(PWDActivity target) {
    // Uses the decor view as the root, so it must be called after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PWDActivity_ViewBinding(final PWDActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // getcode_f, eye, ok and back_login match the ids in the activity's @OnClick. Each gets one
    // debouncing listener that forwards the tapped view, so the activity's switch on its id picks
    // the branch.
    view = Utils.findRequiredView(source, R.id.getcode_f, "field 'getcode_f' and method 'onViewClicked'");
    target.getcode_f = Utils.castView(view, R.id.getcode_f, "field 'getcode_f'", TextView.class);
    getcodeFClick = view;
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
    eyeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
    okClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id back_login fills the field named backLogin.
    view = Utils.findRequiredView(source, R.id.back_login, "field 'backLogin' and method 'onViewClicked'");
    target.backLogin = Utils.castView(view, R.id.back_login, "field 'backLogin'", TextView.class);
    backLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // time is bound last; if its id is missing, the constructor still throws even though earlier
    // listeners are already set.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PWDActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.getcode_f = null;
    target.random = null;
    target.pwd = null;
    target.eye = null;
    target.ok = null;
    target.backLogin = null;
    target.time = null;

    // Detaching each listener releases the anonymous classes that capture the activity.
    getcodeFClick.setOnClickListener(null);
    getcodeFClick = null;
    eyeClick.setOnClickListener(null);
    eyeClick = null;
    okClick.setOnClickListener(null);
    okClick = null;
    backLoginClick.setOnClickListener(null);
    backLoginClick = null;
  }
}
