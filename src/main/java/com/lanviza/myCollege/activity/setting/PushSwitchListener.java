/*
 * Reacts to the push switch on the settings screen by saving its new state and enabling or greying
 * out the notify-time row to match.
 */
package com.lanviza.myCollege.activity.setting;

import com.lanviza.myCollege.widget.SlipButton;

final class PushSwitchListener implements SlipButton.OnChangedListener {

    final SettingActivity settingActivity;

    PushSwitchListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }


    @Override
    public final void OnChanged(String key, boolean checkState) {
        // Only changes for the push-tips key are handled; events for any other key are ignored.
        if (key.equals("PUSH_TIPS_SWITCH")) {
            // Saved under "is_notify", the key SettingActivity.onCreate reads when restoring the
            // switch.
            this.settingActivity.preferences.edit().putBoolean("is_notify", checkState).commit();
            this.settingActivity.setNotifyTimeEnabled(checkState);
        }
    }


}
