/*
 * Holds the views of one favorite row for MyFavoriteIDateAdapter; the fields start null and are
 * filled in after construction.
 */
package com.lanviza.myCollege.adapter.helper;

import android.view.View;
import android.widget.TextView;

import com.lanviza.myCollege.widget.RoundImageView;

// 收藏型
final class FavoriteIDateViewHolder {

	final MyFavoriteIDateAdapter	adapter;
	RoundImageView						avatar;
	TextView							authorView;
	TextView							contentView;
	TextView							countView;
	View								itemView;
	TextView							sourceView;
	TextView							talkView;
	TextView							timeView;

	TextView							titleView;
	TextView							dateView;

	private FavoriteIDateViewHolder(MyFavoriteIDateAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The byte argument is never read; it only sets this package-visible constructor apart from
	 * the private one.
	 */
	FavoriteIDateViewHolder(MyFavoriteIDateAdapter adapter, byte ignored) {
		this(adapter);
	}
}
