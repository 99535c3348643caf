/*
 * Starts a search when the keyboard's search action is pressed. Unless loadView reports page state
 * 100, it reads the trimmed input into keyword and calls searchVideos with "2".
 */
package com.lanviza.myCollege.activity.iJob;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class VideoSearchEditorActionListener implements TextView.OnEditorActionListener {
	final VideoSearchActivity activity;

	VideoSearchEditorActionListener(VideoSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			VideoSearchActivity.hideSoftKeyboard(activity);
			if (activity.loadView.getPageState() != 100) {
				VideoSearchActivity.hideSoftKeyboard(activity);
				activity.keyword = activity.searchInput.getText().toString().trim();
				VideoSearchActivity.searchVideos(activity, "2");
			}
		}
		// Returning false leaves the action unconsumed, so the system may still apply its default
		// handling.
		return false;
	}
}
