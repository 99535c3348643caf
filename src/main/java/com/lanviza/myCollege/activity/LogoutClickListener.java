/*
 * Exit-dialog listener. Pressing the button whose tag equals expectedTag exits the app, first
 * cancelling the download notifications when ApkDownloader reports a background download. Any
 * other button instead resumes that background download, if there is one.
 */
package com.lanviza.myCollege.activity;

import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.download.ApkDownloader;
import com.lanviza.myCollege.manager.ActivityStack;

/**
 * 退出应用程序点击事件监听器
 */
final class LogoutClickListener implements DialogButtonListener
{
	private final String expectedTag;
	final BaseTabPageActivity activity;

	LogoutClickListener(BaseTabPageActivity activity, String expectedTag) {
		this.activity = activity;
		this.expectedTag = expectedTag;
	}

	@Override
	public final void onBtnClick(String tag)
	{
		// expectedTag is the receiver, so it must be non-null. A null tag simply counts as the
		// other button.
		if (expectedTag.equals(tag))
		{
			if (ApkDownloader.inBackground)
			{
				ApkDownloader.getInstance().cancelNotifications();
			}
			ActivityStack.getInstance();
			// The activity is passed so that ActivityStack can close the app from this screen.
			ActivityStack.exitApp(activity);
		}
		else
		{
			if (ApkDownloader.inBackground)
			{
				ApkDownloader.getInstance().resumeDownload();
			}
		}
	}
}
