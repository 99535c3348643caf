package com.lanviza.myCollege.adapter.helper;

import android.view.View;

import com.lanviza.myCollege.bean.listside.FolwEntity;

/**
 * Forwards a click on a followed user's row to the adapter's actionListener as onChat with the
 * captured entity; with no listener set the click does nothing.
 */
final class FollowSecondClickListener implements View.OnClickListener {

	final MyFollowAdapter	adapter;

	FollowSecondClickListener(MyFollowAdapter adapter, FolwEntity entity) {
		super();
		this.adapter = adapter;
		this.entity = entity;
	}

	private final FolwEntity	entity;

	@Override
	public void onClick(View v) {
		if (adapter.actionListener != null) {
			adapter.actionListener.onChat(entity);
		}
	}

}
