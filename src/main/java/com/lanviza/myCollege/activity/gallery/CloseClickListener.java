/*
 * Closes the ImagePrevActivity it was built with whenever the view it listens to is clicked.
 */
package com.lanviza.myCollege.activity.gallery;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final ImagePrevActivity activity;

	CloseClickListener(ImagePrevActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.finish();
	}
}
