/*
 * On long press, asks the adapter to show the delete dialog for the row's entity when logged in,
 * or opens LoginActivity otherwise.
 */
package com.lanviza.myCollege.adapter.helper;

import android.view.View;

import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.IntentUtils;

final class FavoriteITalkLongClickListener implements View.OnLongClickListener {
	final MyFavoriteITalkAdapter	adapter;
	private final ITalkEntity		entity;

	FavoriteITalkLongClickListener(MyFavoriteITalkAdapter adapter, ITalkEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public boolean onLongClick(View v) {
		if (adapter.loggedIn) {
			MyFavoriteITalkAdapter.showDeleteDialog(adapter, entity);
		} else {
			IntentUtils.startActivity(adapter.context, LoginActivity.class);
		}
		// Returning true consumes the long press in both branches, so no regular click fires
		// afterwards.
		return true;
	}
}
