/*
 * Dialog button listener for the start screen. Any button dismisses the general dialog, and the
 * pressed button's tag is ignored. The stored finish flag then decides whether the whole app exits
 * or the main screen opens.
 */
package com.lanviza.myCollege.activity;

import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.widget.MyDialog;

/**
 * 一般弹出框监听器
 */
final class GeneralDialogListener implements DialogButtonListener
{
	private final String finishFlag;
	final StartActivity activity;

	GeneralDialogListener(StartActivity activity, String finishFlag) {
		this.activity = activity;
		this.finishFlag = finishFlag;
	}

	@Override
	public final void onBtnClick(String tag)
	{
		MyDialog.onCreate().cancelGeneralDialog();
		// Only the exact string "F" exits. A null flag or any other value, such as "f", goes on to
		// enterMain.
		if (("F".equals(this.finishFlag)))
		{
			// The returned instance is discarded because exitApp is called statically.
			ActivityStack.getInstance();
			ActivityStack.exitApp(activity.context4);
		}
		else
			activity.enterMain();
	}
}
