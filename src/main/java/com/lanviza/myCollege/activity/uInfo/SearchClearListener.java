/*
 * Clears the school search input; clearing fires the input's text watchers, which handle the
 * blank-text state.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;

final class SearchClearListener implements View.OnClickListener {

    private final SchoListActivity activity;

    SearchClearListener(SchoListActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }
}
