/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.utils.R (not served by any registry reached
 * here): its unit conversion.
 */
package cn.sharesdk.framework.utils;

import android.content.Context;

public class R {

    public static int dipToPx(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
