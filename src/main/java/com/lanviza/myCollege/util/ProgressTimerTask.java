/*
 * Periodic task that reports three values to the player's callback: the current playback position,
 * the duration read at preparation and the list item position.
 */
package com.lanviza.myCollege.util;

import android.media.MediaPlayer;

import java.util.TimerTask;

final class ProgressTimerTask extends TimerTask {
	
	private final AudioPreparedListener preparedListener;
	private final int position;
	private final MediaPlayer mediaPlayer;
	private final int total;
	
	ProgressTimerTask(AudioPreparedListener preparedListener, MediaPlayer mediaPlayer, int total, int position) {
		super();
		this.preparedListener = preparedListener;
		this.mediaPlayer = mediaPlayer;
		this.total = total;
		this.position = position;
	}
	
	@Override
	public final void run() {
		// Runs on the Timer's own thread, so the callback receives updates off the main thread.
		// The listener is read again on each tick, so a later setListener takes effect.
		int progress = mediaPlayer.getCurrentPosition();
		if (preparedListener.audioPlayer.listener != null) {
			preparedListener.audioPlayer.listener.onProgressUpdate(progress, total, position);
		}
	}
	
}
