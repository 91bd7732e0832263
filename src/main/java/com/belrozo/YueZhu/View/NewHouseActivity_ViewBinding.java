/*
 * Looks up NewHouseActivity's views by id under a root view, writes them into the activity's
 * fields, and hooks seven of them to the activity's onViewClicked handler; unbind later undoes
 * both steps. The constructor must run after the activity's layout is in place. Every lookup is
 * required, and a missing id or a view of the wrong class throws at once, with the quoted field
 * name in the message. The seven clickable views are also kept in this object's own fields,
 * because unbind clears the activity's fields first and still needs those views to detach their
 * listeners. The target reference works as a one-shot flag: unbind clears it, so a second call
 * throws.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.belrozo.YueZhu.R;

public class NewHouseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is what marks the bindings as
   * cleared.
   */
  private NewHouseActivity target;

  /**
   * This clickable view is kept here as well as on the target, so unbind can still remove its
   * listener after the target's field is nulled; the six view fields below follow the same rule.
   */
  private View backView;

  private View nearShowView;

  private View daikeNView;

  private View transportationView;

  private View hotAreaView;

  private View lowPaymentView;

  private View lowAgeView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found; the content view must already be set, or the required lookups fail.
   */
  @UiThread
  public NewHouseActivity_ViewBinding(NewHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup stands alone, but every one is required, so the first missing or mistyped view
   * aborts the whole constructor with an exception.
   */
  @UiThread
  public NewHouseActivity_ViewBinding(final NewHouseActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its cast and its listener registration.
    View view;
    // findRequiredViewAsType does the lookup and the class check in one call; the quoted text only
    // feeds the error message.
    target.searchShow = Utils.findRequiredViewAsType(source, R.id.search_show, "field 'searchShow'", EditText.class);
    // Clickable views take two steps: the raw view is found first, so the same instance can be
    // cast into the target field and also receive a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid taps reach onViewClicked once; the clicked view is passed on so one handler serves
    // all seven views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.near_show, "field 'nearShow' and method 'onViewClicked'");
    target.nearShow = Utils.castView(view, R.id.near_show, "field 'nearShow'", TextView.class);
    nearShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", ImageView.class);
    target.recyNewhouse = Utils.findRequiredViewAsType(source, R.id.recy_newhouse, "field 'recyNewhouse'", RecyclerView.class);
    target.improving = Utils.findRequiredViewAsType(source, R.id.improving, "field 'improving'", ImageView.class);
    target.schoolroom = Utils.findRequiredViewAsType(source, R.id.schoolroom, "field 'schoolroom'", ImageView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", ImageView.class);
    target.preferred = Utils.findRequiredViewAsType(source, R.id.preferred, "field 'preferred'", ImageView.class);
    target.i1 = Utils.findRequiredViewAsType(source, R.id.i1, "field 'i1'", TextView.class);
    target.qvFound = Utils.findRequiredViewAsType(source, R.id.qv_found, "field 'qvFound'", RelativeLayout.class);
    target.i2 = Utils.findRequiredViewAsType(source, R.id.i2, "field 'i2'", TextView.class);
    target.priceFound = Utils.findRequiredViewAsType(source, R.id.price_found, "field 'priceFound'", RelativeLayout.class);
    target.i3 = Utils.findRequiredViewAsType(source, R.id.i3, "field 'i3'", TextView.class);
    target.xingFound = Utils.findRequiredViewAsType(source, R.id.xing_found, "field 'xingFound'", RelativeLayout.class);
    target.i4 = Utils.findRequiredViewAsType(source, R.id.i4, "field 'i4'", TextView.class);
    target.moreFound = Utils.findRequiredViewAsType(source, R.id.more_found, "field 'moreFound'", RelativeLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.daike = Utils.findRequiredViewAsType(source, R.id.daike, "field 'daike'", RelativeLayout.class);
    // daikeN gets a listener, while daike just above is only bound, so only daikeN reacts to taps.
    view = Utils.findRequiredView(source, R.id.daike_n, "field 'daikeN' and method 'onViewClicked'");
    target.daikeN = Utils.castView(view, R.id.daike_n, "field 'daikeN'", RelativeLayout.class);
    daikeNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transportation, "field 'transportation' and method 'onViewClicked'");
    target.transportation = Utils.castView(view, R.id.transportation, "field 'transportation'", RelativeLayout.class);
    transportationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each layout ending in Y is bound without a listener; only its partner without the suffix is
    // clickable.
    target.transportationY = Utils.findRequiredViewAsType(source, R.id.transportation_y, "field 'transportationY'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.hot_area, "field 'hotArea' and method 'onViewClicked'");
    target.hotArea = Utils.castView(view, R.id.hot_area, "field 'hotArea'", RelativeLayout.class);
    hotAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotAreaY = Utils.findRequiredViewAsType(source, R.id.hot_area_y, "field 'hotAreaY'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.low_payment, "field 'lowPayment' and method 'onViewClicked'");
    target.lowPayment = Utils.castView(view, R.id.low_payment, "field 'lowPayment'", RelativeLayout.class);
    lowPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lowPaymentY = Utils.findRequiredViewAsType(source, R.id.low_payment_y, "field 'lowPaymentY'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.low_age, "field 'lowAge' and method 'onViewClicked'");
    target.lowAge = Utils.castView(view, R.id.low_age, "field 'lowAge'", RelativeLayout.class);
    lowAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lowAgeY = Utils.findRequiredViewAsType(source, R.id.low_age_y, "field 'lowAgeY'", RelativeLayout.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    // refresh is typed as ClassicsHeader and smartlayout as SmartRefreshLayout; a layout that uses
    // other classes for these ids throws at this cast.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ClassicsHeader.class);
    target.recyTagnew = Utils.findRequiredViewAsType(source, R.id.recy_tagnew, "field 'recyTagnew'", RecyclerView.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call, because the first call set the target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound even if a later step throws.
    this.target = null;

    // Nulling the activity's 32 view fields lets the view tree be released even while the activity
    // object is still referenced.
    target.searchShow = null;
    target.back = null;
    target.nearShow = null;
    target.position = null;
    target.recyNewhouse = null;
    target.improving = null;
    target.schoolroom = null;
    target.brand = null;
    target.preferred = null;
    target.i1 = null;
    target.qvFound = null;
    target.i2 = null;
    target.priceFound = null;
    target.i3 = null;
    target.xingFound = null;
    target.i4 = null;
    target.moreFound = null;
    target.line1 = null;
    target.daike = null;
    target.daikeN = null;
    target.transportation = null;
    target.transportationY = null;
    target.hotArea = null;
    target.hotAreaY = null;
    target.lowPayment = null;
    target.lowPaymentY = null;
    target.lowAge = null;
    target.lowAgeY = null;
    target.re = null;
    target.refresh = null;
    target.recyTagnew = null;
    target.smartlayout = null;

    // Each anonymous listener captures the activity, so removing it breaks the view-to-activity
    // reference; the view field is then dropped too.
    backView.setOnClickListener(null);
    backView = null;
    nearShowView.setOnClickListener(null);
    nearShowView = null;
    daikeNView.setOnClickListener(null);
    daikeNView = null;
    transportationView.setOnClickListener(null);
    transportationView = null;
    hotAreaView.setOnClickListener(null);
    hotAreaView = null;
    lowPaymentView.setOnClickListener(null);
    lowPaymentView = null;
    lowAgeView.setOnClickListener(null);
    lowAgeView = null;
  }
}
