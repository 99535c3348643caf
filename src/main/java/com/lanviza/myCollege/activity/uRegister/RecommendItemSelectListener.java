/*
 * Applies a selection change reported by the list adapter to the recmdList entry at that position,
 * then refreshes the list so the change is redrawn. The position must be a valid index into
 * recmdList.
 */
package com.lanviza.myCollege.activity.uRegister;

import com.lanviza.myCollege.dialog.AdapterListener;

final class RecommendItemSelectListener implements AdapterListener {
    final RecommendActivity activity;

    RecommendItemSelectListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectChanged(int position, boolean select) {
        activity.recmdList.get(position).setSelected(select);
        activity.refreshList();
    }
}
