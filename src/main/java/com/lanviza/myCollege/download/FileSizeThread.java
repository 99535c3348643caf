/*
 * Background thread that asks the server for the download size, preallocates the local file to
 * that length and reports to the owner's sizeHandler. It sends what 1 with the URL on success, 2
 * on a socket timeout and 3 on any other exception.
 */
package com.lanviza.myCollege.download;

import android.os.Message;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

final class FileSizeThread extends Thread {
	final ApkDownloader owner;
	private final String url;
	
	FileSizeThread(ApkDownloader apkDownloader, String downloadUrl) {
		owner = apkDownloader;
		url = downloadUrl;
	}

	@Override
	public final void run() {
		try {
			URL requestUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) requestUrl.openConnection();
			try {
			
			conn.setConnectTimeout(20 * 1000);
			conn.setReadTimeout(20 * 1000);
			conn.setRequestMethod("GET");
			// Written on this thread and later read on the main thread by startDownload.
			owner.fileLength = conn.getContentLength();
			String desc = "****************filePath-fileName=" + owner.filePath	+ owner.fileName;
			File file = ApkDownloader.getDownloadFile(owner.filePath, owner.fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			desc = "****************fileSize=" + owner.fileLength;
			// In "rwd" mode, writes to the file content are synchronous; setLength reserves the
			// full size before any range is written.
			RandomAccessFile ras = new RandomAccessFile(file, "rwd");
			try {
				ras.setLength(owner.fileLength);
			} finally {
				ras.close();
			}
			} finally {
				// Disconnects even on failure; message 1 is sent only when nothing above threw.
				conn.disconnect();
			}
			
			Message message = new Message();
			message.what = 1;
			message.obj = url;
			owner.sizeHandler.sendMessage(message);
		} catch (SocketTimeoutException e) {
			owner.sizeHandler.sendEmptyMessage(2);
			e.printStackTrace();
		} catch (Exception e) {
			owner.sizeHandler.sendEmptyMessage(3);
			e.printStackTrace();
		}
	}

}
