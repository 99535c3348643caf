/*
 * Each time it runs, checks whether a forced-offline time is stored in the app preferences and, if
 * one is, shows ForcedOfflineDialog with that time.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.content.Context;

import com.lanviza.myCollege.activity.uLogin.ForcedOfflineDialog;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * 动态页面中需要验证强制下线的类
 */
final class ITalkForcedOfflineChecker implements Runnable {
    final ITalkTabActivity activity;

    ITalkForcedOfflineChecker(ITalkTabActivity activity)
    {
        this.activity = activity;
    }

    /**
     * 强制下线验证
     */
    public final void run() {
        // Reloads the preferences on every run and stores them on the activity, so this check also
        // resets the activity's preferences field.
        activity.preferences = activity.getSharedPreferences(
                "app_preferences", Context.MODE_PRIVATE);

        String timeStr = activity.preferences.getString("forcedoffLineTime",
                null);
        if (!CommonUtils.isBlank(timeStr)) {
            // The dialog is started from the parent activity and receives the stored time string
            // unchanged.
            IntentUtils.startActivityWithString(activity.getParent(),
                    ForcedOfflineDialog.class, timeStr);
        }
    }
}
