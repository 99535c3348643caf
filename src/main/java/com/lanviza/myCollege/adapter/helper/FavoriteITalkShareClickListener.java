package com.lanviza.myCollege.adapter.helper;

import android.view.View;

final class FavoriteITalkShareClickListener implements View.OnClickListener {
	final MyFavoriteITalkAdapter	adapter;
	private final String			forwdId;

	FavoriteITalkShareClickListener(MyFavoriteITalkAdapter adapter, String forwdId) {
		this.adapter = adapter;
		this.forwdId = forwdId;
	}

	@Override
	public void onClick(View v) {
		// Opens the same item menu, keyed by forwdId rather than by the row text.
		MyFavoriteITalkAdapter.showImagePreview(adapter, forwdId, v);
	}
}
