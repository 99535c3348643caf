/*
 * Forwards each change of the select-all checkbox, checked or unchecked, to
 * RecommendActivity.setAllSelected with the new state.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.widget.CompoundButton;

final class RecommendCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RecommendActivity activity;

    RecommendCheckedListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        RecommendActivity.setAllSelected(activity, checked);
    }
}
