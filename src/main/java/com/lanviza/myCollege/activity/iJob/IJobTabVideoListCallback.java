/*
 * Handles the server reply for the first page of job videos. A 200 reply with videos is saved
 * through RequestManager, replaces activity.videoList and is shown. An empty list disables
 * load-more and shows the empty view, and a null or non-200 reply shows the error view.
 * hideProgress runs before any branch.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.JobVideoListReqBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;

import java.util.List;

final class IJobTabVideoListCallback implements ResponseCallback {
    final IJobTabActivity activity;

	private final JobVideoListReqBean request;

	IJobTabVideoListCallback(IJobTabActivity activity, JobVideoListReqBean request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void onCallBack(ResponseBean result) {
		activity.hideProgress();
		if (result != null && result.getResCode() == 200) {
			JobVideoListResBean response = (JobVideoListResBean) result;
			List<JobVideoInfo> videoList = response.getVideoList();
            if(!CommonUtils.isEmptyList(videoList)){
                // Saved with true, as the refresh callback also does; append pages pass false.
                RequestManager.getInstance().saveResponse(request, response, true);
                activity.videoListView.setPullRefreshEnable(true);
                // The list is replaced by reference, not copied, so later load-more pages are
                // appended into this response's list object.
                activity.videoList = videoList;
                IJobTabActivity.showVideos(activity, false, activity.videoList);
                activity.loadView.showDataView();
            }else {
                activity.videoListView.setPullLoadEnable(false);
                activity.loadView.showEmptyView(null);
            }

		} else {
			activity.loadView.showErrorView();
		}
	}

}
