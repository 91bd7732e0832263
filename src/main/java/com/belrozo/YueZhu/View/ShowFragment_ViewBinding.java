/*
 * Binds the views of ShowFragment's inflated layout to that fragment's fields and routes their
 * clicks to it, then releases those references on teardown. The constructor looks up each resource
 * id under the given root view, checks or casts it to the declared widget type and assigns it to
 * the matching target field. Clickable views get a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Each clickable view is also kept in a private field so that unbind can
 * detach its listener. unbind nulls every target field and listener, and it may run only once per
 * binding instance.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.taoxu.library.StickyScrollView;
import com.belrozo.YueZhu.R;

public class ShowFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; it is set in the constructor and cleared by unbind,
   * and its null value is how a second unbind is detected.
   */
  private ShowFragment target;

  /**
   * Kept only so unbind can remove the click listener; the target field holds the same view under
   * its widget type.
   */
  private View areaShowView;

  private View foundHouseShowView;

  private View trustShowView;

  private View newHView;

  private View newHTextView;

  private View erHView;

  private View erHTextView;

  private View openView;

  private View talkView;

  private View onetimeView;

  private View moreNowingView;

  private View mkImgView;

  /**
   * This view and the six kept below it are bound for clicks only, so the fragment gets no field
   * for them and this reference is the only handle to them.
   */
  private View tagFindView;

  private View relView;

  private View locationLayoutView;

  private View recommendShowView;

  private View recommendShow1View;

  private View zichangujiaView;

  private View reccView;

  /**
   * Must run on the UI thread after the layout containing every id below has been inflated into
   * source; any missing id or wrong widget type throws, so the binding is all-or-nothing.
   */
  @UiThread
  public ShowFragment_ViewBinding(final ShowFragment target, View source) {
    this.target = target;

    // Scratch reference reused by every click binding: it is looked up once, cast into the target
    // field where there is one, and then given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, and the quoted description
    // is the text used in the exception if the id is absent.
    target.searchShow = Utils.findRequiredViewAsType(source, R.id.search_show, "field 'searchShow'", ImageView.class);
    // Looked up as a plain View first, because the same object is needed untyped for the listener
    // and typed for the field.
    view = Utils.findRequiredView(source, R.id.area_show, "field 'areaShow' and method 'onViewClicked'");
    target.areaShow = Utils.castView(view, R.id.area_show, "field 'areaShow'", TextView.class);
    areaShowView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not call the
    // handler twice for what the user meant as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, so the one shared handler receives the view that was tapped;
        // the captured final target parameter is used, not this.target, which is why unbind must
        // also remove the listeners.
        target.onViewClicked(clicked);
      }
    });
    // Stored as an untyped View, with no cast, under the id liii1; a missing view reports the
    // field as 'liii1' in its message.
    target.indicatorSlider = Utils.findRequiredView(source, R.id.liii1, "field 'liii1'");
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", ImageView.class);
    target.left_head = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'left_head'", ImageView.class);
    target.nearShow = Utils.findRequiredViewAsType(source, R.id.near_show, "field 'nearShow'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_show, "field 'banner'", XBanner.class);
    target.vf = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'vf'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.found_house_show, "field 'foundHouseShow' and method 'onViewClicked'");
    target.foundHouseShow = Utils.castView(view, R.id.found_house_show, "field 'foundHouseShow'", RelativeLayout.class);
    foundHouseShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound for reading only; unlike its neighbours it gets no click listener, so taps on it are
    // not handled here.
    target.foundServiceShow = Utils.findRequiredViewAsType(source, R.id.found_service_show, "field 'foundServiceShow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.trust_show, "field 'trustShow' and method 'onViewClicked'");
    target.trustShow = Utils.castView(view, R.id.trust_show, "field 'trustShow'", RelativeLayout.class);
    trustShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Also bound without a listener.
    target.AIfind = Utils.findRequiredViewAsType(source, R.id.AIfind, "field 'AIfind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.new_h, "field 'newH' and method 'onViewClicked'");
    target.newH = Utils.castView(view, R.id.new_h, "field 'newH'", ImageView.class);
    newHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_h_text, "field 'newHText' and method 'onViewClicked'");
    target.newHText = Utils.castView(view, R.id.new_h_text, "field 'newHText'", TextView.class);
    newHTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.er_h, "field 'erH' and method 'onViewClicked'");
    target.erH = Utils.castView(view, R.id.er_h, "field 'erH'", ImageView.class);
    erHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.er_h_text, "field 'erHText' and method 'onViewClicked'");
    target.erHText = Utils.castView(view, R.id.er_h_text, "field 'erHText'", TextView.class);
    erHTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four views are bound without listeners, while the new_h and er_h views above are
    // clickable.
    target.trimH = Utils.findRequiredViewAsType(source, R.id.trim_h, "field 'trimH'", ImageView.class);
    target.trimHText = Utils.findRequiredViewAsType(source, R.id.trim_h_text, "field 'trimHText'", TextView.class);
    target.sofaH = Utils.findRequiredViewAsType(source, R.id.sofa_h, "field 'sofaH'", ImageView.class);
    target.sofaHText = Utils.findRequiredViewAsType(source, R.id.sofa_h_text, "field 'sofaHText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", RelativeLayout.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.talk, "field 'talk' and method 'onViewClicked'");
    target.talk = Utils.castView(view, R.id.talk, "field 'talk'", RelativeLayout.class);
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.onetime, "field 'onetime' and method 'onViewClicked'");
    target.onetime = Utils.castView(view, R.id.onetime, "field 'onetime'", RelativeLayout.class);
    onetimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_nowing, "field 'moreNowing' and method 'onViewClicked'");
    target.moreNowing = Utils.castView(view, R.id.more_nowing, "field 'moreNowing'", ImageView.class);
    moreNowingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyLoving = Utils.findRequiredViewAsType(source, R.id.recy_loving, "field 'recyLoving'", RecyclerView.class);
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", ImageView.class);
    // The fragment field AHouse is bound as a RecyclerView; castView fails if the layout declares
    // another type under A_house.
    target.AHouse = Utils.findRequiredViewAsType(source, R.id.A_house, "field 'AHouse'", RecyclerView.class);
    target.tabShow = Utils.findRequiredViewAsType(source, R.id.tab_show, "field 'tabShow'", TabLayout.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'houseName'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.moneyHouse = Utils.findRequiredViewAsType(source, R.id.money_house, "field 'moneyHouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mk_img, "field 'mkImg' and method 'onViewClicked'");
    target.mkImg = Utils.castView(view, R.id.mk_img, "field 'mkImg'", RelativeLayout.class);
    mkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.excellent_text = Utils.findRequiredViewAsType(source, R.id.excellent_text, "field 'excellent_text'", TextView.class);
    // Both view pagers must be the custom AutoHeightViewPager class in the layout, not a plain
    // ViewPager, or the type check throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", AutoHeightViewPager.class);
    target.mViewPager1 = Utils.findRequiredViewAsType(source, R.id.mViewPager1, "field 'mViewPager1'", AutoHeightViewPager.class);
    // The field name and the resource id differ here, so a lookup failure message names
    // radarHouseImg, not the id.
    target.radarHouseImg = Utils.findRequiredViewAsType(source, R.id.uiuiui, "field 'radarHouseImg'", ImageView.class);
    target.rtrt = Utils.findRequiredViewAsType(source, R.id.rtrt, "field 'rtrt'", RelativeLayout.class);
    target.sticky_scroll = Utils.findRequiredViewAsType(source, R.id.sticky_scroll, "field 'sticky_scroll'", StickyScrollView.class);
    target.recy_meny22 = Utils.findRequiredViewAsType(source, R.id.recy_meny22, "field 'recy_meny22'", RecyclerView.class);
    // The Baidu MapView is only bound here; it keeps its own lifecycle, which unbind does not
    // touch and only drops the reference to.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.sticj = Utils.findRequiredViewAsType(source, R.id.sticj, "field 'sticj'", RelativeLayout.class);
    target.yujisss = Utils.findRequiredViewAsType(source, R.id.yujisss, "field 'yujisss'", TextView.class);
    target.yujisss111 = Utils.findRequiredViewAsType(source, R.id.yujisss111, "field 'yujisss111'", TextView.class);
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.mIndicatorLayout, "field 'mIndicatorLayout'", LinearLayout.class);
    // The description lists only the method because no field is bound, so a missing tag_find view
    // fails with a message about onViewClicked.
    view = Utils.findRequiredView(source, R.id.tag_find, "method 'onViewClicked'");
    tagFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel, "method 'onViewClicked'");
    relView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_layout, "method 'onViewClicked'");
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_show, "method 'onViewClicked'");
    recommendShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_show1, "method 'onViewClicked'");
    recommendShow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zichangujia, "method 'onViewClicked'");
    zichangujiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last click-only binding; every view held in a private field has been given its listener by
    // this point, which is what unbind relies on when it dereferences them without null checks.
    view = Utils.findRequiredView(source, R.id.recc, "method 'onViewClicked'");
    reccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the field clearing below still has the
    // fragment to work on.
    ShowFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the same references
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that if a later line throws, a retry still fails fast instead of running
    // the release half-done a second time.
    this.target = null;

    // Every field assigned in the constructor is reset here, so the fragment must null-check these
    // views if it uses them after unbind.
    target.searchShow = null;
    target.areaShow = null;
    target.indicatorSlider = null;
    target.pull = null;
    target.left_head = null;
    target.nearShow = null;
    target.banner = null;
    target.vf = null;
    target.foundHouseShow = null;
    target.foundServiceShow = null;
    target.trustShow = null;
    target.AIfind = null;
    target.newH = null;
    target.newHText = null;
    target.erH = null;
    target.erHText = null;
    target.trimH = null;
    target.trimHText = null;
    target.sofaH = null;
    target.sofaHText = null;
    target.open = null;
    target.talk = null;
    target.onetime = null;
    target.moreNowing = null;
    target.recyLoving = null;
    target.imgTag = null;
    target.AHouse = null;
    target.tabShow = null;
    target.houseName = null;
    target.detail = null;
    target.moneyHouse = null;
    target.mkImg = null;
    target.area = null;
    target.rela = null;
    target.smartlayout = null;
    target.excellent_text = null;
    target.mViewPager = null;
    target.mViewPager1 = null;
    target.radarHouseImg = null;
    target.rtrt = null;
    target.sticky_scroll = null;
    target.recy_meny22 = null;
    target.bmapView = null;
    target.sticj = null;
    target.yujisss = null;
    target.yujisss111 = null;
    target.mIndicatorLayout = null;

    // Each listener is removed before the reference is dropped, because the listener holds the
    // fragment and would otherwise keep it reachable from the view for as long as the view lives.
    areaShowView.setOnClickListener(null);
    areaShowView = null;
    foundHouseShowView.setOnClickListener(null);
    foundHouseShowView = null;
    trustShowView.setOnClickListener(null);
    trustShowView = null;
    newHView.setOnClickListener(null);
    newHView = null;
    newHTextView.setOnClickListener(null);
    newHTextView = null;
    erHView.setOnClickListener(null);
    erHView = null;
    erHTextView.setOnClickListener(null);
    erHTextView = null;
    openView.setOnClickListener(null);
    openView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    onetimeView.setOnClickListener(null);
    onetimeView = null;
    moreNowingView.setOnClickListener(null);
    moreNowingView = null;
    mkImgView.setOnClickListener(null);
    mkImgView = null;
    tagFindView.setOnClickListener(null);
    tagFindView = null;
    relView.setOnClickListener(null);
    relView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    recommendShowView.setOnClickListener(null);
    recommendShowView = null;
    recommendShow1View.setOnClickListener(null);
    recommendShow1View = null;
    zichangujiaView.setOnClickListener(null);
    zichangujiaView = null;
    // Last of the click views; clearing it finishes the release, and the only thing left in this
    // binding object is its null target.
    reccView.setOnClickListener(null);
    reccView = null;
  }
}
