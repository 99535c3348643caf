/*
 * Handles connectivity broadcasts registered by ApkDownloader.download(). If any network reports
 * CONNECTED it returns at once. Otherwise it closes the progress dialog, pauses the current task
 * and shows a one-button error dialog, whose click NetworkDialogCallback handles.
 */
package com.lanviza.myCollege.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.widget.MyDialog;

final class NetworkChangeReceiver extends BroadcastReceiver {
	final ApkDownloader owner;
	NetworkChangeReceiver(ApkDownloader apkDownloader) {
		owner = apkDownloader;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null manager counts as having no network and falls through to the error path.
		if (connectivityManager != null) {
			NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
			for (int i = 0; i < info.length; i++) {
				NetworkInfo.State state = info[i].getState();
				if (NetworkInfo.State.CONNECTED == state) {
					return;
				}
			}
		}
		// Pausing keeps the task in downloadTasks, so a later startDownload for the same URL
		// resumes that task.
		owner.dismissDialog();
		if (owner.currentTask != null) {
			owner.currentTask.pause();
		}
		DialogButtonListener listener = new NetworkDialogCallback(this);
		// Uses owner.context, which belongs to the last download() caller, rather than the
		// broadcast's context.
		String sureBtnName = owner.context.getResources().getString(R.string.dBtn_define);
		String content = "网络异常，请检查网络连接";
		MyDialog.onCreate().showDialog(owner.context, content, null, sureBtnName, listener);
	}
}
