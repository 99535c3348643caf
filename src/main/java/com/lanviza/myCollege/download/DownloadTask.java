/*
 * Downloads a file in the background with HTTP Range requests, resuming from the byte count saved
 * by DownloadInfoService, so a paused or failed download picks up where it stopped.
 * getDownloadInfo must be called first, because it sets fileSize, which both the Range header and
 * the loop's end test use. download() starts a worker thread that runs transfer() only when no
 * transfer is running. pause() and finish() change the volatile state, which the worker checks
 * after each chunk. Progress reaches the handler as message 100, and a failure or early close
 * sends 101.
 */
package com.lanviza.myCollege.download;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 断点续传的下载任务：从断点记录的位置接着下载，每写入一段就更新记录，
 * 并向handler发送进度消息（100），连接失败或超时时发送101；暂停后再次download()从断点继续
 */
final class DownloadTask {
	private static final int INIT = 1;
	private static final int DOWNLOADING = 2;
	private static final int PAUSE = 3;

	private final String url;
	private final String localFile;
	final Context context;
	private final Handler handler;
	/**
	 * Written by pause() and finish() on the caller's thread and read in the worker's loop, so it
	 * is volatile; INIT and PAUSE both let download() start a new thread.
	 */
	private volatile int state = INIT;
	/**
	 * Only getDownloadInfo sets this, so it stays 0 until that call.
	 */
	private int fileSize;

	DownloadTask(String url, String localFile, Context context, Handler handler) {
		this.url = url;
		this.localFile = localFile;
		this.context = context;
		this.handler = handler;
	}

	final boolean isDownloading() {
		return state == DOWNLOADING;
	}

	/** 第一次下载时建立断点记录，返回文件大小与已下载的字节数 */
	final DownloadInfo getDownloadInfo(int fileSize) {
		this.fileSize = fileSize;
		if (DownloadInfoService.isFirst(context, url)) {
			// The first call records the range 0 to fileSize - 1, so completeSize starts at 0.
			DownloadInfoService.save(context, url, 0, fileSize - 1);
		}
		return new DownloadInfo(fileSize, DownloadInfoService.getCompleteSize(context, url));
	}

	final void download() {
		// Stops a second call from starting a second thread that writes the same file at the same
		// offset.
		if (state == DOWNLOADING) {
			return;
		}
		state = DOWNLOADING;
		new Thread() {
			@Override
			public void run() {
				transfer();
			}
		}.start();
	}

	private void transfer() {
		HttpURLConnection conn = null;
		RandomAccessFile file = null;
		InputStream is = null;
		try {
			int completeSize = DownloadInfoService.getCompleteSize(context, url);
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(20 * 1000);
			conn.setReadTimeout(20 * 1000);
			conn.setRequestMethod("GET");
			// Asks only for the missing bytes: with 1000 of 5000 already saved, the header is
			// "bytes=1000-4999".
			conn.setRequestProperty("Range", "bytes=" + completeSize + "-" + (fileSize - 1));
			// "rwd" writes the file content straight to the device, and seek places new bytes
			// right after the saved ones.
			file = new RandomAccessFile(localFile, "rwd");
			file.seek(completeSize);
			is = conn.getInputStream();
			byte[] buffer = new byte[8192];
			int length;
			// The loop ends on pause, when fileSize bytes are reached, or at end of stream; each
			// chunk saves the new count before it is reported, so a resume never asks for bytes
			// that were already reported.
			while (state == DOWNLOADING && completeSize < fileSize && (length = is.read(buffer)) != -1) {
				file.write(buffer, 0, length);
				completeSize += length;
				DownloadInfoService.updateCompleteSize(context, url, completeSize);
				Message message = Message.obtain();
				message.what = 100;
				// arg1 carries only this chunk's byte count; the running total goes in the bundle
				// under the key "compeleteSize", spelled as written.
				message.arg1 = length;
				message.obj = url;
				Bundle data = new Bundle();
				data.putInt("fileSize", fileSize);
				data.putInt("compeleteSize", completeSize);
				message.setData(data);
				handler.sendMessage(message);
			}
			// A stream that ends early while still downloading is turned into an IOException, so
			// it takes the same path as a failed connection; a paused loop leaves quietly.
			if (state == DOWNLOADING && completeSize < fileSize) {
				throw new IOException("connection closed at " + completeSize + " of " + fileSize);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// The state becomes PAUSE so that a later download() call can resume from the saved
			// count.
			state = PAUSE;
			handler.sendEmptyMessage(101);
		} finally {
			try {
				if (is != null) is.close();
				if (file != null) file.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	final void pause() {
		state = PAUSE;
	}

	/** 下载完成 */
	final void finish() {
		state = INIT;
	}
}
