/*
 * Playback progress callback; the position identifies which list row is playing.
 */
package com.lanviza.myCollege.dialog;

/**
 * 音频播放进度回调：当前进度、总时长、列表位置（进度为-1表示播放结束）
 */
public interface AudioCallback {

	void onProgressUpdate(int progress, int max, int position);
}
