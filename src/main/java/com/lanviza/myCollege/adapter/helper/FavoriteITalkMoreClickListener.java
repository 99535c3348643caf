package com.lanviza.myCollege.adapter.helper;

import android.view.View;

final class FavoriteITalkMoreClickListener implements View.OnClickListener {
	final MyFavoriteITalkAdapter	adapter;
	private final String			text;

	FavoriteITalkMoreClickListener(MyFavoriteITalkAdapter adapter, String text) {
		this.adapter = adapter;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		// Opens the item menu for this row with the text captured when the listener was built.
		MyFavoriteITalkAdapter.showImagePreview(adapter, text, v);
	}
}
