/*
 * Handles the reply to a video detail request made from a favorite-list click. It hides the
 * progress dialog, shows a toast on failure, and on success opens VideoDetailActivity with the
 * returned video.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.Toast;
import com.lanviza.myCollege.activity.iJob.VideoDetailActivity;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.detail.JobVideoDetailResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

/**
 * 视频详细回调
 */
final class VideoDetailCallback implements ResponseCallback {
	final VideoItemClickListener owner;
	
	VideoDetailCallback(VideoItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onCallBack(ResponseBean responseBean) {
		MyProgress.onCreate().hide();
		if(responseBean == null || responseBean.getResCode().intValue() != 200) {
			// owner.activity.activity is reached through the click listener and its fragment. It
			// serves both as the toast context and as the activity that starts the detail screen.
			MyToast.makeText(owner.activity.activity, "视频详细获取失败", Toast.LENGTH_SHORT);
			return;
		}
	JobVideoDetailResBean videoDetail =
				(JobVideoDetailResBean) responseBean;
		JobVideoInfo video = videoDetail.getVideoInfo();
		IntentUtils.startActivityWithBean(owner.activity.activity, VideoDetailActivity.class, video);
	}
}
