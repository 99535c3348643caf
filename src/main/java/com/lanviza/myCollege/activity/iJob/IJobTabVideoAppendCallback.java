/*
 * Handles the server reply for a further page of job videos. On a 200 reply with videos, it
 * appends them to activity.videoList and passes only the new page to showVideos. An empty page
 * turns off load-more, and a failed reply reports a network error. hideProgress runs first in
 * every case, and the empty and error paths return loadView to the data view.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.JobVideoListReqBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

final class IJobTabVideoAppendCallback implements ResponseCallback {
    final IJobTabActivity activity;

	/**
	 * The request that produced this page, kept so the response can be saved against it.
	 */
	private final JobVideoListReqBean request;

	IJobTabVideoAppendCallback(IJobTabActivity activity, JobVideoListReqBean request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void onCallBack(ResponseBean result) {
		activity.hideProgress();
        // A null result, or any code other than 200, takes the failure branch.
        if (result != null && result.getResCode() == 200) {
            JobVideoListResBean response = (JobVideoListResBean) result;
            List<JobVideoInfo> videoList = response.getVideoList();
            if(!CommonUtils.isEmptyList(videoList)){
                activity.videoListView.setPullRefreshEnable(true);
                activity.videoList.addAll(videoList);
                IJobTabActivity.showVideos(activity, false, videoList);
                // Only pages of 20 or more are saved, and with false as the last argument, while
                // first-page callbacks pass true. For example, a 12-item page is shown but not
                // saved.
                if (videoList.size() >= 20) {
                    RequestManager.getInstance().saveResponse(request, response, false);
                }
            }else {
                // An empty page disables pull-to-load-more.
                activity.videoListView.setPullLoadEnable(false);
                activity.loadView.showDataView();
            }
        } else {
            MyToast.makeText(activity.activityContext, activity.getString(R.string.dMsg_network_exception),
                    Toast.LENGTH_SHORT);
            activity.loadView.showDataView();

        }
	}

}
