package com.belrozo.YueZhu.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the main thread. Nothing is shown before init() or for null or empty text.
 */
public class ToastUtils {

    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void show(final String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Shows the number itself as text; it is not a string resource id.
     */
    public static void show(int number) {
        show(String.valueOf(number));
    }
}
