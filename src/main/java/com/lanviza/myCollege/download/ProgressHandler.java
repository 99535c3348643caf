/*
 * Main-thread handler for mainHandler events. 100 carries progress, with the URL in obj and the
 * sizes in the data Bundle; 101 reports a connection timeout; 0, 4 and 5 cancel notifications or
 * exit. Each progress message refreshes the dialog, and also the notification when inBackground is
 * set. When the completed size equals the file size it deletes the stored progress, drops the task
 * and posts the installHandler code chosen by the install mode.
 */
package com.lanviza.myCollege.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.widget.MyToast;

import java.io.File;

final class ProgressHandler extends Handler {
	final ApkDownloader owner;
	ProgressHandler(ApkDownloader apkDownloader) {
		owner = apkDownloader;
	}
	
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			// 4 clears notifications and exits the app, 5 clears every notification, and 0 clears
			// only the download notification.
			case 4:
				owner.cancelNotifications();
				ActivityStack.getInstance().exitApp(owner.context);
				break;
			case 5:
				if (owner.notificationManager != null) {
					owner.notificationManager.cancelAll();
				}
				break;
			case 0:
				if (owner.notificationManager != null) {
					owner.notificationManager.cancel(owner.notificationId);
				}
				break;
			case 100:
				int what = message.arg1;
				String urlStr = (String) message.obj;
				Bundle bundle = message.getData();
				int fileSize = bundle.getInt("fileSize");
				int complete = bundle.getInt("compeleteSize");
				String desc = "downLoadProgress------fileSize=" + fileSize + "-----complete=" + complete;
				//显示标题下载进度
				if (ApkDownloader.inBackground) {
					int progress_rate = 0;
					double rate = 0;
					if (fileSize != 0) {
						// Percent rounded up, so 1500 of 4000 gives 37.5 and shows as 38%.
						rate = (double) complete / fileSize * 100;
					}
					progress_rate = (int) rate;
					progress_rate = rate > progress_rate ? (progress_rate + 1) : progress_rate;
					desc = "isBackground***************progress_rate=" + progress_rate;
					// The bar shows nothing until installHandler case 6 has created the
					// notification.
					if (owner.notification != null) {
						RemoteViews views = owner.notification.contentView;
						// Below completion, the bar and label are updated. At completion the
						// custom layout is dropped and a "done" notification is built whose tap
						// opens the APK in the installer.
						if (complete < fileSize) {
							ApkDownloader.progressPercent = progress_rate;
							views.setTextViewText(R.id.item_progress_tv, progress_rate + "%");
							views.setProgressBar(R.id.item_pb, 100, progress_rate, false);
						} else {
							ApkDownloader.progressPercent = 0;
							owner.notification.flags = Notification.FLAG_AUTO_CANCEL;
							String contentText = "文件已下载完毕";
							owner.notification.contentView = null;
							
							Intent intent = new Intent();
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setAction(android.content.Intent.ACTION_VIEW);
							File file = new File(owner.filePath + owner.fileName);
							intent.setDataAndType(Uri.fromFile(file), owner.apkMimeType);
							
							PendingIntent pendingIntent = PendingIntent.getActivity(owner.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
							owner.notification = Notification.Builder.recoverBuilder(owner.context, owner.notification).setContentTitle("下载完成").setContentText(contentText).setContentIntent(pendingIntent).build();
						}
						owner.notificationManager.notify(owner.notificationId, owner.notification);
					}
				}
				
				// Uses the task's own size record and falls back to the message values when it
				// returns null; startDownload sets currentTask before any download begins.
				DownloadInfo downloadInfo = owner.currentTask.getDownloadInfo(fileSize);
				if (downloadInfo != null) {
					owner.updateProgress(downloadInfo.fileSize, downloadInfo.getCompleteSize());
				} else {
					owner.updateProgress(fileSize, complete);
				}
				double rate2 = 0;
				int progress = 0;
				if (fileSize != 0) {
					rate2 = what / fileSize * 100.0;
				}
				progress = (int) rate2;
				progress = rate2 > progress ? (progress + 1) : progress;
				owner.progressBar.incrementProgressBy(progress);
				// Completion is exact equality of the two sizes. The stored rows for the URL are
				// deleted and the task is finished and removed, so a new download of that URL gets
				// a fresh task.
				if (fileSize == complete) {
					owner.currentTask = owner.downloadTasks.get(urlStr);
					if (owner.currentTask != null) {
						DownloadInfoService.delete(owner.currentTask.context, urlStr);
						owner.currentTask.finish();
					}
					owner.downloadTasks.remove(urlStr);
					if (owner.notificationManager != null) {
						owner.notificationManager.cancel(owner.notificationId);
					}
					// Clearing the notification makes a later switch to background build a new one
					// in installHandler case 6.
					owner.notification = null;
					// Forced mode always posts 7 (install, then exit). Background mode or
					// autoInstall off posts 2 and leaves background mode. Otherwise 8 installs and
					// calls reportStart.
					if ("F".equals(owner.installMode)) {
						ApkDownloader.inBackground = false;
						owner.installHandler.sendEmptyMessageDelayed(7, 50);
					} else if (ApkDownloader.inBackground || !owner.autoInstall) {
						ApkDownloader.inBackground = false;
						owner.installHandler.sendEmptyMessageDelayed(2, 50);
					} else {
						owner.installHandler.sendEmptyMessageDelayed(8, 50);
					}
				}
				break;
			case 101:
				// Timeout: toast, close the dialog, pause the task, call reportStart and clear all
				// notifications one second later through 5.
				MyToast.makeText(owner.context, "连接超时，请稍后再试！",
						Toast.LENGTH_SHORT);
				owner.dismissDialog();
				if (owner.currentTask != null) {
					owner.currentTask.pause();
				}
				owner.reportStart();
				owner.mainHandler.sendEmptyMessageDelayed(5, 1000);
				break;
			}
		}
}
