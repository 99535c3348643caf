package com.lanviza.myCollege.util;

import android.media.MediaPlayer;

final class AudioErrorListener implements MediaPlayer.OnErrorListener {
	
	private final AudioPlayer audioPlayer;
	private final int position;
	
	AudioErrorListener(AudioPlayer audioPlayer, int position) {
		super();
		this.audioPlayer = audioPlayer;
		this.position = position;
	}
	
	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		audioPlayer.stop();
		if (audioPlayer.listener != null) {
			audioPlayer.listener.onProgressUpdate(-1/* 当前进度 */, 0/* 播放时长 */, position);
		}
		// Returning true marks the error as handled, so MediaPlayer does not also call the
		// completion listener.
		return true;
	}
	
}
