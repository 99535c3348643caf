/*
 * Turns the gender radio selection on the profile-completion screen into the one-letter code
 * stored on the activity: the male button gives "M" and the female button gives "F".
 */
package com.lanviza.myCollege.activity.uRegister;

import com.lanviza.myCollege.R;
import android.widget.RadioGroup;

final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final PerfectInfoActivity activity;

    GenderCheckedListener(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.perfectinfo_gender_male:
                activity.gender = "M";
                break;

            case R.id.perfectinfo_gender_female:
                activity.gender = "F";
                break;
            // Any other checked id, including -1 when the group is cleared, leaves the previous
            // gender value unchanged.
            default:
                break;
        }
    }
}
