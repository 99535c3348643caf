/*
 * Opens the fragment's icon chooser when the album's add button is tapped; refreshAlbum attaches
 * this listener to that button.
 */
package com.lanviza.myCollege.activity.user;

import android.view.View;

final class ChooseIconClickListener implements View.OnClickListener {
	final MineFragment2 mineFragment;

	ChooseIconClickListener(final MineFragment2 mineFragment) {
		this.mineFragment = mineFragment;

	}

	@Override
	public final void onClick(View view) {
		mineFragment.imgChooseView.show();
	}
}
