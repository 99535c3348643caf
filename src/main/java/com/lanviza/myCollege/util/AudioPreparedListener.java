/*
 * Starts playback once asynchronous preparation ends. It reads the duration once and stores a new
 * Timer on the player so stop() can cancel it. The Timer reports progress at once and then every
 * 500 ms.
 */
package com.lanviza.myCollege.util;

import android.media.MediaPlayer;

import java.util.Timer;

final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
	
	final AudioPlayer audioPlayer;
	private final int position;
	
	AudioPreparedListener(AudioPlayer audioPlayer, int position) {
		super();
		this.audioPlayer = audioPlayer;
		this.position = position;
	}
	
	@Override
	public final void onPrepared(MediaPlayer mediaPlayer) {
		int total = mediaPlayer.getDuration();
		audioPlayer.timer = new Timer();
		audioPlayer.timer.schedule(new ProgressTimerTask(this, mediaPlayer, total, position), 0L, 500L);
		mediaPlayer.start();
	}
	
}
