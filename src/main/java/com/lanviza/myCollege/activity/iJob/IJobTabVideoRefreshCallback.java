/*
 * Handles the server reply for a refresh of the job video list. Videos in a 200 reply are saved,
 * replace activity.videoList and are shown. When reportEmpty is true, empty and failed replies
 * change nothing, so the current list stays on screen.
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

final class IJobTabVideoRefreshCallback implements ResponseCallback {
    final IJobTabActivity activity;

	private final JobVideoListReqBean request;

	/**
	 * When false, an empty reply shows the empty view and a failed one shows the error view.
	 */
	private final boolean reportEmpty;

	IJobTabVideoRefreshCallback(IJobTabActivity activity, JobVideoListReqBean request,
			boolean reportEmpty) {
		this.activity = activity;
		this.request = request;
		this.reportEmpty = reportEmpty;
	}

	@Override
	public final void onCallBack(ResponseBean result) {
		activity.hideProgress();
		if (result != null && result.getResCode() == 200) {
            JobVideoListResBean response = (JobVideoListResBean) result;
            List<JobVideoInfo> videoList = response.getVideoList();
            // Unlike the first-page callback, this path neither re-enables pull refresh nor
            // switches loadView to the data view.
            if(!CommonUtils.isEmptyList(videoList)){
                RequestManager.getInstance().saveResponse(request, response, true);
                activity.videoList = videoList;
                IJobTabActivity.showVideos(activity, false, activity.videoList);

            }else if(!reportEmpty) {
                activity.loadView.showEmptyView(null);
            }

		} else if (!reportEmpty) {
			activity.loadView.showErrorView();
		}
	}

}
