/*
 * Handles the error dialog's button. Forced mode clears notifications and exits the app, and other
 * modes call reportStart. Both then post 5 to mainHandler, which cancels every notification a
 * second later. owner.owner is the ApkDownloader.
 */
package com.lanviza.myCollege.download;

import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.widget.MyDialog;

final class NetworkDialogCallback implements DialogButtonListener {
	final NetworkChangeReceiver owner;
	NetworkDialogCallback(NetworkChangeReceiver networkChangeReceiver) {
		owner = networkChangeReceiver;
	}
	@Override
	public final void onBtnClick(String buttonClick) {
		MyDialog.onCreate().cancelGeneralDialog();
		if ("F".equals(owner.owner.installMode)){
			owner.owner.cancelNotifications();
			ActivityStack.getInstance().exitApp(owner.owner.context);
		} else {
			owner.owner.reportStart();
		}
		owner.owner.mainHandler.sendEmptyMessageDelayed(5, 1000);
	}
}
