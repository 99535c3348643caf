/*
 * Click listener for ToggleSchoActivity: the clear button empties the search input, and back
 * returns result 0, RESULT_CANCELED, with no school.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.R;
import android.view.View;

final class ToggleSchoClickListener implements View.OnClickListener {
	final ToggleSchoActivity activity;

	ToggleSchoClickListener(ToggleSchoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.clear:
			activity.searchInput.setText("");
			break;

		case R.id.btn_back:
			ToggleSchoActivity.returnResult(activity, 0, null);
			break;
		}
	}
}
