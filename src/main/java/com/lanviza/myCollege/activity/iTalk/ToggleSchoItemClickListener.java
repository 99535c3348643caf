/*
 * Returns the tapped school to the caller. The adapter maps the list position to a School, and
 * returnResult is called with -1, which is RESULT_OK.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.bean.app.school.School;

final class ToggleSchoItemClickListener implements AdapterView.OnItemClickListener {
	final ToggleSchoActivity activity;

	ToggleSchoItemClickListener(ToggleSchoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		School school = activity.adapter.getSchool(position);
		ToggleSchoActivity.returnResult(activity, -1, school);
	}
}
