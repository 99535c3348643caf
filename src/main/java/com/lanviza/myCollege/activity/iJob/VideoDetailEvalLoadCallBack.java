/*
 * Handles the first-page reply for the comment list on the video detail screen. A non-empty list
 * replaces activity.evalList and is shown. An empty or null list shows the empty view, and a null
 * response shows the error view.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalInfo;
import com.lanviza.myCollege.bean.iJob.video.eval.JobVideoEvalListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;

import java.util.List;

final class VideoDetailEvalLoadCallBack implements ResponseCallback {

    final VideoDetailActivity activity;

    VideoDetailEvalLoadCallBack(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
        activity.stopListLoading();
        // Any non-null response is taken as success and cast; the result code is not checked.
        if (response != null) {
            JobVideoEvalListResBean resBean = (JobVideoEvalListResBean) response;
            List<JobVideoEvalInfo> evalList = resBean.getEvalList();
            if (evalList != null && evalList.size() > 0) {
                // Replacing evalList resets the size that the load-more listener compares against
                // 20, e.g. a reload that returns 5 comments stops further paging.
                activity.evalList = evalList;
                activity.showEvals(evalList);
            } else {
                activity.loadView.showEmptyView(null);
            }
        } else {
            activity.loadView.showErrorView();
        }
    }

}
