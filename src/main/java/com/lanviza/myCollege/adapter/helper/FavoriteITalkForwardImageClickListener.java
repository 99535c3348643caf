/*
 * Click listener that hands its stored image URL, together with the clicked view, to the adapter's
 * static showImagePreview helper on every click.
 */
package com.lanviza.myCollege.adapter.helper;

import android.view.View;

final class FavoriteITalkForwardImageClickListener implements View.OnClickListener {
	final MyFavoriteITalkAdapter	adapter;
	private final String			imageUrl;

	FavoriteITalkForwardImageClickListener(MyFavoriteITalkAdapter adapter, String imageUrl) {
		this.adapter = adapter;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onClick(View v) {
		MyFavoriteITalkAdapter.showImagePreview(adapter, imageUrl, v);
	}
}
