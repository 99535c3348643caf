/*
 * Receives MediaPlayer completion for the release page; onCompletion takes no action, so nothing
 * on the page changes when playback ends.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

/**
 * 播放完成监听器
 * 
 * 
 */
final class ReleasePlayerCompletionListener implements OnCompletionListener {
	/** 发布页面 */
	final ITalkReleaseActivity activity;

	ReleasePlayerCompletionListener(ITalkReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
	}
}
