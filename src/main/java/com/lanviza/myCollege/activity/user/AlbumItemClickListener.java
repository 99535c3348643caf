/*
 * Opens the album item menu for a tapped thumbnail. It finds the URL through the view's tag, which
 * refreshAlbum sets to the image URL. If nothing matches, index 0 is used.
 */
package com.lanviza.myCollege.activity.user;

import android.view.View;

final class AlbumItemClickListener implements View.OnClickListener {
	final MineFragment2 mineFragment;

	AlbumItemClickListener(final MineFragment2 mineFragment) {
		this.mineFragment = mineFragment;
	}

	@Override
	public final void onClick(View view) {
		String imgUrl = view.getTag().toString();
		int chooseIndex = 0;
		for (int i = 0; i < mineFragment.albumUrls.size(); i++) {
			if (mineFragment.albumUrls.get(i).equals(imgUrl)) {
				chooseIndex = i;
				break;
			}
		}

		mineFragment.showAlbumItemMenu(mineFragment.albumUrls.get(chooseIndex));
	}
}
