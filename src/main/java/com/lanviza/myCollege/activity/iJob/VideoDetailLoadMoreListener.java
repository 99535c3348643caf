/*
 * Pull listener for the comment list. Pull-to-refresh does nothing, and pull-up asks the activity
 * for the next page with loadEvals("M").
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.widget.xlistview.XListView.IXListViewListener;

final class VideoDetailLoadMoreListener implements IXListViewListener {

    final VideoDetailActivity activity;

    VideoDetailLoadMoreListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final void onLoadMore() {
        //评论数据不少于20条时加载更多
        if (activity.evalList != null && activity.evalList.size() >= 20) {
            // This is reached only when 20 or more comments are held, e.g. with 19 comments or a
            // null list a pull requests nothing.
            activity.loadEvals("M");
        }
    }

}
