/*
 * Stand-in for ShareSDK's cn.sharesdk.renren.Renren platform (not served by any registry reached here):
 * see cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.renren;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Renren extends Platform {

    public static final String NAME = "Renren";

    public Renren(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
