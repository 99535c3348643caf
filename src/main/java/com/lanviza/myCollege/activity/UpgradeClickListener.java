/*
 * Handles both buttons of the upgrade dialog by matching the tag against the button labels from
 * string resources. The update and forced-upgrade labels start the APK download, keeping the type.
 * Any other tag, null included, exits the app when type is "F", or else enters the main screen.
 */
package com.lanviza.myCollege.activity;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.manager.ActivityStack;

/**
 * 升级对话框按钮：更新则下载安装包；强制升级时另一按钮退出应用，否则进入主界面
 */
final class UpgradeClickListener implements DialogButtonListener
{
	final StartActivity activity;

	private final String apkUrl;

	private final String type;

	UpgradeClickListener(StartActivity activity, String apkUrl, String type)
	{
		this.activity = activity;
		this.apkUrl = apkUrl;
		this.type = type;
	}

	@Override
	public final void onBtnClick(String tag)
	{
		if (activity.getString(R.string.dBtn_update).equals(tag)
				|| activity.getString(R.string.upgrade_forced_btn).equals(tag))
		{
			// The type is passed on so a later download failure can still tell a forced upgrade
			// from an optional one.
			StartActivity.downloadApk(activity, apkUrl, type);
		}
		else if ("F".equals(type))
		{
			ActivityStack.exitApp(activity);
		}
		else
		{
			activity.enterMain();
		}
	}
}
