package com.lanviza.myCollege.activity.uRegister;

import android.widget.RadioGroup;

final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final PerfectInfoActivity activity;

    GenderCheckedListener(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, int checkedId) {
        switch (checkedId) {
            case 2131427758:
                activity.gender = "M";
                break;

            case 2131427759:
                activity.gender = "F";
                break;
            default:
                break;
        }
    }
}
