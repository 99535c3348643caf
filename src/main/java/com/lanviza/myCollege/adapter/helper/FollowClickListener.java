/*
 * Forwards a click on a followed user's row to the adapter's itemListener as onUnfollow with the
 * captured entity; with no listener set the click does nothing.
 */
package com.lanviza.myCollege.adapter.helper;

import android.view.View;

import com.lanviza.myCollege.bean.listside.FolwEntity;

final class FollowClickListener implements View.OnClickListener {

	final MyFollowAdapter	adapter;

	FollowClickListener(MyFollowAdapter adapter, FolwEntity entity) {
		super();
		this.adapter = adapter;
		this.entity = entity;
	}

	private final FolwEntity	entity;

	@Override
	public void onClick(View v) {
		if (adapter.itemListener != null) {
			adapter.itemListener.onUnfollow(entity);
		}
	}

}
