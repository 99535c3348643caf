/*
 * Dialog listener on the start screen. The button tagged expectedTag continues to the main screen.
 * Any other button opens the system settings through the android.settings.SETTINGS action, while
 * the start screen stays running underneath.
 */
package com.lanviza.myCollege.activity;

import android.content.Intent;

import com.lanviza.myCollege.dialog.DialogButtonListener;

final class StartRetryListener implements DialogButtonListener
{
	private final String expectedTag;
	final StartActivity activity;

	StartRetryListener(StartActivity activity, String expectedTag) {
		this.activity = activity;
		this.expectedTag = expectedTag;
	}

	@Override
	public final void onBtnClick(String tag)
	{
		if (expectedTag.equals(tag))
		{
			activity.enterMain();
		}
		else
			activity.startActivity(new Intent("android.settings.SETTINGS"));
	}
}
