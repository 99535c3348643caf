/*
 * Opens a favorite video's detail screen. A click shows a progress dialog and requests the full
 * video by id, and VideoDetailCallback finishes the flow.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.detail.JobVideoDetailReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.widget.MyProgress;

/**
 * 视频列表Item点击监听
 */
final class VideoItemClickListener implements AdapterView.OnItemClickListener {
	final MyFavoriteVideoFragment activity;
	
	VideoItemClickListener(MyFavoriteVideoFragment activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Clicks are ignored while no adapter exists.
		if(activity.adapter == null) return;
		// position - 1 skips one leading row before the adapter's items, so clicked position 1
		// maps to adapter index 0.
		JobVideoInfo video = activity.adapter.getJobAt(position - 1);
		MyProgress.onCreate().show(activity.activity, "正在获取视频详细，请稍后...", true);
		JobVideoDetailReqBean request = new JobVideoDetailReqBean();
		request.setCode(48);
		request.setVideoId(video.getId());
		RequestManager.getInstance().sendRequest(request, new VideoDetailCallback(this));
	}
}
