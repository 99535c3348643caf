/*
 * Receives the start and end times chosen in the notify-time picker, saves their hours to
 * preferences and updates the settings screen's time label.
 */
package com.lanviza.myCollege.activity.setting;

import com.lanviza.myCollege.widget.pickview.PickerView;

final class NotifyTimeListener implements PickerView.OnConfirmedListener {

    final SettingActivity settingActivity;

    NotifyTimeListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }


    @Override
    public final void onConfirmed(final String start, final String end) {
        // The hour is the first two characters, so the picker items must start with a two-digit
        // hour. For example, "08:00" gives 8 and "23:00" gives 23.
        int startNotifyHour = Integer.parseInt(start.substring(0, 2));
        int endNotifyHour = Integer.parseInt(end.substring(0, 2));
        // The saved keys are the ones SettingActivity.onCreate reads, so the chosen range is shown
        // again the next time the screen opens.
        this.settingActivity.preferences.edit().putInt("notify_time_start", startNotifyHour)
                .putInt("notify_time_end", endNotifyHour).commit();
        this.settingActivity.setNotifyTime(startNotifyHour, endNotifyHour);
    }


}
