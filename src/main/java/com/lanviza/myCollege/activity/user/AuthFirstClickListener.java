/*
 * Routes clicks on the AuthFirstActivity screen by view id: the teacher-choose view opens the
 * activity's image chooser, and the back button runs the activity's own back handling.
 */
package com.lanviza.myCollege.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.lanviza.myCollege.R;

final class AuthFirstClickListener implements OnClickListener {

	final AuthFirstActivity activity;

	/* 构造函数 */
	AuthFirstClickListener(AuthFirstActivity activity) {
		this.activity = activity;
	}

	/* 点击函数集合 */
	@Override
	public final void onClick(View v) {
		// Ids other than these two cases do nothing.
		switch (v.getId()) {

		case R.id.auth_first_teacher_choose_view:
			activity.imgChooseView.show();
			break;

		case R.id.btn_back:
			activity.onBackPressed();
			break;
		}
	}

}
