/*
 * Watches the school search box. After each edit it trims the text, switches between the clear
 * icon and the search button by whether that text is blank, and filters the school list with the
 * trimmed text.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;

import com.lanviza.myCollege.util.CommonUtils;

final class ToggleSchoSearchWatcher implements TextWatcher {
	final ToggleSchoActivity activity;

	ToggleSchoSearchWatcher(ToggleSchoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String search = editable.toString().trim();
		boolean blank = CommonUtils.isBlank(search);
		
		if (!blank) {
			activity.clearIcon.setVisibility(View.GONE);
			activity.searchButton.setVisibility(View.VISIBLE);
		} else {
			activity.clearIcon.setVisibility(View.VISIBLE);
			activity.searchButton.setVisibility(View.GONE);
		}
		
		// Filtering runs for blank input too, with the trimmed text, so "  " is passed as an empty
		// string.
		ToggleSchoActivity.filterSchools(activity, search);
	}

	/**
	 * Only the text after each edit is used, so the other two callbacks are left empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before,
			int count) {
	}
}
