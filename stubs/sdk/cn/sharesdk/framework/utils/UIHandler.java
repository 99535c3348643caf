/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.utils.UIHandler (not served by any registry
 * reached here): hands a message to a callback on the main thread.
 */
package cn.sharesdk.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {

    private static Handler handler;

    private static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static boolean sendMessage(final Message msg, final Handler.Callback callback) {
        return handler().post(new Runnable() {
            @Override
            public void run() {
                callback.handleMessage(msg);
            }
        });
    }

    public static boolean sendEmptyMessage(int what, Handler.Callback callback) {
        Message msg = new Message();
        msg.what = what;
        return sendMessage(msg, callback);
    }
}
