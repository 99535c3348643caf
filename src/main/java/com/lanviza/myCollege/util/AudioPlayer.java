/*
 * Process-wide player that plays one clip at a time through a single MediaPlayer. It takes the
 * clip from an on-disk cache when present and from the network otherwise. play() resets the player
 * and sets the source, and the prepared listener starts a Timer that pushes progress to the
 * AudioCallback twice a second. Completion, error or stop() cancel that Timer, reset the bound
 * AudioPlayView and return the player to idle.
 */
package com.lanviza.myCollege.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.lanviza.myCollege.dialog.AudioCallback;
import com.lanviza.myCollege.widget.AudioPlayView;

import java.io.File;
import java.util.Timer;

public class AudioPlayer {
	
	private MediaPlayer mediaPlayer;
	private AudioPlayView playView;
	private Context context;
	/**
	 * Package-visible so the completion, error and progress helpers can report through it; while
	 * it is null, progress goes unreported.
	 */
	AudioCallback listener;
	/**
	 * Set by the prepared listener and cancelled by both stop() and play(), so at most one
	 * progress timer runs at a time.
	 */
	Timer timer;
	
	private AudioPlayer(Context context) {
		this.context = context.getApplicationContext();
		mediaPlayer = new MediaPlayer();
	}
	
	private static AudioPlayer instance = null;
	
	/**
	 * The application context of the first call is kept for the life of the process. Later calls ignore
	 * theirs.
	 */
	public static AudioPlayer getInstance(Context context) {
		if (instance == null) {
			synchronized (AudioPlayer.class) {
				if (instance == null) {
					instance = new AudioPlayer(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * reset() after stop() returns the MediaPlayer to its idle state, which the setDataSource call
	 * in the next play() requires.
	 */
	public final void stop() {
		if (playView != null) {
			playView.setChecked(false);
			playView.setCurProgress(0);
			playView.setMaxProgress(0);
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.reset();
		}
	}
	
	public final void setListener(AudioCallback audioCallback) {
		this.listener = audioCallback;
	}
	
	// 播放音频
	public final void play(AudioPlayView audioPlay, String __audioUrl, final int position) {
		// 设置当前播放的View
		this.playView = audioPlay;
		String audioUrl = __audioUrl;
		// A URL without an http or https scheme, in either case, is treated as a path and prefixed
		// with the fixed base URL, so "a/b.mp3" gets that base in front of it.
		if (!audioUrl.contains("http://") && !audioUrl.contains("HTTP://") && !audioUrl.contains("https://") && !audioUrl.contains("HTTPS://")) {
			audioUrl = "http://audio-cdn.example/" + audioUrl;
		}
		
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (mediaPlayer != null) {
			mediaPlayer.reset();
		} else {
			mediaPlayer = new MediaPlayer();
		}
		try {
			if (FileUtils.isSdcardMounted()) {
				String cacheDir = AppUtil.getCacheDirPath();
				String mediaCache = cacheDir + "media/";
				// Cached files are named by FileUtils.md5 of the full, prefixed URL, so the same
				// clip always maps to the same file under cache/media/.
				String fileName = FileUtils.md5(audioUrl);
				File file = new File(mediaCache, fileName);
				if (file.exists()) {
					mediaPlayer.setDataSource(file.getAbsolutePath());
				} else if (AppUtil.isNetworkAvailable(context)) { // 本地无缓存，从网络播放
					if (audioUrl != null) {
						mediaPlayer.setDataSource(context, Uri.parse(audioUrl));
					}
				} else {
					// With no cached file and no network, play() returns without reporting to the
					// listener and without installing the completion and error hooks.
					return;
				}
			} else if (AppUtil.isNetworkAvailable(context)) { // 无SD卡，从网络播放
				if (audioUrl != null) {
					mediaPlayer.setDataSource(context, Uri.parse(audioUrl));
				}
			} else {
				return;
			}
			mediaPlayer.prepareAsync();
			mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this, position));
		} catch (Exception e) {
			stop();
			e.printStackTrace();
			if (this.listener != null) {
				this.listener.onProgressUpdate(-1/* 当前进度 */, 0/* 播放时长 */, position);
			}
		}
		mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this, position));
		mediaPlayer.setOnErrorListener(new AudioErrorListener(this, position));
	}
	
	public final boolean isPlaying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}
}
