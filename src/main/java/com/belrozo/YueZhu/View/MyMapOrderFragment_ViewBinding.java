/*
 * Binds the fragment's refresh layout, list and no-data view to required views found inside a view
 * the caller passes in, and nulls them on unbind. There is no window lookup here, so the caller
 * must supply the fragment's inflated root view.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrozo.YueZhu.R;

public class MyMapOrderFragment_ViewBinding implements Unbinder {
    private MyMapOrderFragment target;

    @UiThread
    public MyMapOrderFragment_ViewBinding(MyMapOrderFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recy_recommend_house = Utils.findRequiredViewAsType(source, R.id.recy_recommend_house, "field 'recy_recommend_house'", RecyclerView.class);
        target.no_datas = Utils.findRequiredViewAsType(source, R.id.no_datas, "field 'no_datas'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMapOrderFragment target = this.target;
        // A second unbind finds the target already null and throws rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recy_recommend_house = null;
        target.no_datas = null;
    }
}
