/*
 * Holds the directory and URL for one download, both fixed at construction. It also carries an
 * optional listener, set afterwards, which DownloadManager.download receives and which may be
 * null.
 */
package com.lanviza.myCollege.util;

import com.lanviza.myCollege.dialog.DownloadListener;

/**
 * 下载任务
 *
 */
public final class DownloadTask {
	
	private String dir;
	private String url;
	private DownloadListener listener;
	
	public DownloadTask(String dir, String url) {
		super();
		this.dir = dir;
		this.url = url;
	}

	public final String getDir() {
		return dir;
	}

	public final void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public final String getUrl() {
		return url;
	}

	public final DownloadListener getListener() {
		return listener;
	}
}
