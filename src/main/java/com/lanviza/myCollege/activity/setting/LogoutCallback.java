/*
 * Finishes a logout once the logout request returns. It resets the login flags in the
 * "app_preferences" file, clears local data, and removes any stored third-party platform account.
 * Then it opens the login screen and closes the settings screen. The reply is never inspected, so
 * these local steps run whatever the server answered, null included.
 */
package com.lanviza.myCollege.activity.setting;

import android.content.Context;
import android.content.SharedPreferences;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.IntentUtils;

final class LogoutCallback implements ResponseCallback {

    final SettingActivity settingActivity;

    LogoutCallback(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }


    @Override
    public final void onCallBack(ResponseBean bean) {
        SharedPreferences.Editor editor;
        // The progress shown by LogoutDialogListener is hidden first, whatever the outcome.
        this.settingActivity.hideProgress();
        // The preferences are reopened from the same file that SettingActivity reads, so
        // SettingClickListener sees isLogin false on its next read.
        this.settingActivity.preferences = this.settingActivity.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        editor = this.settingActivity.preferences.edit();
        editor.putBoolean("isLogin", false);
        editor.putString("forcedoffLineTime", "");

        // The phone number of the user being logged out is saved as the last login account; this
        // must run before clearLocalData, while userInfo is still read here.
        editor.putString("lastLoginAccount", this.settingActivity.userInfo.getPhone());
        // commit writes the preferences at once, so the login flag is false before the login
        // screen starts.
        editor.commit();
        this.settingActivity.clearLocalData();
        String platFormName = this.settingActivity.preferences.getString("thirdPartyPlatName", null);
        if (!CommonUtils.isBlank(platFormName)) {
            // "SinaWeibo" maps to SinaWeibo and "Renren" to Renren; any other non-blank name, for
            // example "QZone", falls through to QZone.
            Platform platform = (!"SinaWeibo".equals(platFormName) ? !"Renren".equals(platFormName) ? new QZone(this.settingActivity.context) : new Renren(
                    this.settingActivity.context) : new SinaWeibo(this.settingActivity.context));
            if (platform.isValid()) {
                PlatformDb platformDb = platform.getDb();
                // The account is removed only when the platform reports a valid session and its
                // stored user id is non-blank.
                if (!CommonUtils.isBlank(platformDb.getUserId())) {
                    platform.removeAccount();
                }
            }
            // Both third-party keys are cleared, so the next logout skips this branch unless a new
            // platform login sets them again.
            this.settingActivity.preferences.edit().putString("thirdPartyPlatName", null).putString("thirdPartyPlatCode", null)
                    .commit();
        }
        IntentUtils.startActivity(this.settingActivity.context, LoginActivity.class);
        // The settings screen is closed after the login screen is launched, so back from the login
        // screen does not return to a logged-in settings view.
        this.settingActivity.finish();
    }


}
