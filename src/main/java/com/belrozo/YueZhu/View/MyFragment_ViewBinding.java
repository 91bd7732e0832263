/*
 * Connects a MyFragment to its inflated layout. The constructor looks up each required child of
 * the source view, stores it in the matching fragment field, and attaches a click listener to some
 * of those views that forwards clicks to the fragment's onViewClicked handler. Each clickable view
 * is also kept in a private field of this object so that unbind can later detach its listener.
 * Create the binding once with a live layout on the main thread, then call unbind once when the
 * fragment's views go away. After that call the fragment's view fields are null, and a second
 * unbind throws.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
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

import com.belrozo.YueZhu.R;

/**
 * Holds the fragment while it is bound. The target field also works as the "still bound" flag: it
 * is non-null from construction until the first unbind, and unbind checks it before doing anything
 * else.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each view7f… field keeps one clickable view, set just after that view's lookup in the
   * constructor. Only views that get a listener are kept, because only they need their listener
   * removed in unbind. Views bound without a listener have no field here.
   */
  private View view7f090485;

  private View view7f090486;

  private View view7f090260;

  private View view7f090261;

  private View view7f090264;

  private View view7f090263;

  private View view7f09026a;

  private View view7f09026f;

  private View view7f09026d;

  private View view7f090269;

  private View view7f090267;

  private View view7f09026c;

  private View view7f090262;

  private View view7f090268;

  private View view7f09026e;

  private View view7f090054;

  private View view7f090453;

  private View view7f0902e2;

  private View view7f0903ed;

  private View view7f0902c3;

  private View view7f090350;

  private View view7f0903b5;

  private View view7f090140;

  private View view7f090271;

  private View view7f090149;

  private View view7f09006b;

  private View view7f090107;

  private View view7f09001a;

  private View view7f09028b;

  /**
   * Must run on the main thread because it touches views. Each lookup throws on the first missing
   * id or wrong view type, with the description string in the message. A layout that lacks any one
   * of these ids therefore fails the whole binding instead of leaving a null field. When that
   * happens, fields assigned earlier stay set on the fragment, and no binding object is returned
   * to unbind them.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    // Stored before any lookup so that the listeners and unbind have the same fragment reference.
    this.target = target;

    // One scratch variable is reused for every clickable view. It holds the untyped lookup just
    // long enough to cast it for the fragment field, save it for unbind and attach the listener.
    View view;
    // A view that needs no listener takes a single typed lookup straight into the fragment field.
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    // A clickable view takes two steps. findRequiredView returns a plain View, and its description
    // names both the field and the handler. castView then checks the type against ImageView and
    // names only the field if that check fails.
    view = Utils.findRequiredView(source, R.id.user_header, "field 'userHeader' and method 'onViewClicked'");
    target.userHeader = Utils.castView(view, R.id.user_header, "field 'userHeader'", ImageView.class);
    view7f090485 = view;
    // DebouncingOnClickListener passes a click to doClick only when no earlier debounced click is
    // still pending on the main thread, so a fast double tap runs the handler once. The anonymous
    // class captures the final target parameter, so the view keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike every other listener here, the header calls the no-argument onViewClicked
        // overload, so the fragment's handler gets no clicked view for this one.
        target.onViewClicked();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_message, "field 'userMessage' and method 'onViewClicked'");
    target.userMessage = Utils.castView(view, R.id.user_message, "field 'userMessage'", TextView.class);
    view7f090486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // From here on each listener passes the clicked view p0. The single onViewClicked(View)
        // handler therefore receives the same object as the matching fragment field: a tap on
        // user_message passes the TextView that is also held in target.userMessage.
        target.onViewClicked(p0);
      }
    });
    // Views such as renzheng and te1 only take the typed lookup. They get no listener and are not
    // kept for unbind.
    target.renzheng = Utils.findRequiredViewAsType(source, R.id.renzheng, "field 'renzheng'", ImageView.class);
    target.te1 = Utils.findRequiredViewAsType(source, R.id.te1, "field 'te1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_collect, "field 'myCollect' and method 'onViewClicked'");
    // castView checks RelativeLayout here and for most rows below. If the layout changes one of
    // these ids to another container type, binding fails when the fragment's views are created.
    target.myCollect = Utils.castView(view, R.id.my_collect, "field 'myCollect'", RelativeLayout.class);
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.te2 = Utils.findRequiredViewAsType(source, R.id.te2, "field 'te2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_concern, "field 'myConcern' and method 'onViewClicked'");
    target.myConcern = Utils.castView(view, R.id.my_concern, "field 'myConcern'", RelativeLayout.class);
    view7f090261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.te3 = Utils.findRequiredViewAsType(source, R.id.te3, "field 'te3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_footmark, "field 'myFootmark' and method 'onViewClicked'");
    target.myFootmark = Utils.castView(view, R.id.my_footmark, "field 'myFootmark'", RelativeLayout.class);
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.te4 = Utils.findRequiredViewAsType(source, R.id.te4, "field 'te4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_fans, "field 'myFans' and method 'onViewClicked'");
    target.myFans = Utils.castView(view, R.id.my_fans, "field 'myFans'", RelativeLayout.class);
    view7f090263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    // This follows the same lookup, cast, store and listen sequence as the rows above. The stored
    // field name differs from the fragment field name, so unbind has to clear both separately.
    view = Utils.findRequiredView(source, R.id.my_money, "field 'myMoney' and method 'onViewClicked'");
    target.myMoney = Utils.castView(view, R.id.my_money, "field 'myMoney'", RelativeLayout.class);
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_redbag, "field 'myRedbag' and method 'onViewClicked'");
    target.myRedbag = Utils.castView(view, R.id.my_redbag, "field 'myRedbag'", RelativeLayout.class);
    view7f09026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_order, "field 'myOrder' and method 'onViewClicked'");
    target.myOrder = Utils.castView(view, R.id.my_order, "field 'myOrder'", RelativeLayout.class);
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_lease, "field 'myLease' and method 'onViewClicked'");
    target.myLease = Utils.castView(view, R.id.my_lease, "field 'myLease'", RelativeLayout.class);
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.i1 = Utils.findRequiredViewAsType(source, R.id.i1, "field 'i1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_issue, "field 'myIssue' and method 'onViewClicked'");
    target.myIssue = Utils.castView(view, R.id.my_issue, "field 'myIssue'", RelativeLayout.class);
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.i2 = Utils.findRequiredViewAsType(source, R.id.i2, "field 'i2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_notes, "field 'myNotes' and method 'onViewClicked'");
    target.myNotes = Utils.castView(view, R.id.my_notes, "field 'myNotes'", RelativeLayout.class);
    view7f09026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.i3 = Utils.findRequiredViewAsType(source, R.id.i3, "field 'i3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_daike, "field 'myDaike' and method 'onViewClicked'");
    target.myDaike = Utils.castView(view, R.id.my_daike, "field 'myDaike'", RelativeLayout.class);
    view7f090262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.i4 = Utils.findRequiredViewAsType(source, R.id.i4, "field 'i4'", ImageView.class);
    // The lookup description repeats the field name exactly as written, so an error message for
    // this row reads "field 'myIssusset'".
    view = Utils.findRequiredView(source, R.id.my_issusset, "field 'myIssusset' and method 'onViewClicked'");
    target.myIssusset = Utils.castView(view, R.id.my_issusset, "field 'myIssusset'", RelativeLayout.class);
    view7f090268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.i5 = Utils.findRequiredViewAsType(source, R.id.i5, "field 'i5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_plset, "field 'myPlset' and method 'onViewClicked'");
    target.myPlset = Utils.castView(view, R.id.my_plset, "field 'myPlset'", RelativeLayout.class);
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addhouse is bound and made clickable in one step, with no plain label or icon lookup just
    // before it as most earlier rows have.
    view = Utils.findRequiredView(source, R.id.addhouse, "field 'addhouse' and method 'onViewClicked'");
    target.addhouse = Utils.castView(view, R.id.addhouse, "field 'addhouse'", RelativeLayout.class);
    view7f090054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rela and recyMyhouse are bound for the fragment to use directly and get no listener.
    // recyMyhouse is cast to the androidx RecyclerView class, so the layout must declare that
    // class.
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.recyMyhouse = Utils.findRequiredViewAsType(source, R.id.recy_myhouse, "field 'recyMyhouse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.trust_my, "field 'trustMy' and method 'onViewClicked'");
    // trustMy and property are cast to ImageView, not to a container. Their clicks still go to the
    // same onViewClicked(View).
    target.trustMy = Utils.castView(view, R.id.trust_my, "field 'trustMy'", ImageView.class);
    view7f090453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.property, "field 'property' and method 'onViewClicked'");
    target.property = Utils.castView(view, R.id.property, "field 'property'", ImageView.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goIn = Utils.findRequiredViewAsType(source, R.id.go_in, "field 'goIn'", RelativeLayout.class);
    target.im1 = Utils.findRequiredViewAsType(source, R.id.im1, "field 'im1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.steward_my, "field 'stewardMy' and method 'onViewClicked'");
    target.stewardMy = Utils.castView(view, R.id.steward_my, "field 'stewardMy'", RelativeLayout.class);
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.im2 = Utils.findRequiredViewAsType(source, R.id.im2, "field 'im2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.payment_my, "field 'paymentMy' and method 'onViewClicked'");
    target.paymentMy = Utils.castView(view, R.id.payment_my, "field 'paymentMy'", RelativeLayout.class);
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.im3 = Utils.findRequiredViewAsType(source, R.id.im3, "field 'im3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.repair_my, "field 'repairMy' and method 'onViewClicked'");
    target.repairMy = Utils.castView(view, R.id.repair_my, "field 'repairMy'", RelativeLayout.class);
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.im4 = Utils.findRequiredViewAsType(source, R.id.im4, "field 'im4'", ImageView.class);
    // domensticMy is bound without a listener. So unlike its neighbours stewardMy, paymentMy and
    // repairMy, a click on it never reaches onViewClicked through this binding.
    target.domensticMy = Utils.findRequiredViewAsType(source, R.id.domenstic_my, "field 'domensticMy'", RelativeLayout.class);
    target.img11 = Utils.findRequiredViewAsType(source, R.id.img11, "field 'img11'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sheet_my, "field 'sheetMy' and method 'onViewClicked'");
    target.sheetMy = Utils.castView(view, R.id.sheet_my, "field 'sheetMy'", RelativeLayout.class);
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img12 = Utils.findRequiredViewAsType(source, R.id.img12, "field 'img12'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.eir_my, "field 'eirMy' and method 'onViewClicked'");
    target.eirMy = Utils.castView(view, R.id.eir_my, "field 'eirMy'", RelativeLayout.class);
    view7f090140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img13 = Utils.findRequiredViewAsType(source, R.id.img13, "field 'img13'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myorder_my, "field 'myorderMy' and method 'onViewClicked'");
    target.myorderMy = Utils.castView(view, R.id.myorder_my, "field 'myorderMy'", RelativeLayout.class);
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jjrModel is a container that is bound only as a field. The clickable entry, apply, customer
    // and about rows that follow each get their own listener and stored reference.
    target.jjrModel = Utils.findRequiredViewAsType(source, R.id.jjr_model, "field 'jjrModel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.entry, "field 'entry' and method 'onViewClicked'");
    target.entry = Utils.castView(view, R.id.entry, "field 'entry'", RelativeLayout.class);
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", RelativeLayout.class);
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer, "field 'customer' and method 'onViewClicked'");
    target.customer = Utils.castView(view, R.id.customer, "field 'customer'", RelativeLayout.class);
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", RelativeLayout.class);
    view7f09001a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.re_kjkl = Utils.findRequiredViewAsType(source, R.id.re_kjkl, "field 're_kjkl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.no_house_text, "field 'no_house_text' and method 'onViewClicked'");
    // no_house_text is the only clickable view here cast to LinearLayout, and its click still goes
    // to onViewClicked(View). Changing its tag in the layout breaks this cast.
    target.no_house_text = Utils.castView(view, R.id.no_house_text, "field 'no_house_text'", LinearLayout.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups bind display-only views, including a second RecyclerView, sr1. None of
    // them is kept, so giving one a listener later also needs a stored field here and a matching
    // clear in unbind.
    target.renzheng_ic = Utils.findRequiredViewAsType(source, R.id.renzheng_ic, "field 'renzheng_ic'", ImageView.class);
    target.renz_tex = Utils.findRequiredViewAsType(source, R.id.renz_tex, "field 'renz_tex'", TextView.class);
    target.tagiiiii_text = Utils.findRequiredViewAsType(source, R.id.tagiiiii_text, "field 'tagiiiii_text'", TextView.class);
    target.sr1 = Utils.findRequiredViewAsType(source, R.id.sr1, "field 'sr1'", RecyclerView.class);
    target.gvgv = Utils.findRequiredViewAsType(source, R.id.gvgv, "field 'gvgv'", TextView.class);
    target.tagiiiii = Utils.findRequiredViewAsType(source, R.id.tagiiiii, "field 'tagiiiii'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the binding counts as unbound at once, while the local copy
    // still reaches the fragment for the clearing below.
    this.target = null;

    // Each field the constructor set is nulled here in the same order: 64 fields, from setting to
    // tagiiiii. After this the fragment holds no views, and fragment code that reads these fields
    // afterwards sees null.
    target.setting = null;
    target.userHeader = null;
    target.userName = null;
    target.userMessage = null;
    target.renzheng = null;
    target.te1 = null;
    target.myCollect = null;
    target.te2 = null;
    target.myConcern = null;
    target.te3 = null;
    target.myFootmark = null;
    target.te4 = null;
    target.myFans = null;
    target.img1 = null;
    target.myMoney = null;
    target.img2 = null;
    target.myRedbag = null;
    target.img3 = null;
    target.myOrder = null;
    target.img4 = null;
    target.myLease = null;
    target.i1 = null;
    target.myIssue = null;
    target.i2 = null;
    target.myNotes = null;
    target.i3 = null;
    target.myDaike = null;
    target.i4 = null;
    target.myIssusset = null;
    target.i5 = null;
    target.myPlset = null;
    target.addhouse = null;
    target.rela = null;
    target.recyMyhouse = null;
    target.trustMy = null;
    target.property = null;
    target.goIn = null;
    target.im1 = null;
    target.stewardMy = null;
    target.im2 = null;
    target.paymentMy = null;
    target.im3 = null;
    target.repairMy = null;
    target.im4 = null;
    target.domensticMy = null;
    target.img11 = null;
    target.sheetMy = null;
    target.img12 = null;
    target.eirMy = null;
    target.img13 = null;
    target.myorderMy = null;
    target.jjrModel = null;
    target.entry = null;
    target.apply = null;
    target.customer = null;
    target.about = null;
    target.re_kjkl = null;
    target.no_house_text = null;
    target.renzheng_ic = null;
    target.renz_tex = null;
    target.tagiiiii_text = null;
    target.sr1 = null;
    target.gvgv = null;
    target.tagiiiii = null;

    // Removing the listener matters because each listener captures the fragment. Without this, a
    // view still referenced elsewhere would keep the fragment alive. The constructor attaches 29
    // listeners and 29 are cleared here, one pair each. None of these fields is null at this
    // point, because the constructor either set all of them or threw before returning.
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
    view7f090486.setOnClickListener(null);
    view7f090486 = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f09026f.setOnClickListener(null);
    view7f09026f = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
    view7f09026c.setOnClickListener(null);
    view7f09026c = null;
    view7f090262.setOnClickListener(null);
    view7f090262 = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f09001a.setOnClickListener(null);
    view7f09001a = null;
    // This last pair matches the last listener set in the constructor. A new clickable view needs
    // both a stored field and a pair like this one, or its listener keeps holding the fragment.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
