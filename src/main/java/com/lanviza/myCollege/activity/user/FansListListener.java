/*
 * Turns pull-up and pull-down gestures on the fans list into loadFans requests in "M" and "R"
 * modes.
 */
package com.lanviza.myCollege.activity.user;

import com.lanviza.myCollege.widget.xlistview.XListView.IXListViewListener;

final class FansListListener implements IXListViewListener
{
    final MyFansActivity activity;

    FansListListener(final MyFansActivity activity)
    {
        this.activity = activity;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore()
    {
        // Paging needs at least 20 held entries; with 19 entries or a null list no request is
        // sent.
        if (null != activity.fansList && activity.fansList.size() >= 20)
        {
            activity.loadFans("M");
        }
    }

    @Override
    public void onRefresh()
    {
        if (null != activity.fansList && activity.fansList.size() > 0)
        {
            activity.loadFans("R");
        }
    }
}
