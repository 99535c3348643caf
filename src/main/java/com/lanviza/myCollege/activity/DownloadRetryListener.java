/*
 * Handles the dialog shown when a download fails on a network error: with type "F" it runs the
 * version check again, and with any other type, null included, it enters the main screen; the
 * button tag is ignored.
 */
package com.lanviza.myCollege.activity;

import com.lanviza.myCollege.dialog.DialogButtonListener;

/**
 * 下载时网络异常的对话框按钮：强制升级时重新检查版本，否则进入主界面
 */
final class DownloadRetryListener implements DialogButtonListener
{
	final StartActivity activity;

	private final String type;

	DownloadRetryListener(StartActivity activity, String type)
	{
		this.activity = activity;
		this.type = type;
	}

	@Override
	public final void onBtnClick(String tag)
	{
		if ("F".equals(type))
		{
			activity.checkVersion();
		}
		else
		{
			activity.enterMain();
		}
	}
}
