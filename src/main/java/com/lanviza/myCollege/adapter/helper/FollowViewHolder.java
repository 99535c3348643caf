/*
 * Holds the avatar, name, school, section and follow-button views of one row for MyFollowAdapter.
 * Unlike the other holders it has a single public constructor.
 */
package com.lanviza.myCollege.adapter.helper;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.myCollege.widget.RoundImageView;

public final class FollowViewHolder {
	final MyFollowAdapter		adapter;
	RoundImageView		headerImage;
	TextView				nameText;
	TextView				schoolText;

	View					itemLayout;
	TextView				sectionText;
	Button				followButton;

	public FollowViewHolder(MyFollowAdapter myFollowAdapter) {
		this.adapter = myFollowAdapter;
	}

}
