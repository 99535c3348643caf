/*
 * Receives the outcome of the media upload for the release page. On success it submits the post
 * with the uploaded URL in the slot that matches activity.talkType; cancel and failure only show a
 * toast. As the three calls show, submitTalk takes the image URL, video URL, thumbnail URL and
 * audio URL in that order, with null for unused slots.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.app.upload.UploadInfo;
import com.lanviza.myCollege.upload.qiniu.UploadBack;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

/**
 * 上传回调
 * 
 * 
 */
final class ReleaseUploadCallback implements UploadBack {
	/** 发布页面 */
	final ITalkReleaseActivity activity;

	ReleaseUploadCallback(ITalkReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel() {
		MyToast.makeText(activity.activity, activity.getString(R.string.tMsg_upload_cancel), Toast.LENGTH_SHORT);
	}

	@Override
	public final void onFailure() {
		MyToast.makeText(activity.activity, activity.getString(R.string.tMsg_upload_failure), Toast.LENGTH_SHORT);
	}

	@Override
	public final void onSuccess(UploadInfo uploadInfo) {
		// "V" needs both a video URL and a thumbnail URL; if either is blank, the failure toast is
		// shown and nothing is submitted.
		if ("V".equals(activity.talkType)) {// 视频
			String videoUrl = uploadInfo.getVideoUrl();
			String thumbUrl = uploadInfo.getThumbUrl();
			if(CommonUtils.isBlank(videoUrl) || CommonUtils.isBlank(thumbUrl)){
				MyToast.makeText(activity.activity, activity.getString(R.string.tMsg_upload_failure), Toast.LENGTH_SHORT);
				return;
			}
			activity.submitTalk(null, videoUrl, thumbUrl, null);
		} else if ("S".equals(activity.talkType)) {// 语音
			String audioUrl = uploadInfo.getAudioUrl();
			if(CommonUtils.isBlank(audioUrl)){
				MyToast.makeText(activity.activity, activity.getString(R.string.tMsg_upload_failure), Toast.LENGTH_SHORT);
				return;
			}
			activity.submitTalk(null, null, null, audioUrl);
		} else {// 图片
			String imageUrl = uploadInfo.getImageUrl();
			if(CommonUtils.isBlank(imageUrl)){
				MyToast.makeText(activity.activity, activity.getString(R.string.tMsg_upload_failure), Toast.LENGTH_SHORT);
				return;
			}
			activity.submitTalk(imageUrl, null, null, null);
		}
	}
}
