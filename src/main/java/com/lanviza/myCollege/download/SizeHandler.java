/*
 * Main-thread handler for FileSizeThread's result. On 1 it builds a full-screen, non-cancelable
 * progress dialog with back and pause buttons and then calls startDownload. On 2 (timeout) or 3
 * (other failure) it shows a toast and pauses any task, then exits the app in forced mode or calls
 * reportStart otherwise. Every message first hides the progress message shown by getFileLength.
 */
package com.lanviza.myCollege.download;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

final class SizeHandler extends Handler {
	final ApkDownloader owner;
	SizeHandler(ApkDownloader apkDownloader) {
		owner = apkDownloader;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		MyProgress.onCreate().hide();
		switch (msg.what) {
			case 1:
				// startDownload at the end of this case runs even when context is null and the
				// dialog is skipped.
				if (owner.context != null) {
					ApkDownloader.inBackground = false;
					
					// notificationManager is first assigned here, and the other handlers use it
					// later; cancelNotifications then clears anything left from an earlier run.
					owner.notificationManager = (NotificationManager) owner.context.getSystemService(Context.NOTIFICATION_SERVICE);
					owner.cancelNotifications();
					owner.progressDialog = null;
					owner.progressDialog = new Dialog(owner.context);
					owner.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					owner.progressDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
					owner.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					// In forced mode, dismissing the dialog exits the app; in other modes any
					// earlier listener is cleared.
					if ("F".equals(owner.installMode)) {
						owner.progressDialog.setOnDismissListener(new DialogDismissListener(owner));
					} else {
						owner.progressDialog.setOnDismissListener(null);
					}
					owner.progressDialog.setCancelable(false);
					owner.progressDialog.setCanceledOnTouchOutside(false);
					owner.progressDialog.show();
					Window window = owner.progressDialog.getWindow();
					
					// The views found here are the ones updateProgress writes to, so they must be
					// stored before startDownload runs.
					window.setContentView(R.layout.download_progress);
					owner.progressBar = (ProgressBar) window.findViewById(R.id.progress_bar);
					owner.sizeText = (TextView) window.findViewById(R.id.progress_size);
					owner.percentText = (TextView) window.findViewById(R.id.progress_percent);
					Button backBtn = (Button) window.findViewById(R.id.btn_back);
					final Button pauseBtn = (Button) window.findViewById(R.id.btn_pause);
					// Forced mode hides the back button, so the download cannot be moved to the
					// background.
					if (owner.installMode.equals("F")) {
						backBtn.setVisibility(View.GONE);
					}
					
					// Both listeners capture owner.url as it is now, so they keep acting on this
					// URL.
					View.OnClickListener backBtnListener = new RetryClickListener(owner, pauseBtn, owner.url);
					
					backBtn.setOnClickListener(backBtnListener);
					View.OnClickListener pauseBtnListener = new PauseClickListener(owner, owner.url, pauseBtn);
					
					pauseBtn.setOnClickListener(pauseBtnListener);
				}
				owner.startDownload(owner.url);
				break;
			case 2:
				MyToast.makeText(owner.context, "网络连接超时，请稍后再试！",
						Toast.LENGTH_SHORT);
				owner.dismissDialog();
				if (owner.currentTask != null) {
					owner.currentTask.pause();
				}
				
				// The failure path matches the network error dialog: exit in forced mode,
				// otherwise call reportStart.
				if ("F".equals(owner.installMode)){
					owner.cancelNotifications();
					ActivityStack.getInstance().exitApp(owner.context);
				} else {
					owner.reportStart();
				}
				// 5 makes ProgressHandler clear every notification after one second.
				owner.mainHandler.sendEmptyMessageDelayed(5, 1000);
				break;
			case 3:
				MyToast.makeText(owner.context, "获取文件大小失败，请稍后再试！",
						Toast.LENGTH_SHORT);
				owner.dismissDialog();
				if (owner.currentTask != null) {
					owner.currentTask.pause();
				}
				
				if ("F".equals(owner.installMode)) {
					owner.cancelNotifications();
					ActivityStack.getInstance().exitApp(owner.context);
				} else {
					owner.reportStart();
				}
				owner.mainHandler.sendEmptyMessageDelayed(5, 1000);
				break;
			}
		}
}
