/*
 * Shows clearIcon while the search input holds non-blank text and hides it otherwise. Only
 * afterTextChanged does work.
 */
package com.lanviza.myCollege.activity.iJob;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanviza.myCollege.util.CommonUtils;

final class VideoSearchTextWatcher implements TextWatcher {
	final VideoSearchActivity activity;

	VideoSearchTextWatcher(VideoSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	@Override
	public final void afterTextChanged(Editable editable) {
		// The text is trimmed first, so input of only spaces hides the icon. GONE also frees the
		// icon's layout space.
		if (CommonUtils.isBlank(editable.toString().trim())) {
			activity.clearIcon.setVisibility(View.GONE);
		} else {
			activity.clearIcon.setVisibility(View.VISIBLE);
		}
	}
}
