package com.lanviza.myCollege.adapter.helper;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.myCollege.widget.RoundImageView;

/**
 * Holds the views of one follow row. Unlike the other holders, it is public and has a single
 * public constructor.
 */
public final class FollowViewHolder {
	final MyFollowAdapter		adapter;
	RoundImageView		avatar;
	TextView				nameView;
	TextView				timeView;

	View					itemView;
	TextView				contentView;
	Button				followButton;

	public FollowViewHolder(MyFollowAdapter myFollowAdapter) {
		this.adapter = myFollowAdapter;
	}

}
