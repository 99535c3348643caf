/*
 * Stores the picked date and shows it, then runs the time check on the combined date and time.
 */
package com.lanviza.myCollege.activity.iDate;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 日期选择：日期写成"yyyy-MM-dd "，与时间拼接后即为parseTime的格式
 */
final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final IDateReleaseActivity activity;

	DateSetListener(IDateReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		IDateReleaseActivity.resetDialogShowing(activity);
		// DatePicker months start at 0, so 1 is added: month 0 and day 5 give "-01-05". The
		// trailing space separates the date from the time appended later.
		activity.dateValue = String.format("%04d-%02d-%02d ", year, monthOfYear + 1, dayOfMonth);
		activity.dateText.setText(activity.dateValue);
		// Runs after dateValue is set, so the check sees the new date.
		IDateReleaseActivity.checkSelectedTime(activity);
	}
}
