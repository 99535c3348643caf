/*
 * Handles the reply to an "M" page request: a non-empty page is appended to the activity's full
 * fans list and sent on for display, an empty page turns off further paging, and a null reply
 * shows a network error toast.
 */
package com.lanviza.myCollege.activity.user;

import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.fans.FansInfo;
import com.lanviza.myCollege.bean.user.fans.MyFansListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

/**
 * 更多回调
 * 
 */
final class FansMoreCallback implements ResponseCallback
{
    final MyFansActivity activity;

    FansMoreCallback(final MyFansActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCallBack(final ResponseBean bean)
    {
        // Hidden before any branch, so the indicator clears even when the reply is null.
        activity.hideProgress();
        if (null != bean)
        {
            final MyFansListResBean myFansListResBean =
                (MyFansListResBean) bean;
            final List<FansInfo> moreList = myFansListResBean.getFansList();
            if (null != moreList && moreList.size() > 0)
            {
                // 设置可以下拉刷新
                activity.listView.setPullRefreshEnable(true);
                // The full list grows, but only the new page goes to updateFansList.
                activity.fansList.addAll(moreList);
                MyFansActivity.updateFansList(activity, moreList);
            } else
            {
                // 不能加载了
                activity.listView.setPullLoadEnable(false);
                // The data view is shown on both the empty-page and failure paths, so rows already
                // loaded stay visible.
                activity.loadView.showDataView();
            }
        } else
        {
            // A failure does not touch the paging setting, so pulling up can request the page
            // again.
            MyToast.makeText(activity.context,
                activity.getString(R.string.dMsg_network_exception),
                Toast.LENGTH_SHORT);
            activity.loadView.showDataView();
        }
    }
}
