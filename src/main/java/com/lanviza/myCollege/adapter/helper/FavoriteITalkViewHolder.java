package com.lanviza.myCollege.adapter.helper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.myCollege.widget.AudioPlayView;
import com.lanviza.myCollege.widget.RoundImageView;

/**
 * Holds the views of one favorite iTalk row. audioPlayView and forwardAudioPlayView are separate fields. The
 * byte constructor argument is never read and only sets it apart from the private constructor.
 */
final class FavoriteITalkViewHolder {
	final MyFavoriteITalkAdapter	adapter;
	AudioPlayView						audioPlayView;
	RoundImageView						headerImage;
	View								itemLayout;
	TextView							nameText;
	TextView							timeText;
	TextView							contentText;
	View								contentLayout;
	View								forwardLayout;
	TextView							forwardText;
	View								forwardMediaLayout;
	ImageView							contentImage;
	Button								playButton;
	TextView							durationText;
	ImageView							forwardImage;
	AudioPlayView						forwardAudioPlayView;
	Button								forwardPlayButton;
	TextView							forwardDurationText;

	private FavoriteITalkViewHolder(MyFavoriteITalkAdapter adapter) {
		this.adapter = adapter;
	}

	FavoriteITalkViewHolder(MyFavoriteITalkAdapter adapter, byte ignored) {
		this(adapter);
	}
}
