package com.belrozo.YueZhu.Api;

import android.content.Context;

import com.belrozo.YueZhu.Utils.Logger;

import java.lang.reflect.Method;

/**
 * Gives the application context to code that has no view at hand. Nothing hands it a context:
 * the running Application is looked up through ActivityThread.currentApplication() on each call,
 * so it is never a stale one.
 */
public class App {

    private static Method currentApplication;

    public static Context getAppContext() {
        try {
            if (currentApplication == null) {
                currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            return (Context) currentApplication.invoke(null);
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return null;
        }
    }
}
