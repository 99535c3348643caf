/*
 * Keeps the letter side bar and the pinned header in step with the city list while it scrolls.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.AbsListView;

import com.lanviza.myCollege.widget.listsideBar.PinnedHeaderListView;

/**
 * 字母滑动的监听
 */
final class ToggleCityScrollListener implements
        AbsListView.OnScrollListener {
    final ToggleCityActivity activity;

    ToggleCityScrollListener(ToggleCityActivity activity)
    {
        this.activity = activity;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Highlights the letter of the first visible city; the adapter must hold a city at
        // firstVisibleItem, and a null letter leaves the bar unchanged.
        if (this.activity.cityAdapter != null) {
            String letter = this.activity.cityAdapter.getCity(firstVisibleItem).getFirstLetter();
            if (letter != null)
                this.activity.sideBar.setChoosed(letter);
        }
        // Only a PinnedHeaderListView has a header to update; other list views skip this step.
        if ((view instanceof PinnedHeaderListView)) {
            PinnedHeaderListView listView = (PinnedHeaderListView)view;
            listView.configureHeaderView(firstVisibleItem);
        }
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
