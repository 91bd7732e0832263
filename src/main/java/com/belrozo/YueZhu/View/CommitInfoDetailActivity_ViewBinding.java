/*
 * Binds the twenty-one display views of CommitInfoDetailActivity into its fields and clears them
 * again in unbind. No listeners are attached here, so the binding holds only the activity
 * reference. Each lookup throws an exception naming the field when its id is absent from the
 * layout. A mismatch between layout and fields therefore shows up at construction rather than as a
 * later null.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.belrozo.YueZhu.R;

public class CommitInfoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as spent.
     */
    private CommitInfoDetailActivity target;

    @UiThread
    public CommitInfoDetailActivity_ViewBinding(CommitInfoDetailActivity target) {
        // Searches from the decor view, so the activity's content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitInfoDetailActivity_ViewBinding(CommitInfoDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and checks it against the field's type, throwing
        // an error that names the field on a missing id or wrong class.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.comment_hit = Utils.findRequiredViewAsType(source, R.id.comment_hit, "field 'comment_hit'", LinearLayout.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.accpet_time = Utils.findRequiredViewAsType(source, R.id.accpet_time, "field 'accpet_time'", TextView.class);
        target.complete_time = Utils.findRequiredViewAsType(source, R.id.complete_time, "field 'complete_time'", TextView.class);
        target.needs = Utils.findRequiredViewAsType(source, R.id.needs, "field 'needs'", TextView.class);
        target.client_name = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'client_name'", TextView.class);
        target.client_area = Utils.findRequiredViewAsType(source, R.id.client_area, "field 'client_area'", TextView.class);
        target.client_time = Utils.findRequiredViewAsType(source, R.id.client_time, "field 'client_time'", TextView.class);
        target.client_phone = Utils.findRequiredViewAsType(source, R.id.client_phone, "field 'client_phone'", TextView.class);
        target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", ImageView.class);
        target.card2 = Utils.findRequiredViewAsType(source, R.id.card2, "field 'card2'", ImageView.class);
        target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", ImageView.class);
        target.img_content = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'img_content'", LinearLayout.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
        target.comment_time = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'comment_time'", TextView.class);
        // ratingbar must be the library's RatingBar, not the platform one, because the activity
        // calls setStar on it.
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommitInfoDetailActivity target = this.target;
        // Guards against a second unbind; the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity must not touch these fields, since each is null from here on.
        target.name = null;
        target.comment_hit = null;
        target.area = null;
        target.type = null;
        target.time = null;
        target.phone = null;
        target.accpet_time = null;
        target.complete_time = null;
        target.needs = null;
        target.client_name = null;
        target.client_area = null;
        target.client_time = null;
        target.client_phone = null;
        target.card1 = null;
        target.card2 = null;
        target.card3 = null;
        target.img_content = null;
        target.detail = null;
        target.comment_time = null;
        target.ratingbar = null;
        target.layout1 = null;

    }
}
