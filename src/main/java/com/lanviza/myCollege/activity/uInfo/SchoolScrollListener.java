/*
 * Keeps the side letter bar and pinned header in step with scrolling: the first visible entry's
 * letter is marked on the side bar, and a pinned-header list is told which item is on top.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.AbsListView;

import com.lanviza.myCollege.widget.listsideBar.PinnedHeaderListView;

final class SchoolScrollListener implements AbsListView.OnScrollListener {

    private final SchoListActivity activity;

    SchoolScrollListener(SchoListActivity a) {
        activity = a;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Skipped until chooseAdapter is set; a null letter leaves the side bar as it was, while
        // the header update below still runs.
        if (activity.chooseAdapter != null) {
            String firstLetter = activity.chooseAdapter
                    .getEntity(firstVisibleItem).getFirstLetter();
            if (firstLetter != null) {
                activity.sideBar.setChoosed(firstLetter);
            }
        }
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
