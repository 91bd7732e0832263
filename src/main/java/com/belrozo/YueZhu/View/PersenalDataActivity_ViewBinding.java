/*
 * Binds the personal-data activity's views to its fields and wires their clicks, in the pattern
 * ButterKnife generates. The constructor looks up each required view under source, casts it to the
 * declared type and stores it in target. For ten clickable rows it also keeps the view in a
 * ListenerView field and attaches a debounced listener that forwards to target.onViewClicked.
 * unbind reverses this: it clears every target field and detaches every listener, and it may run
 * only once. Both constructors and unbind are annotated for the UI thread.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class PersenalDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PersenalDataActivity target;

  /**
   * Each ListenerView field holds a view that was given a click listener, so unbind can remove
   * that listener later; ercode and the display fields have none.
   */
  private View backListenerView;

  private View userheadListenerView;

  private View usernickListenerView;

  private View yuezhuidListenerView;

  private View sexListenerView;

  private View birthdayListenerView;

  private View araeListenerView;

  private View signatureListenerView;

  private View realnameListenerView;

  private View realbrokerListenerView;

  @UiThread
  public PersenalDataActivity_ViewBinding(PersenalDataActivity target) {
    // Searches from the window's decor view, so every id below must already be present in the
    // activity's content before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersenalDataActivity_ViewBinding(final PersenalDataActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required: a missing id throws, and the description string only fills that
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and throws with the field name if
    // it is not.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backListenerView = view;
    // The debouncing listener drops a click that arrives before it has been reset after an earlier
    // one, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only back calls the parameterless overload; every other row goes through
        // onViewClicked(View).
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.userhead, "field 'userhead' and method 'onViewClicked'");
    target.userhead = Utils.castView(view, R.id.userhead, "field 'userhead'", RelativeLayout.class);
    userheadListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared onViewClicked(View) handler can branch on which
        // row was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usernick, "field 'usernick' and method 'onViewClicked'");
    target.usernick = Utils.castView(view, R.id.usernick, "field 'usernick'", RelativeLayout.class);
    usernickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuezhuid, "field 'yuezhuid' and method 'onViewClicked'");
    target.yuezhuid = Utils.castView(view, R.id.yuezhuid, "field 'yuezhuid'", RelativeLayout.class);
    yuezhuidListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex, "field 'sex' and method 'onViewClicked'");
    target.sex = Utils.castView(view, R.id.sex, "field 'sex'", RelativeLayout.class);
    sexListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ercode is bound but gets no listener, so it needs no ListenerView field and unbind only
    // nulls it.
    target.ercode = Utils.findRequiredViewAsType(source, R.id.ercode, "field 'ercode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onViewClicked'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", RelativeLayout.class);
    birthdayListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arae, "field 'arae' and method 'onViewClicked'");
    target.arae = Utils.castView(view, R.id.arae, "field 'arae'", RelativeLayout.class);
    araeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature, "field 'signature' and method 'onViewClicked'");
    target.signature = Utils.castView(view, R.id.signature, "field 'signature'", RelativeLayout.class);
    signatureListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realname, "field 'realname' and method 'onViewClicked'");
    target.realname = Utils.castView(view, R.id.realname, "field 'realname'", RelativeLayout.class);
    realnameListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realbroker, "field 'realbroker' and method 'onViewClicked'");
    target.realbroker = Utils.castView(view, R.id.realbroker, "field 'realbroker'", RelativeLayout.class);
    realbrokerListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only, are bound by type without listeners and are released
    // in unbind just by nulling them.
    target.headPer = Utils.findRequiredViewAsType(source, R.id.head_per, "field 'headPer'", ImageView.class);
    target.nickPer = Utils.findRequiredViewAsType(source, R.id.nick_per, "field 'nickPer'", TextView.class);
    target.yznumPer = Utils.findRequiredViewAsType(source, R.id.yznum_per, "field 'yznumPer'", TextView.class);
    target.sexPer = Utils.findRequiredViewAsType(source, R.id.sex_per, "field 'sexPer'", TextView.class);
    target.birthPer = Utils.findRequiredViewAsType(source, R.id.birth_per, "field 'birthPer'", TextView.class);
    target.areaPer = Utils.findRequiredViewAsType(source, R.id.area_per, "field 'areaPer'", TextView.class);
    target.signaturePer = Utils.findRequiredViewAsType(source, R.id.signature_per, "field 'signaturePer'", TextView.class);
    target.realnamePer = Utils.findRequiredViewAsType(source, R.id.realname_per, "field 'realnamePer'", TextView.class);
    target.realbrokerPer = Utils.findRequiredViewAsType(source, R.id.realbroker_per, "field 'realbrokerPer'", TextView.class);
    target.detail_arae = Utils.findRequiredViewAsType(source, R.id.detail_arae, "field 'detail_arae'", RelativeLayout.class);
    target.detail_area_per = Utils.findRequiredViewAsType(source, R.id.detail_area_per, "field 'detail_area_per'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersenalDataActivity target = this.target;
    // A second unbind throws rather than failing quietly, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means that even if a later step throws, the binding already counts
    // as cleared.
    this.target = null;

    target.back = null;
    target.userhead = null;
    target.usernick = null;
    target.yuezhuid = null;
    target.sex = null;
    target.ercode = null;
    target.birthday = null;
    target.arae = null;
    target.signature = null;
    target.realname = null;
    target.realbroker = null;
    target.headPer = null;
    target.nickPer = null;
    target.yznumPer = null;
    target.sexPer = null;
    target.birthPer = null;
    target.areaPer = null;
    target.signaturePer = null;
    target.realnamePer = null;
    target.realbrokerPer = null;
    target.detail_arae = null;
    target.detail_area_per = null;

    // Removing each listener drops the anonymous class's captured reference to target, so the
    // views no longer hold the activity.
    backListenerView.setOnClickListener(null);
    backListenerView = null;
    userheadListenerView.setOnClickListener(null);
    userheadListenerView = null;
    usernickListenerView.setOnClickListener(null);
    usernickListenerView = null;
    yuezhuidListenerView.setOnClickListener(null);
    yuezhuidListenerView = null;
    sexListenerView.setOnClickListener(null);
    sexListenerView = null;
    birthdayListenerView.setOnClickListener(null);
    birthdayListenerView = null;
    araeListenerView.setOnClickListener(null);
    araeListenerView = null;
    signatureListenerView.setOnClickListener(null);
    signatureListenerView = null;
    realnameListenerView.setOnClickListener(null);
    realnameListenerView = null;
    realbrokerListenerView.setOnClickListener(null);
    realbrokerListenerView = null;
  }
}
