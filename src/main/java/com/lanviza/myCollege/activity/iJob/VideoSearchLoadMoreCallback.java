/*
 * Handles the reply to a further page of search results. It hides the progress and stops the
 * list's load-more state before anything else, then appends a non-empty page. An empty page
 * disables load-more, and a failed reply reports a failure message; both of those paths return
 * loadView to the data view.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.search.JobVideoSearchResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

final class VideoSearchLoadMoreCallback implements ResponseCallback {

	final VideoSearchActivity activity;

	VideoSearchLoadMoreCallback(VideoSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onCallBack(ResponseBean responseBean) {
		activity.hideProgress();
		activity.listView.stopLoadMore();
		// A null result or any code other than 200 takes the failure branch.
		if (responseBean != null && responseBean.getResCode() == 200) {
			JobVideoSearchResBean resBean = (JobVideoSearchResBean) responseBean;
			List<JobVideoInfo> temp = resBean.getVideoList();
			if (temp != null && temp.size() > 0) {
				// Only the new page goes to showVideoList, while videoList keeps the running
				// total.
				activity.videoList.addAll(temp);
				VideoSearchActivity.showVideoList(activity, temp);
			} else {
				activity.listView.setPullLoadEnable(false);
				activity.loadView.showDataView();
			}
		} else {
			MyToast.makeText(activity.context, "加载更多失败", Toast.LENGTH_SHORT);
			activity.loadView.showDataView();
		}
	}
}
