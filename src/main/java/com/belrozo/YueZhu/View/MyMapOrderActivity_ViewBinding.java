/*
 * Binds the activity's tab strip and view pager fields to required views looked up by id, and sets
 * them back to null on unbind. The one-argument constructor searches the window's decor view. A
 * view that is missing or of the wrong type makes the lookup throw.
 */
package com.belrozo.YueZhu.View;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.YueZhu.R;

public class MyMapOrderActivity_ViewBinding implements Unbinder {
    private MyMapOrderActivity target;

    @UiThread
    public MyMapOrderActivity_ViewBinding(MyMapOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMapOrderActivity_ViewBinding(MyMapOrderActivity target, View source) {
        this.target = target;

        target.tab_show = Utils.findRequiredViewAsType(source, R.id.tab_show, "field 'tab_show'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMapOrderActivity target = this.target;
        // The target is nulled before the fields, so a second unbind finds null and throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_show = null;
        target.mViewPager = null;
    }
}
