/*
 * Empties the city search field when clicked; any TextWatcher attached to that field then runs
 * with the blank text.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

/**
 * 清空搜索框的点击事件
 */
final class ToggleCityClearListener implements View.OnClickListener {
    final ToggleCityActivity activity;

    ToggleCityClearListener(ToggleCityActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.searchInput.setText("");
    }
}
