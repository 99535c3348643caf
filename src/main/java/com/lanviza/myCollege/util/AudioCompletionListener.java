/*
 * Completion hook for one playback: resets the shared AudioPlayer and reports progress -1 with
 * zero duration for the item's position, the same end signal that play() and the error listener
 * send.
 */
package com.lanviza.myCollege.util;

import android.media.MediaPlayer;

final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
	
	private final AudioPlayer audioPlayer;
	private final int position;
	
	AudioCompletionListener(AudioPlayer audioPlayer, int position) {
		super();
		this.audioPlayer = audioPlayer;
		this.position = position;
	}
	
	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		audioPlayer.stop();
		if (audioPlayer.listener != null) {
			audioPlayer.listener.onProgressUpdate(-1/* 当前进度 */, 0/* 播放时长 */, position);
		}
	}
	
}
