/*
 * Stand-in for Umeng analytics' MobclickAgent (no served package has onError): it sends
 * nothing and only records, in order, what the app hands it, as Umeng keeps events until it sends them.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    private static final List<String> RECORDS = new ArrayList<String>();

    private static synchronized void record(String kind, Context context, String detail) {
        String page = context == null ? "" : context.getClass().getSimpleName();
        RECORDS.add(kind + ":" + page + (detail == null ? "" : ":" + detail));
    }

    public static void onError(Context context) {
        record("error", context, null);
    }

    public static void onResume(Context context) {
        record("resume", context, null);
    }

    public static void onPause(Context context) {
        record("pause", context, null);
    }

    public static void onEvent(Context context, String eventId) {
        record("event", context, eventId);
    }

    public static void onKillProcess(Context context) {
        record("kill", context, null);
    }
}
