/*
 * Handles the forced-offline dialog's button. It rereads isLogin from preferences, and if the user
 * is not logged in it clears the offline time, sets the forced-logout flag and opens
 * LoginActivity. The dialog closes in every case.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.view.View;

import com.lanviza.myCollege.util.IntentUtils;

final class ForcedOfflineClickListener implements View.OnClickListener {
	final ForcedOfflineDialog dialog;

	ForcedOfflineClickListener(ForcedOfflineDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.isLogin = this.dialog.preferences.getBoolean("isLogin",
				false);

		if (!this.dialog.isLogin) {
			this.dialog.preferences.edit().putString("forcedoffLineTime", null)
					.putBoolean("isForcedOffLine", true).commit();
			IntentUtils.startActivity(this.dialog.context, LoginActivity.class);
		}

		this.dialog.finish();
	}
}
