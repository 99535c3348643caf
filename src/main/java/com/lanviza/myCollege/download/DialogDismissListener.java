/*
 * Used only in forced mode: dismissing the progress dialog clears the notifications and exits the
 * app through ActivityStack, so a forced update cannot be dismissed back into the app.
 */
package com.lanviza.myCollege.download;

import android.content.DialogInterface;

import com.lanviza.myCollege.manager.ActivityStack;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
	final ApkDownloader owner;
	DialogDismissListener(ApkDownloader apkDownloader) {
		owner = apkDownloader;
	}
	@Override
	public final void onDismiss(DialogInterface dialog) {
		dialog.cancel();
		owner.cancelNotifications();
		ActivityStack.getInstance().exitApp(owner.context);
	}
}
