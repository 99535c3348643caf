/*
 * Stores the picked time and shows it, then runs the time check on the combined date and time.
 */
package com.lanviza.myCollege.activity.iDate;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * 时间选择：时间写成"HH:mm"
 */
final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final IDateReleaseActivity activity;

	TimeSetListener(IDateReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		IDateReleaseActivity.resetDialogShowing(activity);
		// hourOfDay is 0 to 23 and both parts are zero-padded: 9 and 5 give "09:05".
		activity.timeValue = String.format("%02d:%02d", hourOfDay, minute);
		activity.timeText.setText(activity.timeValue);
		IDateReleaseActivity.checkSelectedTime(activity);
	}
}
