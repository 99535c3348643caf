/*
 * Forwards a recommend row's checkbox change, with the row position, to the adapter's selection
 * listener.
 */
package com.lanviza.myCollege.adapter;

import android.widget.CompoundButton;

final class RecommendFollowListener implements CompoundButton.OnCheckedChangeListener {

    final RecommendAdapter adapter;
    private final int position;

    RecommendFollowListener(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        // Bound row index, passed back unchanged.
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no selection listener set the change is dropped.
        if (this.adapter.selectListener != null) {
            this.adapter.selectListener.onSelectChanged(this.position, isChecked);
        }
    }

}
