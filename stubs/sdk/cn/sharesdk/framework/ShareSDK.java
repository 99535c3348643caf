/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (not served by any registry reached
 * here): initialization and the platforms it knows (the three the app signs in and shares with).
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

public class ShareSDK {

    private static Context appContext;

    public static void initSDK(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Platform[] getPlatformList(Context context) {
        return new Platform[]{new SinaWeibo(context), new QZone(context), new Renren(context)};
    }

    public static Platform getPlatform(Context context, String name) {
        for (Platform platform : getPlatformList(context)) {
            if (platform.getName().equals(name)) {
                return platform;
            }
        }
        return null;
    }
}
