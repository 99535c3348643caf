/*
 * A single-use thread started by DownloadManager.enqueue. It takes at most one task from the head
 * of the shared queue under the manager's lock, then runs the download outside the lock so other
 * workers are not blocked during the transfer. Any Throwable is swallowed, so the thread ends
 * quietly.
 */
package com.lanviza.myCollege.util;

import android.util.Log;

final class DownloadWorker extends Thread {

	final DownloadManager manager;

	DownloadWorker(DownloadManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {

		try {
			DownloadTask task = null;
			boolean taken = false;
			synchronized (manager.lock) {
				if (manager.queue.size() > 0) {
					task = manager.queue.remove(0);
					taken = true;
				}
			}
			if (taken) {
				Log.d("player", "ready download");
				if (task != null) {
					DownloadManager.download(task.getDir(), task.getUrl(),
							task.getListener());
				}
			}
		} catch (Throwable e) {

		}
	}
}
