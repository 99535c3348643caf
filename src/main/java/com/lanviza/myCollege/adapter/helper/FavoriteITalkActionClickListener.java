/*
 * On click, converts the captured ITalkEntity to a talk info object and hands it to the adapter
 * callback's onDetailClick.
 */
package com.lanviza.myCollege.adapter.helper;

import android.view.View;

import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.ITalkConverter;

final class FavoriteITalkActionClickListener implements View.OnClickListener {
	final MyFavoriteITalkAdapter	adapter;
	private final ITalkEntity		entity;

	FavoriteITalkActionClickListener(MyFavoriteITalkAdapter adapter, ITalkEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		// The callback is optional, so with none set the click does nothing and no conversion
		// happens.
		if (adapter.callback != null) {
			adapter.callback.onDetailClick(ITalkConverter.toTalkInfo(entity));
		}
	}
}
