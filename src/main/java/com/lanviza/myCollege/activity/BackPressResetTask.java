/*
 * Timer task that, when its scheduled time comes, sets the owning BaseTabPageActivity's
 * exitPressed flag back to false.
 */
package com.lanviza.myCollege.activity;

import java.util.TimerTask;

final class BackPressResetTask extends TimerTask
{
	final BaseTabPageActivity activity;

	BackPressResetTask(BaseTabPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		// A java.util.Timer runs this on its own background thread, not the UI thread.
		activity.exitPressed = false;
	}
}
