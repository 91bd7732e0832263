/*
 * Binds the views of a WalletActivity layout into the activity's fields and sends clicks on five
 * of them to its one onViewClicked method. unbind later undoes both steps. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches the given source
 * view. Each lookup throws if a required id is missing or has the wrong type. The five clickable
 * views are kept in private fields so that unbind can remove their listeners. unbind works only
 * once per instance.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. unbind uses null here to detect a second call.
   */
  private WalletActivity target;

  /**
   * Kept only so unbind can remove the listener. The other four click fields exist for the same
   * reason.
   */
  private View backClick;

  private View moreClick;

  private View re01Click;

  private View re02Click;

  private View tixianClick;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the exception message if the id is missing under
    // source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one. The clicked view is
    // passed on so the activity can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.bankcard = Utils.findRequiredViewAsType(source, R.id.bankcard, "field 'bankcard'", ImageView.class);
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", RelativeLayout.class);
    moreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rela2 = Utils.findRequiredViewAsType(source, R.id.rela2, "field 'rela2'", RelativeLayout.class);
    target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.re01, "field 're01' and method 'onViewClicked'");
    target.re01 = Utils.castView(view, R.id.re01, "field 're01'", RelativeLayout.class);
    re01Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re02, "field 're02' and method 'onViewClicked'");
    target.re02 = Utils.castView(view, R.id.re02, "field 're02'", RelativeLayout.class);
    re02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baozhengjin = Utils.findRequiredViewAsType(source, R.id.baozhengjin, "field 'baozhengjin'", TextView.class);
    // tixian has no field on the activity. It is looked up only so the click handler can be
    // attached.
    view = Utils.findRequiredView(source, R.id.tixian, "method 'onViewClicked'");
    tixianClick = view;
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
    WalletActivity target = this.target;
    // A second unbind throws here, before any of the nulled click fields below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the layout being torn down.
    target.back = null;
    target.re = null;
    target.balance = null;
    target.rela = null;
    target.bankcard = null;
    target.cash = null;
    target.more = null;
    target.rela2 = null;
    target.recyHistory = null;
    target.re01 = null;
    target.re02 = null;
    target.baozhengjin = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the target.
    backClick.setOnClickListener(null);
    backClick = null;
    moreClick.setOnClickListener(null);
    moreClick = null;
    re01Click.setOnClickListener(null);
    re01Click = null;
    re02Click.setOnClickListener(null);
    re02Click = null;
    tixianClick.setOnClickListener(null);
    tixianClick = null;
  }
}
