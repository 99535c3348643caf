package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

final class ToggleSchoClickListener implements View.OnClickListener {
	final ToggleSchoActivity activity;

	ToggleSchoClickListener(ToggleSchoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Only two view ids are handled. Any other id is ignored.
		switch (view.getId()) {
		case 2131427573:
			// Emptying the input also fires the search watcher, which forwards the blank text.
			activity.searchInput.setText("");
			break;

		case 2131427366:
			// Passes 0 and no school, unlike a list pick, which passes -1 and a school.
			ToggleSchoActivity.returnResult(activity, 0, null);
			break;
		}
	}
}
