/*
 * Starts VideoDisplayActivity for the forwarded post's video, passing the video address in a
 * Bundle.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.os.Bundle;
import android.view.View;

import com.lanviza.myCollege.activity.video.VideoDisplayActivity;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * 被转载主帖视频播放点击监听器
 */
final class ForwardedVideoClickListener
implements View.OnClickListener
{
final ITalkDetailViewBinder owner;
	
	private final String url;
	
	ForwardedVideoClickListener(ITalkDetailViewBinder owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(View v)
	{
		// Stops any audio first, so it does not keep playing under the video screen.
		this.owner.audioPlayer.stop();
		Bundle bundle = new Bundle();
		// The address is passed as the "url" extra.
		bundle.putString("url", this.url);
		IntentUtils.startActivityWithExtras(
				this.owner.activity.context, VideoDisplayActivity.class,
				bundle);
	}
}
