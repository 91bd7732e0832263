/*
 * Binds the CommitInfoActivity layout's views into the activity's fields and wires five clickable
 * views to its single onViewClicked(View) handler, then undoes both in unbind. The constructor
 * looks up each view by resource id and casts it to the field's declared type. For each clickable
 * view it keeps a reference in a private holder, so unbind can later detach that listener.
 * Construction must run on the UI thread with the content view already set, and unbind may run
 * only once per instance.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.belrozo.YueZhu.R;

public class CommitInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; unbind sets it to null, which also marks
     * this binding as spent.
     */
    private CommitInfoActivity target;

    /**
     * These five holders keep each clickable view so unbind can remove its listener; the last one
     * is the only reference to the commit view, which has no field in the activity.
     */
    private View view7f0900d3;
    private View view7f0901b6;
    private View view7f0901b7;
    private View view7f0901b8;
    private View view7f0900e6;

    @UiThread
    public CommitInfoActivity_ViewBinding(CommitInfoActivity target) {
        // Searches from the window's decor view, so every id below must exist somewhere in the
        // activity's current view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitInfoActivity_ViewBinding(final CommitInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if the id is missing,
        // so a layout without city_select_layout fails here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.city_select_layout, "field 'city_select_layout' and method 'onViewClicked'");
        target.city_select_layout = Utils.castView(view, R.id.city_select_layout, "field 'city_select_layout'", RelativeLayout.class);
        view7f0900d3 = view;
        // The anonymous listener captures target, which is why unbind must detach it;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
        // handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jkl = Utils.findRequiredViewAsType(source, R.id.jkl, "field 'jkl'", LinearLayout.class);
        target.jkll = Utils.findRequiredViewAsType(source, R.id.jkll, "field 'jkll'", LinearLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
        target.aVLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.aVLoadingIndicatorView, "field 'aVLoadingIndicatorView'", AVLoadingIndicatorView.class);
        // The field city_name is bound to the view with id city, not to an id of the same name.
        target.city_name = Utils.findRequiredViewAsType(source, R.id.city, "field 'city_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_1, "field 'id_1' and method 'onViewClicked'");
        target.id_1 = Utils.castView(view, R.id.id_1, "field 'id_1'", ImageView.class);
        view7f0901b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_2, "field 'id_2' and method 'onViewClicked'");
        target.id_2 = Utils.castView(view, R.id.id_2, "field 'id_2'", ImageView.class);
        view7f0901b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_3, "field 'id_3' and method 'onViewClicked'");
        target.id_3 = Utils.castView(view, R.id.id_3, "field 'id_3'", ImageView.class);
        view7f0901b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The commit view is looked up only for its click; no field on the activity receives it.
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        view7f0900e6 = view;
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
        CommitInfoActivity target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the view tree be released even if the activity object
        // outlives it.
        target.city_select_layout = null;
        target.jkl = null;
        target.jkll = null;
        target.name = null;
        target.phone = null;
        target.money = null;
        target.aVLoadingIndicatorView = null;
        target.city_name = null;
        target.id_1 = null;
        target.id_2 = null;
        target.id_3 = null;

        // Removing each listener drops the view's reference back to the activity through the
        // captured target.
        view7f0900d3.setOnClickListener(null);
        view7f0900d3 = null;
        view7f0901b6.setOnClickListener(null);
        view7f0901b6 = null;
        view7f0901b7.setOnClickListener(null);
        view7f0901b7 = null;
        view7f0901b8.setOnClickListener(null);
        view7f0901b8 = null;
        view7f0900e6.setOnClickListener(null);
        view7f0900e6 = null;
    }
}
