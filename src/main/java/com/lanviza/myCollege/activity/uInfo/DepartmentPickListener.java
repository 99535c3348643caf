/*
 * Shows the confirmed department name, then looks that name up in the activity's department list
 * to set deptCode; the code argument from the picker is not read.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.app.school.Department;
import com.lanviza.myCollege.widget.pickview.PickerView.OnConfirmedListener;

final class DepartmentPickListener implements OnConfirmedListener {

    private final EditMyInfoActivity activity;

    DepartmentPickListener(EditMyInfoActivity a) {
        activity = a;
    }

    public void onConfirmed(String name, String code) {
        activity.deptNameView.setText(name);
        // The first department with an equal name wins; if none matches, deptCode keeps its
        // previous value.
        for (Department dept : activity.departments) {
            if (dept.getDeptName().equals(name)) {
                activity.deptCode = dept.getDeptCode();
                return;
            }
        }
    }
}
