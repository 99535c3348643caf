/*
 * Formats the date chosen in the dialog as zero-padded year-month-day text, stores it in the
 * activity's birthday field and shows it in the birthday view.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.widget.DatePicker;
import com.lanviza.myCollege.widget.MyDateDialog.OnDateSetListener;

final class BirthdayDateSetListener implements OnDateSetListener {

    private final EditMyInfoActivity activity;

    BirthdayDateSetListener(EditMyInfoActivity a) {
        activity = a;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        // monthOfYear is zero-based, so one is added; year 1999, monthOfYear 2 and day 7 yield
        // "1999-03-07".
        int month = monthOfYear + 1;
        String monthStr = month < 10 ? "-0" + month : "-" + month;
        String dayStr = dayOfMonth < 10 ? "-0" + dayOfMonth : "-" + dayOfMonth;
        activity.birthday = year + monthStr + dayStr;
        activity.birthdayView.setText(activity.birthday);
    }
}
