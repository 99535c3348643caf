/*
 * Uploads a file as one multipart/form-data POST on a new thread per call and delivers the result
 * to a JSONObjectRet on the main looper. putFile records a Task under a new id and returns that id
 * at once. stop(id) looks the Task up, sets its stopped flag and disconnects its connection, which
 * makes the worker's write or read fail. Every Task ends through finish(), which removes it from
 * the shared map and lets only one of onSuccess, onPause or onFailure be posted. Progress is
 * posted for each chunk written.
 */
package com.lanviza.myCollege.upload.qiniu.resumableio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lanviza.myCollege.dispatch.ApiConfig;
import com.lanviza.myCollege.upload.qiniu.auth.JSONObjectRet;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 文件上传：在后台线程把文件连同上传凭证(uptoken)、key与附加参数以multipart/form-data提交到
 * ApiConfig.uploadUrl，结果在主线程回调JSONObjectRet；putFile返回任务编号，stop按编号停止任务
 */
public class ResumableIO {

	/**
	 * Buffer size used both for copying content-Uri data and for writing the file to the
	 * connection.
	 */
	private static final int CHUNK = 16 * 1024;
	private static final AtomicInteger nextId = new AtomicInteger();
	/**
	 * Holds only unfinished tasks. It is concurrent because stop() reads it from the caller's
	 * thread while workers remove entries in finish().
	 */
	private static final Map<Integer, Task> tasks = new ConcurrentHashMap<Integer, Task>();

	/** 一个上传任务 */
	private static final class Task {
		final int id;
		final JSONObjectRet ret;
		/** 回调所在的主线程 */
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		/**
		 * Set by stop() on another thread; the catch path reads it to choose onPause over
		 * onFailure.
		 */
		volatile boolean stopped;
		/**
		 * Published by upload() once the connection is opened, so that stop() can disconnect it;
		 * before that it is null and stop() only sets the flag.
		 */
		volatile HttpURLConnection conn;
		/**
		 * Read and written only inside the synchronized finish().
		 */
		private boolean finished;

		Task(int id, JSONObjectRet ret) {
			this.id = id;
			this.ret = ret;
		}

		/** 结束任务：只回调一次成功、暂停或失败 */
		synchronized boolean finish() {
			// The first caller wins and later calls return false, so a task posts at most one
			// final callback.
			if (finished) {
				return false;
			}
			finished = true;
			// Removing the id here means stop() called after the end finds nothing and does
			// nothing.
			tasks.remove(id);
			return true;
		}
	}

	public static int putFile(final Context context, final String uptoken, final String key, final Uri uri,
			final PutExtra extra, JSONObjectRet ret) {
		// incrementAndGet makes the first id 1, and ids are unique across threads.
		final Task task = new Task(nextId.incrementAndGet(), ret);
		tasks.put(task.id, task);
		new Thread("upload-" + task.id) {
			@Override
			public void run() {
				try {
					final JSONObject resp = upload(context, task, uptoken, key, uri, extra);
					// The success callback is posted only if finish() had not already run for this
					// task.
					if (task.finish()) {
						task.mainHandler.post(new Runnable() {
							@Override
							public void run() {
								task.ret.onSuccess(resp);
							}
						});
					}
				} catch (final Exception e) {
					if (task.finish()) {
						task.mainHandler.post(new Runnable() {
							@Override
							public void run() {
								// The choice is made when the Runnable runs on the main thread;
								// any exception after stop(), such as the one a disconnect causes,
								// is reported as onPause with the id.
								if (task.stopped) {
									task.ret.onPause(task.id);
								} else {
									task.ret.onFailure(e);
								}
							}
						});
					}
				}
			}
		}.start();
		return task.id;
	}

