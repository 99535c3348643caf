/*
 * Bridges audio progress reports to the adapter's FavoriteITalkHandler: it packs progress, maximum
 * and row position into one message, which the handler then processes on its own looper.
 */
package com.lanviza.myCollege.adapter.helper;

import android.os.Message;

import com.lanviza.myCollege.dialog.AudioCallback;

/**
 * 播放进度变化时通知界面更新
 */
final class FavoriteITalkProgressCallback implements AudioCallback {
	final MyFavoriteITalkAdapter	adapter;

	FavoriteITalkProgressCallback(MyFavoriteITalkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onProgressUpdate(int progress, int maxProgress, int position) {
		Message message = adapter.handler.obtainMessage();
		message.arg1 = progress;
		message.arg2 = maxProgress;
		// The position rides in what, which the handler reads back as the row index.
		message.what = position;
		message.sendToTarget();
	}
	
}
