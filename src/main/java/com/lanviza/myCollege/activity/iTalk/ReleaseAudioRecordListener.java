/*
 * Records a finished audio recording on the release page and reveals the audio container with its
 * length.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

import com.lanviza.myCollege.widget.AudioRecdView.OnStopRecordListener;

/**
 * 音频录制监听器
 * 
 * 
 */
final class ReleaseAudioRecordListener implements OnStopRecordListener {
	/** 发布页面 */
	final ITalkReleaseActivity activity;

	ReleaseAudioRecordListener(ITalkReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStopRecord(String audioFilePath, long duration) {
		activity.audioPath = audioFilePath;
		// Integer division drops the remainder; e.g. a duration of 2500 becomes 2, shown as 2".
		activity.audioDuration = (int) (duration / 1000);
		activity.tipText.setText(activity.audioDuration+ "\"");
		activity.picContainer.setVisibility(View.VISIBLE);
	}
}
