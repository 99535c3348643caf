/*
 * Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo platform (not served by any registry reached here):
 * see cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
