/*
 * Stand-in for JPush's Android client API, cn.jpush.android.api.JPushInterface (no registry
 * reached here serves it; io.github.jpush:jiguang-sdk is JPush's server SDK). It gives the device
 * its registration id (made once and kept, as JPush keeps the one its server assigns) and keeps the
 * push state the app sets. Pushed messages reach the app as JPush delivers them: a broadcast with
 * ACTION_MESSAGE_RECEIVED and the EXTRA_* fields to the app's receiver.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_APP_KEY = "cn.jpush.android.APPKEY";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_PUSH_ID = "cn.jpush.android.PUSH_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("cn_jpush_android", Context.MODE_PRIVATE);
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences store = store(context);
        String id = store.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            store.edit().putString("registration_id", id).commit();
        }
        return id;
    }

    public static void stopPush(Context context) {
        store(context).edit().putBoolean("stopped", true).commit();
    }

    /** JPush counts the app's foreground time; nothing of it is needed here. */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
