/*
 * Keeps a queue of DownloadTask objects and starts one DownloadWorker thread for each enqueue.
 * Each worker removes one task from the head of the queue while holding lock, then calls the
 * static download method. download resumes into a file in the target directory named by the MD5
 * hex of the URL plus ".temp". It asks only for the bytes past that file's current length, using a
 * Range header. The listener receives the file path only when the stream ends without an I/O
 * error; failures are printed and the listener is not called.
 */
package com.lanviza.myCollege.util;

import com.lanviza.myCollege.dialog.DownloadListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;

/**
 * 下载任务管理器(使用单例模式)
 *
 */
public class DownloadManager {
	/**
	 * Shared with DownloadWorker, which removes tasks from it while synchronized on lock, so any
	 * access belongs inside that block.
	 */
	public LinkedList<DownloadTask> queue =  new LinkedList<DownloadTask>();
	public static DownloadManager instance = null;
	private DownloadManager() {
		
	}
	
	/**
	 * Creates the single instance lazily, checking again inside the class lock so that concurrent
	 * first calls create only one.
	 */
	public static DownloadManager getInstance() {		
		if (instance == null) {
			synchronized (DownloadManager.class) {
				if (instance == null) {
					instance = new DownloadManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Package-private monitor that DownloadWorker also synchronizes on when it takes a task.
	 */
	Object lock = new Object();
		/**
	 * 添加到下载队列
	 * @param task
	 */
	public final void enqueue(DownloadTask task) {
		synchronized (lock) {
			queue .add(task);
			// One thread starts per task, so downloads run in parallel. A worker takes whatever
			// task is at the head of the queue, which may not be the task just added.
			DownloadWorker thread = new DownloadWorker(this);
			thread.start();
		}	
		
	}

	/**
	 * md5加密
	 * @param key
	 * @return
	 */
	private static String md5(String key) {
		// Returns null for a blank key, "" if hashing threw, and otherwise 32 lowercase hex
		// characters (16 digest bytes).
		String dest = null;
		if (!CommonUtils.isBlank(key)) {
			byte[] bm = null;
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				bm = md.digest(key.getBytes("UTF-8"));
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			if (bm != null && bm.length > 0) {
				StringBuilder sBuilder = new StringBuilder(bm.length << 1);
				for (byte b : bm) {
					// Pads bytes below 0x10 with a leading zero so every byte gives two hex
					// digits, e.g. 0x0a becomes "0a".
					if ((b & 0xFF) < 0x10) {
						sBuilder.append("0");
					}
					sBuilder.append(Integer.toHexString(b & 0xFF));
				}
				dest = sBuilder.toString();
			} else {
				dest = "";
			}

		}
		return dest;
	}

	/**
	 * 下载文件
	 * @param saveDir
	 * @param url
	 * @param listener
	 */
	public static void download(String saveDir, String url,
			DownloadListener listener) {
		// 创建下载目录
		File dir = new File(saveDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// 临时文件，名称为url加上.temp后的md5值
		File temp = new File(dir, md5(url + ".temp"));
		long tempLength = 0;
		// 文件已存在：获取已下载文件大小
		if (temp.exists()) {
			tempLength = temp.length();
		}
		BufferedInputStream bis = null;
		RandomAccessFile raf = null;
		try {
			URL u = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) u.openConnection();
			conn.setRequestProperty("User-Agent", "NetFox");

			// 设置已下载的大小，用于断点续传
			String sProperty = "bytes=" + tempLength + "-";

			// 设置 要下载的 Range
			conn.setRequestProperty("RANGE", sProperty);

			// 获取输入流
			InputStream is = conn.getInputStream();
			bis = new BufferedInputStream(is);
			// 获取输出句柄
			raf = new RandomAccessFile(temp, "rw");
			// 跳转到读写指针位置：tempLength
			raf.seek(tempLength);

			// 查看文件大小
			conn.getContentLength();

			byte[] buffer = new byte[1024];
			int length = 0;
			while ((length = bis.read(buffer)) != -1) {
				// 写入缓冲区
				raf.write(buffer, 0, length);
			}
			raf.close();
			// 下载完成
			if (listener != null) {
				// The path passed on is that of the MD5-named download file itself; it is not
				// renamed to anything.
				listener.onComplete(temp.getAbsolutePath());
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
