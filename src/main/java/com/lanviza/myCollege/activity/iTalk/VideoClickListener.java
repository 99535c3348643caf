/*
 * Starts VideoDisplayActivity for the original post's video, passing its address as the "url"
 * extra in a Bundle.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.os.Bundle;
import android.view.View;

import com.lanviza.myCollege.activity.video.VideoDisplayActivity;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * 视频播放点击事件监听器
 *
 */
final class VideoClickListener
implements View.OnClickListener
{
	final ITalkDetailViewBinder owner;

	private final String url;

	VideoClickListener(ITalkDetailViewBinder owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(View v)
	{
		// Stops any audio first, so it does not keep playing under the video screen.
		this.owner.audioPlayer.stop();
		Bundle bundle = new Bundle();
		bundle.putString("url", this.url);
		IntentUtils.startActivityWithExtras(
				this.owner.activity.context, VideoDisplayActivity.class,
				bundle);
	}
}
