/*
 * Runs an APK update download as a shared singleton. download() names the local file after the MD5
 * of the given URL, checks free storage and starts FileSizeThread, whose result arrives on
 * sizeHandler. SizeHandler builds the progress dialog and calls startDownload, which reuses or
 * creates a DownloadTask keyed by URL. Progress and completion come back on mainHandler
 * (ProgressHandler), which passes the finished file to installHandler to open the installer. The
 * handlers, receiver and listeners all read and write this object's package-private fields
 * directly, so download() must set context, url, fileName and installMode before any of them run.
 */
package com.lanviza.myCollege.download;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class ApkDownloader {
	/**
	 * Created lazily by getInstance(); progressPercent and inBackground are static, so every
	 * instance shares them.
	 */
	public static ApkDownloader instance = null;

	/**
	 * RetryClickListener sets this to true; while it is true, ProgressHandler also updates the
	 * notification on each progress message.
	 */
	public static boolean inBackground = false;
	/** 进度 */
	public static int progressPercent = 0;

	/**
	 * Fixed id, so every notify and cancel call targets the same notification.
	 */
	final int notificationId = 999;
	Context context = null;
	boolean autoInstall = true;
	
	/**
	 * Set by FileSizeThread from HttpURLConnection.getContentLength(), which gives -1 when the
	 * server sends no length.
	 */
	int fileLength;
	String url = null, fileName = null, filePath = null;
	
	final String apkMimeType = "application/vnd.android.package-archive"; 

	//notification
	NotificationManager notificationManager = null;
	Notification notification;
	
	DownloadTask currentTask = null;
	/**
	 * "F" forces installation and exits the app on failure or dismissal; any other value takes the
	 * normal path.
	 */
	String installMode = "N";
	final Handler mainHandler = new ProgressHandler(this);
	final Handler installHandler = new InstallHandler(this);
	final Handler sizeHandler = new SizeHandler(this);

	//--------------------dialog相关-------------------------
	Dialog progressDialog = null;
	ProgressBar progressBar = null;
	TextView sizeText;
	TextView percentText;
	
	/** 最小的剩余存储空间 */
	private final long minFreeSpace = 10 * 1024 * 1024;

	/**
	 * Keyed by the final URL, so repeated starts for one URL reuse one task; ProgressHandler
	 * removes the entry when the sizes match.
	 */
	Map<String, DownloadTask> downloadTasks = new HashMap<String, DownloadTask>();
	
	/**
	 * filePath ends in a separator because getDownloadFile and the handlers append fileName
	 * directly to it.
	 */
	public ApkDownloader() {
		filePath = AppUtil.getTempDirPath() + "download/";
		FileUtils.createDir(filePath);
	}

	public static ApkDownloader getInstance() {
		if (instance == null) {
			synchronized (MyDialog.class) {
				if (instance == null) {
					instance = new ApkDownloader();
				}
			}
		}
		return instance;
	}

	/**
	 * Needs progressBar, sizeText and percentText, which SizeHandler case 1 sets. Example:
	 * complete 2048 and fileSize 3072 show "2.0K/3.0K"; the ratio 66.67 becomes 67%. A zero file
	 * size leaves the bar at 0%.
	 */
	final void updateProgress(int fileSize, int complete) {
		double rate = 0;
		double complete_size = complete / 1024;
		double file_size = fileSize / 1024;
		String downLoadInfo = complete_size + "K" + "/" + file_size + "K";
		sizeText.setText(downLoadInfo);
		double progress_rate = 0;
		if (file_size != 0) {
			rate = complete_size / file_size;
			progress_rate = rate * 100;
		}
		int progressPercent = (int)progress_rate;
		// Rounds any fractional percent up, so 66.67 becomes 67 while 25.0 stays 25.
		progressPercent = progress_rate > progressPercent ? (progressPercent + 1) : progressPercent;
		ApkDownloader.progressPercent = progressPercent;
		progressBar.setMax(100);
		if (progressPercent < 100) {
			progressBar.setProgress(progressPercent);
		} else {
			progressBar.setProgress(100);
		}
		percentText.setText(progressPercent + "%");
	}

	final void dismissDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
	}
	
	/**
	 * Creates the directory if it is absent and returns a File for the concatenated path without
	 * creating the file; a failure in mkdirs is ignored.
	 */
	static File getDownloadFile(String filePath, String fileName) {
		try {
			File dir = new File(filePath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		} catch (Exception e) {
		}
		File file = null;
		try {
			file = new File(filePath + fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * Reports a "start" launch only when autoInstall is on and the mode is not forced; the error,
	 * background and auto-install paths call it.
	 */
	final void reportStart() {
		if (autoInstall && !"F".equals(installMode)) {
			AppUtil.checkVersionLaunch(context, "start");
		}
	}
	
	/**
	 * @desc 开始下载Apk
	 * @param context:Activity
	 * @param urlStr:
	 * 下载地址
	 * @param mode:
	 * N：下载完成后自动安装 F：下载完成后强制安装
	 */
	public final void download(Context context, String urlStr, String mode, boolean autoInstall) {
		// The same input string always maps to the same file name, so a repeated call targets the
		// partly written file.
		String sign = FileUtils.md5(urlStr);
		this.fileName = sign + ".apk";
		
		this.context = context;
		this.installMode = mode;
		this.autoInstall = autoInstall;
		
		// Input with no http/https scheme in either case counts as a path on the fixed file host,
		// so "app/v2.apk" becomes that host plus "app/v2.apk?download".
		if (!CommonUtils.isBlank(urlStr) && !urlStr.contains("http://") && !urlStr.contains("HTTP://")
				&& !urlStr.contains("https://") && !urlStr.contains("HTTPS://")) {
			url = "https://files.example/" + urlStr + "?download";
		} else {
			url = urlStr;
		}
		
		long freeSpace = FileUtils.getAvailableSize();
		// Requires more than 10 MB free; otherwise it shows a toast and calls reportStart without
		// fetching anything.
		if (freeSpace > minFreeSpace) {
			getFileLength(url);
		} else {
			String message = this.context.getResources().getString(R.string.tMsg_sdcard_lack_of_space);
			MyToast.makeText(this.context, message, Toast.LENGTH_SHORT);
			reportStart();
		}
		
		// The connectivity receiver is registered on both branches, including when space ran out.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
		// Only the latest caller's registration is kept.
		if (receiverContext != null) {
			try {
				// Unregistering on a context where the receiver is not registered throws
				// IllegalArgumentException, which is logged and ignored.
				receiverContext.unregisterReceiver(networkReceiver);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		context.registerReceiver(networkReceiver, intentFilter);
		receiverContext = context;
	}

	/**
	 * Returns early while the task for this URL is running. Otherwise it refreshes the dialog from
	 * getDownloadInfo(fileLength) and then calls download(); any exception is logged and
	 * swallowed.
	 */
	final void startDownload(String url) {
		this.url = url;
		try {
			currentTask = downloadTasks.get(url);
			if (currentTask == null) {
				currentTask = new DownloadTask(url, filePath + fileName,
						context, mainHandler);
				downloadTasks.put(url, currentTask);
			}
			if (currentTask != null && currentTask.isDownloading()) {
				return;
			} else {
				DownloadInfo downloadInfo = currentTask.getDownloadInfo(fileLength);
				updateProgress(downloadInfo.fileSize, downloadInfo.getCompleteSize());
				
				currentTask.download();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The progress message shown here stays up until SizeHandler hides it when FileSizeThread
	 * posts its result.
	 */
	private void getFileLength(String urlStr) {
		String msg = "正在获取文件大小，请稍后...";
		String desc = "getFileLength---------urlStr=" + urlStr;
		MyProgress.onCreate().show(context, msg, false);
		new FileSizeThread(this, urlStr).start();
	}

	private final BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);
	private Context receiverContext = null;
	
	/** pause download */
	public final void pauseDownload() {
		// Does nothing until download() has set url or a task exists; it pauses only the task for
		// the current url.
		if (downloadTasks == null || downloadTasks.size() <= 0 || CommonUtils.isBlank(url)) {
			return;
		}
		DownloadTask task = downloadTasks.get(url);
		if (task != null) {
			task.pause();
		}
	}

	/** resume download */
	public final void resumeDownload() {
		if (CommonUtils.isBlank(url)) {
			return;
		}
		// Goes through startDownload, so a task that is already running is left untouched.
		startDownload(url);
	}
	
	public final void cancelNotifications() {
		// Stays null until SizeHandler case 1 fetches the manager, so this call is then a no-op.
		if (notificationManager != null) {
			notificationManager.cancelAll();
		}
	}
}
