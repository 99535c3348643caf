/*
 * Mirrors each change of the agreement checkbox into the second registration step's agreed flag,
 * which the next-button handler checks before letting the user continue.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.widget.CompoundButton;

final class AgreeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final StepSecondActivty activity;

    AgreeCheckedListener(StepSecondActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.agreed = isChecked;
    }
}
