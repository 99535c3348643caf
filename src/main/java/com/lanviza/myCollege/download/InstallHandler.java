/*
 * Main-thread handler that finishes a download by message code. Codes 2 and 8 open the downloaded
 * APK in the installer through an ACTION_VIEW intent with the package MIME type. Code 7 does the
 * same and then exits the app, and code 6 moves the download into a notification. ProgressHandler
 * posts 2, 7 or 8 on completion and RetryClickListener posts 6; every case reads the file path,
 * context and notification state from the owning ApkDownloader.
 */
package com.lanviza.myCollege.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.manager.ActivityStack;

import java.io.File;

final class InstallHandler extends Handler {
	final ApkDownloader owner;
	InstallHandler(ApkDownloader apkDownloader) {
		owner = apkDownloader;
	}
	
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			case 2:
				File file = new File(owner.filePath + owner.fileName);
				// Resetting progressPercent makes a later case 6 build its notification at 0%.
				ApkDownloader.progressPercent = 0;
				Intent intent = new Intent();
				// NEW_TASK is required when startActivity is called with a context that is not an
				// Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction("android.intent.action.VIEW");
				intent.setDataAndType(Uri.fromFile(file), owner.apkMimeType);
				owner.context.startActivity(intent);
				owner.dismissDialog();
				break;
			case 6:
				int percent = ApkDownloader.progressPercent;
				// Builds the custom RemoteViews notification only once; later 6 messages reuse it
				// and only replace the tap intent.
				if (owner.notification == null) {
					long when = System.currentTimeMillis();
					owner.notification = new Notification(R.drawable.ic_launcher, "后台下载", when);
					owner.notification.flags = Notification.FLAG_AUTO_CANCEL;
					RemoteViews views = new RemoteViews(owner.context.getPackageName(), R.layout.download_notification);
					views.setTextViewText(R.id.item_title, "正在下载应用");
					owner.notification.contentView = views;
					RemoteViews notificationView = owner.notification.contentView;
					notificationView.setTextViewText(R.id.item_progress_tv, percent + "%");
					notificationView.setProgressBar(R.id.item_pb, 100, percent, false);
					owner.notification.contentView = notificationView;
				}
				Intent intentAction = new Intent();
				// Tapping the notification starts the fixed component name in this package with
				// CLEAR_TOP and RESET_TASK_IF_NEEDED, which brings the app's task back to the
				// front.
				intentAction.setAction(Intent.ACTION_MAIN)
						.addCategory(Intent.CATEGORY_LAUNCHER)
						.setComponent(
								new ComponentName(owner.context.getPackageName(),
										"com.lanviza.myCollege.DOWNLOAD_APK_ACTION"))
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				
				PendingIntent pendingIntentAction = PendingIntent.getActivity(owner.context, 0, intentAction, PendingIntent.FLAG_UPDATE_CURRENT);
				owner.notification.contentIntent = pendingIntentAction;
				// notificationManager is already set here, because the button that sends 6 only
				// exists after SizeHandler case 1 has fetched it.
				owner.notificationManager.notify(owner.notificationId, owner.notification);
				// The progress dialog closes because ProgressHandler now shows progress in the
				// notification.
				owner.dismissDialog();
				
				owner.reportStart();
				break;
			case 7:
				File forcedApkFile = new File(owner.filePath + owner.fileName);
				ApkDownloader.progressPercent = 0;
				Intent forcedInstallIntent = new Intent();
				forcedInstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				forcedInstallIntent.setAction("android.intent.action.VIEW");
				forcedInstallIntent.setDataAndType(Uri.fromFile(forcedApkFile), owner.apkMimeType);
				owner.context.startActivity(forcedInstallIntent);
				owner.dismissDialog();
				// Forced mode: after handing the file to the installer, the whole app exits.
				ActivityStack.getInstance().exitApp(owner.context);
				break;
			case 8:
				File autoApkFile = new File(owner.filePath + owner.fileName);
				ApkDownloader.progressPercent = 0;
				Intent autoInstallIntent = new Intent();
				autoInstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				autoInstallIntent.setAction(android.content.Intent.ACTION_VIEW);
				autoInstallIntent.setDataAndType(Uri.fromFile(autoApkFile), owner.apkMimeType);
				owner.context.startActivity(autoInstallIntent);
				owner.dismissDialog();
				owner.reportStart();
				break;
		}
		super.handleMessage(message);
	}
}
