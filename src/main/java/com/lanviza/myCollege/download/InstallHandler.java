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
				ApkDownloader.progressPercent = 0;
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction("android.intent.action.VIEW");
				intent.setDataAndType(Uri.fromFile(file), owner.apkMimeType);
				owner.context.startActivity(intent);
				owner.dismissDialog();
				break;
			case 6:
				int percent = ApkDownloader.progressPercent;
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
				intentAction.setAction(Intent.ACTION_MAIN)
						.addCategory(Intent.CATEGORY_LAUNCHER)
						.setComponent(
								new ComponentName(owner.context.getPackageName(),
										"com.lanviza.myCollege.DOWNLOAD_APK_ACTION"))
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				
				PendingIntent pendingIntentAction = PendingIntent.getActivity(owner.context, 0, intentAction, PendingIntent.FLAG_UPDATE_CURRENT);
				owner.notification.contentIntent = pendingIntentAction;
				owner.notificationManager.notify(owner.notificationId, owner.notification);
				owner.dismissDialog();
				
				owner.reportStart();
				break;
			case 7:
				File file2 = new File(owner.filePath + owner.fileName);
				ApkDownloader.progressPercent = 0;
				Intent intent2 = new Intent();
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent2.setAction("android.intent.action.VIEW");
				intent2.setDataAndType(Uri.fromFile(file2), owner.apkMimeType);
				owner.context.startActivity(intent2);
				owner.dismissDialog();
				ActivityStack.getInstance().exitApp(owner.context);
				break;
			case 8:
				File file3 = new File(owner.filePath + owner.fileName);
				ApkDownloader.progressPercent = 0;
				Intent intent3 = new Intent();
				intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent3.setAction(android.content.Intent.ACTION_VIEW);
				intent3.setDataAndType(Uri.fromFile(file3), owner.apkMimeType);
				owner.context.startActivity(intent3);
				owner.dismissDialog();
				owner.reportStart();
				break;
		}
		super.handleMessage(message);
	}
}
