/*
 * Dispatches clicks on the release page by view id: closing, sending, picking users to mention,
 * audio recording and playback, video recording and preview, image preview, and the image and
 * emoji pickers. Activities started here use request code 4 for the user list, 2 for video
 * recording and 5 for video preview.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.video.VideoPreviewActivity;
import com.lanviza.myCollege.activity.video.VideoRecordActivity;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;
import com.umeng.analytics.MobclickAgent;

/**
 * 点击事件
 * 
 * 
 */
final class ReleaseClickListener implements OnClickListener {
	/** 发布页面 */
	final ITalkReleaseActivity activity;

	ReleaseClickListener(ITalkReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:// 关闭
			activity.onBackPressed();
			break;
		case R.id.btn_general_right:// 发送
			// The analytics event is logged before the upload starts, so it counts send taps, not
			// successful posts.
			MobclickAgent.onEvent(activity.activity, "school_talk_release");
			ITalkReleaseActivity.uploadFiles(activity);
			break;
		case R.id.italk_at_btnid:// at
			IntentUtils.startActivityForResult(activity.activity, AtUserListActivity.class, 4);
			break;
		case R.id.pic_data_laylt:
			ITalkReleaseActivity.playAudio(activity);
			break;
		case R.id.data_localvioce:// 录音按钮
			activity.audioRecorder.show();
			break;
		case R.id.data_localvideo:// 记录视频
			if (!FileUtils.isSdcardMounted()) {
				MyToast.makeText(activity.activity, activity.getString(R.string.tMsg_sdcard_not_mounted), Toast.LENGTH_SHORT);
				return;
			}
			long availableMemory = FileUtils.getAvailableSize();
			// Recording is refused when FileUtils.getAvailableSize reports less than 10485760 (10
			// × 1024 × 1024).
			if (availableMemory < 10485760L) {
				MyToast.makeText(activity.activity, activity.getString(R.string.tMsg_sdcard_lack_of_space), Toast.LENGTH_SHORT);
				return;
			}
			Intent intent = new Intent(activity.activity, VideoRecordActivity.class);
			// Passes 15 to VideoRecordActivity as the "max_time" extra.
			intent.putExtra("max_time", 15);
			activity.startActivityForResult(intent, 2);
			break;
		case R.id.italk_pic_delete:// 语音删除
			// Playback is stopped before the recording is cleared and its file deleted.
			if (activity.audioPlayer != null && activity.audioPlayer.isPlaying()) {// 正在播放,停止
				activity.audioPlayer.stop();
			}
			activity.audioPath = null;
			activity.audioRecorder.delAudioFile();
			// INVISIBLE keeps the container's layout space, unlike GONE.
			activity.picContainer.setVisibility(View.INVISIBLE);
			break;
		case R.id.video_data_laylt:// 视频播放
		case R.id.video:
		case R.id.release_talk_video_time_tv:
			// A blank videoPath shows a failure toast instead of opening the preview.
			if (CommonUtils.isBlank(activity.videoPath)) {
				MyToast.makeText(activity.activity, "视频播放失败", Toast.LENGTH_SHORT);
				return;
			}
			Intent videoIntent = new Intent(activity.activity, VideoPreviewActivity.class);
			videoIntent.putExtra("videoUri", activity.videoPath);
			activity.startActivityForResult(videoIntent, 5);
			break;
		case R.id.imageid:// 预览图片
			// The preview opens only when an image path exists and the image view is on screen.
			if (!CommonUtils.isBlank(activity.imagePath) && activity.imageView.getVisibility() == View.VISIBLE) {
				ITalkReleaseActivity.showImagePreview(activity, activity.imagePath);
			}
			break;
		case R.id.data_picture:// 添加照片按钮
			ITalkReleaseActivity.hideSoftKeyboard(activity);
			activity.imgChooseView.show();
			break;
		case R.id.data_audio:// 添加表情
			// Nothing happens when the grid is already showing; ReleasePopupDismissListener sets
			// the at-selector background back on dismiss.
			if (!activity.faceGrid.isShowing()) {
				activity.btnAudio.setBackgroundResource(R.drawable.release_talk_voice_selector);
				ITalkReleaseActivity.hideSoftKeyboard(activity);
				activity.faceGrid.show();
			}
			break;
		default:
			break;
		}
	}
}
