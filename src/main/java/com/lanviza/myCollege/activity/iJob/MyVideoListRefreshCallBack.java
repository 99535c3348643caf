/*
 * Handles the reply for the first page of the user's video list, from either the initial load or a
 * pull-to-refresh. A successful non-empty page is saved through RequestManager, replaces
 * activity.videos and is shown. isRefresh decides whether an empty or failed result switches the
 * screen to the empty or error view. During a refresh the previous list stays on screen.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListReqBean;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListResBean;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;

import java.util.List;

final class MyVideoListRefreshCallBack implements ResponseCallback {

    final MyVideoListActivity activity;

    private final boolean isRefresh;

    private final MyJobVideoListReqBean request;

    MyVideoListRefreshCallBack(MyVideoListActivity activity, MyJobVideoListReqBean request, boolean isRefresh) {
        this.activity = activity;
        this.request = request;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
        MyVideoListActivity.stopListLoading(activity);

        // Only code 200 counts as success; a null response or any other code goes to the else
        // branch.
        if (response != null && response.getResCode() ==200) {
            MyJobVideoListResBean resBean = (MyJobVideoListResBean) response;
            List<JobVideoInfo> videoList = resBean.getVideoList();
            if (!CommonUtils.isEmptyList(videoList)) {
                RequestManager.getInstance().saveResponse(request, resBean,true);
                // The whole list is replaced, which drops any pages that earlier load-more calls
                // appended.
                activity.videos = videoList;
                MyVideoListActivity.showVideos(activity, false, activity.videos);
            } else {
                //没有数据且不是刷新时，显示空布局
                if (!isRefresh) {
                    activity.loadView.showEmptyView(null);
                }
            }
        } else {
            // During a refresh a failure leaves the current list visible instead of switching to
            // the error view.
            if (!isRefresh) {
                activity.loadView.showErrorView();
            }
        }
    }
}
