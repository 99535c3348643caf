/*
 * Implements both scroll callbacks with empty bodies, so attaching it to a list view reacts to no
 * scroll position or scroll state change.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.AbsListView;

final class NoopScrollListener implements AbsListView.OnScrollListener {
    final PersonalHomeActivity activity;

    NoopScrollListener(PersonalHomeActivity act) {
        activity = act;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                               int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
