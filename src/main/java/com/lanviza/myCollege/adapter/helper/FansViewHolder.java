/*
 * Holds the avatar, button and two text views of one fan row for MyFansAdapter; the byte argument
 * of the package constructor is never read.
 */
package com.lanviza.myCollege.adapter.helper;

import android.widget.Button;
import android.widget.TextView;

import com.lanviza.myCollege.widget.RoundImageView;

final class FansViewHolder {
	final MyFansAdapter	adapter;
	RoundImageView		avatar;
	Button				button;
	TextView			infoView;
	TextView			nameView;

	private FansViewHolder(MyFansAdapter adapter) {
		this.adapter = adapter;
	}

	FansViewHolder(MyFansAdapter adapter, byte ignored) {
		this(adapter);
	}
}
