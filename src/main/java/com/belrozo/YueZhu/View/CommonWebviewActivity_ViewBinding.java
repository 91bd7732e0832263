/*
 * Binds CommonWebviewActivity's web view, loading indicator, payment and share panels into its
 * fields, and attaches one click listener to each of fourteen views. Every listener forwards to
 * the activity's onViewClicked(View). Thirteen of the clickable views have no field on the
 * activity; their references live only in this binding's private holders, which unbind uses to
 * detach the listeners. Because every click reaches the same method, the activity can tell them
 * apart only by the View argument. Construction must happen on the UI thread with the layout in
 * place, and unbind may run only once.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.belrozo.YueZhu.R;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class CommonWebviewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind clears it, so a second call is rejected.
     */
    private CommonWebviewActivity target;

    /**
     * Fourteen holders, in the order the listeners are attached; each is cleared in unbind after
     * its listener is removed.
     */
    private View view7f09009c;
    private View view7f0900e0;
    private View view7f09005f;
    private View view7f0904af;
    private View view7f0900df;
    private View view7f090188;
    private View view7f0904a2;
    private View view7f0902c4;
    private View view7f09022b;
    private View view7f0901e6;
    private View view7f0904a3;
    private View view7f0902c5;
    private View view7f09030c;
    private View view7f0901fe;

    @UiThread
    public CommonWebviewActivity_ViewBinding(CommonWebviewActivity target) {
        // Searches from the decor view, so all ids below must be present in the activity's current
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonWebviewActivity_ViewBinding(final CommonWebviewActivity target, View source) {
        this.target = target;

        View view;
        // mWebView must be a WVJBWebView; a different view class under that id fails the type
        // check here.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WVJBWebView.class);
        target.aVLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.aVLoadingIndicatorView, "field 'aVLoadingIndicatorView'", AVLoadingIndicatorView.class);
        target.pay_layout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'pay_layout'", RelativeLayout.class);
        // btbt is the only view that is both a field and clickable, so it is found once and then
        // cast, serving both uses with a single lookup.
        view = Utils.findRequiredView(source, R.id.btbt, "field 'btbt' and method 'onViewClicked'");
        target.btbt = Utils.castView(view, R.id.btbt, "field 'btbt'", TextView.class);
        view7f09009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ali_check and wx_pay_check are bound without listeners; the clickable rows for the two
        // payment options are ali_pay_layout and wx_pay_layout below.
        target.ali_check = Utils.findRequiredViewAsType(source, R.id.ali_check, "field 'ali_check'", ImageView.class);
        target.wx_pay_check = Utils.findRequiredViewAsType(source, R.id.wx_pay_check, "field 'wx_pay_check'", ImageView.class);
        // share_show and share_show1 are bound without listeners; clicks come from the separate
        // views wired below.
        target.share_show = Utils.findRequiredViewAsType(source, R.id.share_show, "field 'share_show'", RelativeLayout.class);
        target.share_show1 = Utils.findRequiredViewAsType(source, R.id.share_show1, "field 'share_show1'", RelativeLayout.class);

        // From here on each view is looked up only for its listener; a missing id throws an
        // exception whose message names onViewClicked.
        view = Utils.findRequiredView(source, R.id.closes, "method 'onViewClicked'");
        view7f0900e0 = view;
        // Same debounced forwarding as for btbt; the captured target is why each listener must be
        // detached in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ali_pay_layout, "method 'onViewClicked'");
        view7f09005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.wx_pay_layout, "method 'onViewClicked'");
        view7f0904af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.closeclosecloseclose, "method 'onViewClicked'");
        view7f0900df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.haibao_layout, "method 'onViewClicked'");
        view7f090188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.weixin_layout, "method 'onViewClicked'");
        view7f0904a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.pengyouquan_layout, "method 'onViewClicked'");
        view7f0902c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.link_layout, "method 'onViewClicked'");
        view7f09022b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // ioioioioio and closeclosecloseclose are ids as they stand; renaming them in the layout
        // requires changing these lookups too.
        view = Utils.findRequiredView(source, R.id.ioioioioio, "method 'onViewClicked'");
        view7f0901e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.weixin_layout1, "method 'onViewClicked'");
        view7f0904a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.pengyouquan_layout1, "method 'onViewClicked'");
        view7f0902c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.qq_layout1, "method 'onViewClicked'");
        view7f09030c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Last listener; adding a clickable view means adding a holder field, a lookup here and a
        // matching pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.jingjiren_layout, "method 'onViewClicked'");
        view7f0901fe = view;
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
        CommonWebviewActivity target = this.target;
        // Fails if unbind already ran, since target was cleared then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field references and detaching the listeners are independent steps, so the
        // order of the two blocks does not matter.
        target.mWebView = null;
        target.aVLoadingIndicatorView = null;
        target.pay_layout = null;
        target.btbt = null;
        target.ali_check = null;
        target.wx_pay_check = null;
        target.share_show = null;
        target.share_show1 = null;

        // Each holder is detached and then nulled; skipping one would leave that view holding the
        // activity through its listener.
        view7f09009c.setOnClickListener(null);
        view7f09009c = null;
        view7f0900e0.setOnClickListener(null);
        view7f0900e0 = null;
        view7f09005f.setOnClickListener(null);
        view7f09005f = null;
        view7f0904af.setOnClickListener(null);
        view7f0904af = null;
        view7f0900df.setOnClickListener(null);
        view7f0900df = null;
        view7f090188.setOnClickListener(null);
        view7f090188 = null;
        view7f0904a2.setOnClickListener(null);
        view7f0904a2 = null;
        view7f0902c4.setOnClickListener(null);
        view7f0902c4 = null;
        view7f09022b.setOnClickListener(null);
        view7f09022b = null;
        view7f0901e6.setOnClickListener(null);
        view7f0901e6 = null;
        view7f0904a3.setOnClickListener(null);
        view7f0904a3 = null;
        view7f0902c5.setOnClickListener(null);
        view7f0902c5 = null;
        view7f09030c.setOnClickListener(null);
        view7f09030c = null;
        view7f0901fe.setOnClickListener(null);
        view7f0901fe = null;
    }
}
