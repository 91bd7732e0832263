package com.belrozo.YueZhu.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Display width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Masks the middle of a phone number: 13812345678 becomes 138****5678. Throws on a number
     * shorter than 7 characters.
     */
    public static String PhoneX(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
