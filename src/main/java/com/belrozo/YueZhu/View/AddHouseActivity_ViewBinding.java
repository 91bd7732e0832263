/*
 * Binds each view field of AddHouseActivity by its id under a root view and sends clicks on seven
 * views to onViewClicked; unbind later undoes all of it. Each clickable view is also stored in its
 * own field so unbind can remove its listener, while the other fields are only looked up and cast.
 * A missing id or a view of the wrong type fails while binding, and the description string names
 * the field involved.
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

public class AddHouseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it, and its null value marks bindings that are
   * already cleared.
   */
  private AddHouseActivity target;

  private View backView;

  private View cityareaView;

  private View residentialView;

  private View apartmentView;

  private View decorationView;

  private View purposeView;

  private View addhouseView;

  @UiThread
  public AddHouseActivity_ViewBinding(AddHouseActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHouseActivity_ViewBinding(final AddHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: find it, cast it into the target's field, keep
    // it locally for unbind, then attach a click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before it re-enables
    // clicks, so a double tap does not open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityareaAdd = Utils.findRequiredViewAsType(source, R.id.cityarea_add, "field 'cityareaAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cityarea, "field 'cityarea' and method 'onViewClicked'");
    target.cityarea = Utils.castView(view, R.id.cityarea, "field 'cityarea'", RelativeLayout.class);
    cityareaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.residentialAdd = Utils.findRequiredViewAsType(source, R.id.residential_add, "field 'residentialAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.residential, "field 'residential' and method 'onViewClicked'");
    target.residential = Utils.castView(view, R.id.residential, "field 'residential'", RelativeLayout.class);
    residentialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apartmentAdd = Utils.findRequiredViewAsType(source, R.id.apartment_add, "field 'apartmentAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apartment, "field 'apartment' and method 'onViewClicked'");
    target.apartment = Utils.castView(view, R.id.apartment, "field 'apartment'", RelativeLayout.class);
    apartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.decorationAdd = Utils.findRequiredViewAsType(source, R.id.decoration_add, "field 'decorationAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.decoration, "field 'decoration' and method 'onViewClicked'");
    target.decoration = Utils.castView(view, R.id.decoration, "field 'decoration'", RelativeLayout.class);
    decorationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The area and address rows get no listener, and only their edit fields are read at submit
    // time.
    target.housingAreaAdd = Utils.findRequiredViewAsType(source, R.id.housing_area_add, "field 'housingAreaAdd'", EditText.class);
    target.housingArea = Utils.findRequiredViewAsType(source, R.id.housing_area, "field 'housingArea'", RelativeLayout.class);
    target.purposeAdd = Utils.findRequiredViewAsType(source, R.id.purpose_add, "field 'purposeAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purpose, "field 'purpose' and method 'onViewClicked'");
    target.purpose = Utils.castView(view, R.id.purpose, "field 'purpose'", RelativeLayout.class);
    purposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressAdd = Utils.findRequiredViewAsType(source, R.id.address_add, "field 'addressAdd'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.addhouse, "field 'addhouse' and method 'onViewClicked'");
    target.addhouse = Utils.castView(view, R.id.addhouse, "field 'addhouse'", Button.class);
    addhouseView = view;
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
    AddHouseActivity target = this.target;
    // A second call to unbind throws instead of failing silently on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a call that fails part way still counts as unbound.
    this.target = null;

    target.back = null;
    target.cityareaAdd = null;
    target.cityarea = null;
    target.residentialAdd = null;
    target.residential = null;
    target.apartmentAdd = null;
    target.apartment = null;
    target.decorationAdd = null;
    target.decoration = null;
    target.housingAreaAdd = null;
    target.housingArea = null;
    target.purposeAdd = null;
    target.purpose = null;
    target.addressAdd = null;
    target.address = null;
    target.addhouse = null;

    // Removing each listener drops the reference from the view back to the activity through the
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    cityareaView.setOnClickListener(null);
    cityareaView = null;
    residentialView.setOnClickListener(null);
    residentialView = null;
    apartmentView.setOnClickListener(null);
    apartmentView = null;
    decorationView.setOnClickListener(null);
    decorationView = null;
    purposeView.setOnClickListener(null);
    purposeView = null;
    addhouseView.setOnClickListener(null);
    addhouseView = null;
  }
}
