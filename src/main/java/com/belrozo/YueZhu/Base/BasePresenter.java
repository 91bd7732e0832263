/*
 * Holds the attached view through a SoftReference, so presenters reach it only between attachView
 * and detachView. Otherwise context() falls back to the application context.
 */
package com.belrozo.YueZhu.Base;

import android.content.Context;

import com.belrozo.YueZhu.Api.App;
import com.belrozo.YueZhu.Utils.Logger;

import java.lang.ref.SoftReference;

public abstract class BasePresenter<V extends IBaseView> {

    private SoftReference<V> vWeakReference;

    public BasePresenter() {
        // initModel runs from the base constructor, before any subclass field initializers, so
        // overrides must not rely on those fields.
        initModel();
    }

    protected abstract void initModel();

    protected void attachView(V view) {
        vWeakReference = new SoftReference<>(view);
    }

    protected void detachView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
        }
    }

    protected boolean isViewAttached() {
        return vWeakReference != null && vWeakReference.get() != null;
    }

    protected V getView() {
        try {
            // After detachView the reference is null. The resulting exception is caught and
            // logged, so this returns null.
            return vWeakReference.get();
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return null;
        }
    }

    protected Context context() {
        if (isViewAttached() && getView().context() != null) {
            return getView().context();
        }
        return App.getAppContext();
    }
}
