/*
 * Runs on the owner callback's activity: it puts videoListView into its refreshing state, then
 * calls IJobTabActivity.refreshVideos with true.
 */
package com.lanviza.myCollege.activity.iJob;

/**
 * 刷新列表数据
 */
final class IJobTabRefreshTask implements Runnable {

    final VideoListCallback owner;

    IJobTabRefreshTask(VideoListCallback  videoListCallback) {
        this.owner = videoListCallback;
    }

    @Override
    public final void run() {
        owner.activity.videoListView.setAutoRefresh();
        IJobTabActivity.refreshVideos(owner.activity, true);
    }

}
