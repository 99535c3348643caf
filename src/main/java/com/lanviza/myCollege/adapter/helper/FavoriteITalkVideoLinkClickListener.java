/*
 * Takes the same steps as FavoriteITalkVideoClickListener for a video linked inside a post. It
 * stops the adapter's audio and then opens VideoDisplayActivity with the url under the "url" key.
 */
package com.lanviza.myCollege.adapter.helper;

import android.os.Bundle;
import android.view.View;

import com.lanviza.myCollege.activity.video.VideoDisplayActivity;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * 播放推文里链接的视频
 */
final class FavoriteITalkVideoLinkClickListener implements View.OnClickListener {
	final MyFavoriteITalkAdapter	adapter;
	private final String			url;

	FavoriteITalkVideoLinkClickListener(MyFavoriteITalkAdapter adapter, String url) {
		this.adapter = adapter;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		// Stopping first keeps a row's audio from playing on under the video screen.
		adapter.audioManager.stop();
		Bundle bundle=new Bundle();
		bundle.putString("url", url);
		IntentUtils.startActivityWithExtras(adapter.context, VideoDisplayActivity.class, bundle);
	}
}
