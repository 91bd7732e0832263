/*
 * Connects MyHouseXActivity to its layout. The constructor finds each view by id under the source
 * view, casts it into the matching target field, and gives each of the ten clickable rows and
 * buttons a debounced listener that calls target.onViewClicked. Views that only display or take
 * input are bound without a listener. unbind undoes this by clearing every target field, removing
 * each stored listener and dropping the target, so it may be called once per binding.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrozo.YueZhu.R;

public class MyHouseXActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MyHouseXActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener after the target's fields are
   * nulled.
   */
  private View backClickView;

  private View delMyhouseClickView;

  private View cityareaClickView;

  private View residentialClickView;

  private View apartmentClickView;

  private View decorationClickView;

  private View housingAreaClickView;

  private View purposeClickView;

  private View addressClickView;

  private View saveUpdClickView;

  @UiThread
  public MyHouseXActivity_ViewBinding(MyHouseXActivity target) {
    // The activity's decor view is the search root, so any view in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHouseXActivity_ViewBinding(final MyHouseXActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_myhouse, "field 'delMyhouse' and method 'onViewClicked'");
    target.delMyhouse = Utils.castView(view, R.id.del_myhouse, "field 'delMyhouse'", TextView.class);
    delMyhouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only field: bound by type, with no listener and no stored click view.
    target.cityareaUpd = Utils.findRequiredViewAsType(source, R.id.cityarea_upd, "field 'cityareaUpd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cityarea, "field 'cityarea' and method 'onViewClicked'");
    target.cityarea = Utils.castView(view, R.id.cityarea, "field 'cityarea'", RelativeLayout.class);
    cityareaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.residentialUpd = Utils.findRequiredViewAsType(source, R.id.residential_upd, "field 'residentialUpd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.residential, "field 'residential' and method 'onViewClicked'");
    target.residential = Utils.castView(view, R.id.residential, "field 'residential'", RelativeLayout.class);
    residentialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apartmentUpd = Utils.findRequiredViewAsType(source, R.id.apartment_upd, "field 'apartmentUpd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apartment, "field 'apartment' and method 'onViewClicked'");
    target.apartment = Utils.castView(view, R.id.apartment, "field 'apartment'", RelativeLayout.class);
    apartmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.decorationUpd = Utils.findRequiredViewAsType(source, R.id.decoration_upd, "field 'decorationUpd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.decoration, "field 'decoration' and method 'onViewClicked'");
    target.decoration = Utils.castView(view, R.id.decoration, "field 'decoration'", RelativeLayout.class);
    decorationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The area row gets a listener too, although its case in onViewClicked takes no action.
    target.housingAreaUpd = Utils.findRequiredViewAsType(source, R.id.housing_area_upd, "field 'housingAreaUpd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.housing_area, "field 'housingArea' and method 'onViewClicked'");
    target.housingArea = Utils.castView(view, R.id.housing_area, "field 'housingArea'", RelativeLayout.class);
    housingAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.purposeUpd = Utils.findRequiredViewAsType(source, R.id.purpose_upd, "field 'purposeUpd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purpose, "field 'purpose' and method 'onViewClicked'");
    target.purpose = Utils.castView(view, R.id.purpose, "field 'purpose'", RelativeLayout.class);
    purposeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressUpd = Utils.findRequiredViewAsType(source, R.id.address_upd, "field 'addressUpd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", RelativeLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_upd, "field 'saveUpd' and method 'onViewClicked'");
    target.saveUpd = Utils.castView(view, R.id.save_upd, "field 'saveUpd'", Button.class);
    saveUpdClickView = view;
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
    MyHouseXActivity target = this.target;
    // A second unbind throws here instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.back = null;
    target.delMyhouse = null;
    target.cityareaUpd = null;
    target.cityarea = null;
    target.residentialUpd = null;
    target.residential = null;
    target.apartmentUpd = null;
    target.apartment = null;
    target.decorationUpd = null;
    target.decoration = null;
    target.housingAreaUpd = null;
    target.housingArea = null;
    target.purposeUpd = null;
    target.purpose = null;
    target.addressUpd = null;
    target.address = null;
    target.saveUpd = null;

    // Each listener is removed before its view reference is dropped, so later clicks no longer
    // reach the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    delMyhouseClickView.setOnClickListener(null);
    delMyhouseClickView = null;
    cityareaClickView.setOnClickListener(null);
    cityareaClickView = null;
    residentialClickView.setOnClickListener(null);
    residentialClickView = null;
    apartmentClickView.setOnClickListener(null);
    apartmentClickView = null;
    decorationClickView.setOnClickListener(null);
    decorationClickView = null;
    housingAreaClickView.setOnClickListener(null);
    housingAreaClickView = null;
    purposeClickView.setOnClickListener(null);
    purposeClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    saveUpdClickView.setOnClickListener(null);
    saveUpdClickView = null;
  }
}
