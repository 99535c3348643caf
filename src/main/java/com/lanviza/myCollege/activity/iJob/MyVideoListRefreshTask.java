/*
 * Runs one second after the cached list is shown: puts videoListView into its refreshing state,
 * then calls MyVideoListActivity.refreshVideos with true.
 */
package com.lanviza.myCollege.activity.iJob;

/**
 * 延时刷新列表数据
 */
final class MyVideoListRefreshTask implements Runnable {

    final MyVideoListCallback owner;

    MyVideoListRefreshTask( MyVideoListCallback myVideoListCallback) {
        this.owner = myVideoListCallback;
    }

    @Override
    public final void run() {
        owner.activity.videoListView.setAutoRefresh();
        MyVideoListActivity.refreshVideos(owner.activity, true);
    }

}
