/*
 * Connects the list's pull gestures to the activity. Pull-to-refresh calls refreshVideos(activity,
 * false), and load-more requests the next page with "M".
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.widget.xlistview.XListView;

/**
 * IXListViewListener监听类
 */
final class IJobTabListViewListener implements XListView.IXListViewListener {
    final IJobTabActivity activity;

    IJobTabListViewListener( IJobTabActivity tabActivity) {
        this.activity = tabActivity;
    }
    @Override
    public final void onRefresh() {
        // Refresh is ignored while videoList is null or empty.
        if (activity.videoList != null && activity.videoList.size() > 0) {
            IJobTabActivity.refreshVideos(activity, false);
        }
    }

    @Override
    public final void onLoadMore() {
        // Load-more only runs once at least 20 videos are listed, so with 19 rows nothing is
        // requested.
        if (activity.videoList != null && activity.videoList.size() >= 20) {
            activity.requestVideos("M");

        }
    }

}
