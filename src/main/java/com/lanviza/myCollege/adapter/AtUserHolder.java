/*
 * Holds the avatar, name and content views of one row, together with the list adapter that owns
 * that row.
 */
package com.lanviza.myCollege.adapter;

import android.widget.TextView;

import com.lanviza.myCollege.widget.RoundImageView;

public final class AtUserHolder {
	
	final AtUserListAdapter adapter;
	RoundImageView avatarView;
	TextView nameView;
	TextView contentView;
	public AtUserHolder(AtUserListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
