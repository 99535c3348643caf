/*
 * Handles the reply to a first fans list load by hiding progress, keeping the returned list on the
 * activity, and filling the list view or showing the empty or error state.
 */
package com.lanviza.myCollege.activity.user;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.fans.MyFansListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;

/**
 * 初次加载回调
 * 
 */
final class FansListCallback implements ResponseCallback
{
    final MyFansActivity activity;

    FansListCallback(final MyFansActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCallBack(final ResponseBean bean)
    {
        // Progress is hidden before any branch, so it clears even for a null reply.
        activity.hideProgress();
        if (null != bean)
        {
            final MyFansListResBean myFansListResBean =
                (MyFansListResBean) bean;
            // A null or empty list replaces the one held before, so later paging and refresh
            // checks see no fans.
            activity.fansList = myFansListResBean.getFansList();
            if (null != activity.fansList && activity.fansList.size() > 0)
            {
                // 设置可以下拉刷新
                activity.listView.setPullRefreshEnable(true);
                MyFansActivity.updateFansList(activity, activity.fansList);
            } else
            {
                activity.loadView.showEmptyView(null);
            }
        } else
        {
            activity.loadView.showErrorView();
        }
    }
}
