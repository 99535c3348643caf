/*
 * Clears the follow screen's search box when clicked; setting the text to empty also triggers the
 * text watcher that MyFolwActivity attaches to that box.
 */
package com.lanviza.myCollege.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

final class ClearSearchListener implements OnClickListener {

	final MyFolwActivity activity;

	/* 构造函数 */
	ClearSearchListener(MyFolwActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.searchEdit.setText("");
	}

}
