package com.lanviza.myCollege.adapter.helper;

import android.view.View;

import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.ITalkConverter;

final class FavoriteITalkAvatarClickListener implements View.OnClickListener {
	final MyFavoriteITalkAdapter	adapter;
	private final ITalkEntity		entity;

	FavoriteITalkAvatarClickListener(MyFavoriteITalkAdapter adapter, ITalkEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		// The click is ignored when no user callback is set on the adapter.
		if (adapter.userCallback != null) {
			adapter.userCallback.onUserClick(ITalkConverter.toTalkInfo(entity));
		}
	}
}
