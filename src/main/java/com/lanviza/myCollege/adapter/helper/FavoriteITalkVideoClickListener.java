/*
 * Opens VideoDisplayActivity for the url given at construction, passing it under the "url" key.
 * Any audio the adapter is playing is stopped first, so it does not keep playing behind the video.
 */
package com.lanviza.myCollege.adapter.helper;

import android.os.Bundle;
import android.view.View;

import com.lanviza.myCollege.activity.video.VideoDisplayActivity;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * 播放推文视频链接
 */
final class FavoriteITalkVideoClickListener implements View.OnClickListener {
	final MyFavoriteITalkAdapter	adapter;
	private final String			url;

	FavoriteITalkVideoClickListener(MyFavoriteITalkAdapter adapter, String url) {
		this.adapter = adapter;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		// 播放编辑推文视频前停止当前音频
		adapter.audioManager.stop();
		// The key "url" must match what VideoDisplayActivity reads from its extras.
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		IntentUtils.startActivityWithExtras(adapter.context, VideoDisplayActivity.class, bundle);
	}
}
