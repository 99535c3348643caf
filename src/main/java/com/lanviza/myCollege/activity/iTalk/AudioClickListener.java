/*
 * Toggles playback of the original post's audio on the binder's shared AudioPlayer. A tap while
 * the player is playing stops it; otherwise this post's mediaUrl plays into the clicked view.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

import com.lanviza.myCollege.widget.AudioPlayView;

/**
 * 声音点击事件监听器
 *
 */
final class AudioClickListener
implements View.OnClickListener
{
	final ITalkDetailViewBinder owner;

	private final String mediaUrl;

	AudioClickListener(ITalkDetailViewBinder owner, String mediaUrl) {
		this.owner = owner;
		this.mediaUrl = mediaUrl;
	}

	@Override
	public final void onClick(View v)
	{
		if (this.owner.audioPlayer.isPlaying())
		{
			this.owner.audioPlayer.stop();
		}
		else
		{
			// The clicked view must be an AudioPlayView, or this cast throws.
			this.owner.audioPlayer.play(
					(AudioPlayView) v, this.mediaUrl, 0);
		}
	}
}