	/**
	 * 停止上传任务，任务随后回调onPause
	 */
	public static void stop(int taskId) {
		Task task = tasks.get(taskId);
		if (task != null) {
			// The flag is set before the disconnect, so the failure the disconnect causes is
			// already seen as a stop.
			task.stopped = true;
			HttpURLConnection conn = task.conn;
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static JSONObject upload(Context context, final Task task, String uptoken, String key, Uri uri,
			PutExtra extra) throws Exception {
		// 文件内容：本地路径直接读文件，其它Uri经ContentResolver读取
		final long length;
		InputStream in;
		// A Uri with no scheme or a file scheme is read as a path, and its length comes from
		// File.length().
		if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
			File file = new File(uri.getPath());
			length = file.length();
			in = new FileInputStream(file);
		} else {
			// Other Uris are read fully into memory first, so their exact byte count is known for
			// the fixed-length request.
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			InputStream src = context.getContentResolver().openInputStream(uri);
			copy(src, buf);
			src.close();
			length = buf.size();
			in = new java.io.ByteArrayInputStream(buf.toByteArray());
		}

		// The boundary uses the current time, so the same text is used in the header, in every
		// part and in the closing tail.
		String boundary = "----myCollege" + System.currentTimeMillis();
		StringBuilder head = new StringBuilder();
		appendField(head, boundary, "token", uptoken);
		appendField(head, boundary, "key", key);
		// Extra parameters become ordinary form fields after token and key, in the map's iteration
		// order.
		if (extra != null && extra.params != null) {
			for (Map.Entry<String, String> param : extra.params.entrySet()) {
				appendField(head, boundary, param.getKey(), param.getValue());
			}
		}
		// The file part is left open here; the raw bytes follow it directly, and tailBytes then
		// closes the body.
		head.append("--").append(boundary).append("\r\n")
				.append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(key).append("\"\r\n")
				.append("Content-Type: application/octet-stream\r\n\r\n");
		byte[] headBytes = head.toString().getBytes("UTF-8");
		byte[] tailBytes = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");

		HttpURLConnection conn = (HttpURLConnection) new URL(ApiConfig.uploadUrl).openConnection();
		task.conn = conn;
		try {
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			// The declared length must equal what is written: head bytes, plus exactly length file
			// bytes, plus tail bytes. For example, 300 + 40000 + 40 gives 40340.
			conn.setFixedLengthStreamingMode(headBytes.length + length + tailBytes.length);
			OutputStream out = conn.getOutputStream();
			out.write(headBytes);
			byte[] chunk = new byte[CHUNK];
			int n;
			while ((n = in.read(chunk)) > 0) {
				// The flag is checked after each read and before its write, so at most one chunk
				// is read after stop() before the IOException.
				if (task.stopped) {
					throw new IOException("upload stopped");
				}
				out.write(chunk, 0, n);
				// Each post sends only this chunk's size, not a running total; with full reads a
				// 40000-byte file reports 16384, 16384 and 7232.
				final long sent = n;
				task.mainHandler.post(new Runnable() {
					@Override
					public void run() {
						task.ret.onProcess(sent, length);
					}
				});
			}
			out.write(tailBytes);
			out.close();

			int status = conn.getResponseCode();
			// A status of 400 or above reads the error stream, which can be null, so the reply
			// text may then be empty.
			InputStream body = status < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			if (body != null) {
				copy(body, reply);
				body.close();
			}
			String text = reply.toString("UTF-8");
			// Any status other than 200 becomes an IOException that carries the status and the
			// body text.
			if (status != 200) {
				throw new IOException("upload failed: " + status + " " + text);
			}
			return new JSONObject(text);
		} finally {
			// Runs on every path, including a stop, so both the file stream and the connection are
			// closed.
			in.close();
			conn.disconnect();
		}
	}

	/**
	 * Writes one form part; a null value is sent as an empty field.
	 */
	private static void appendField(StringBuilder sb, String boundary, String name, String value) {
		sb.append("--").append(boundary).append("\r\n")
				.append("Content-Disposition: form-data; name=\"").append(name).append("\"\r\n\r\n")
				.append(value == null ? "" : value).append("\r\n");
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[CHUNK];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
	}
}
