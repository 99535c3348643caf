/*
 * Toggles the download for its URL: it pauses a running task and relabels the button to resume, or
 * restarts through startDownload and relabels it to pause. It relies on downloadTasks holding an
 * entry for this URL when clicked.
 */
package com.lanviza.myCollege.download;

import android.view.View;
import android.widget.Button;

final class PauseClickListener implements View.OnClickListener {
	private final Button button;
	private final String url;
	final ApkDownloader owner;
	
	PauseClickListener(ApkDownloader apkDownloader, String string,
			Button pauseBtn) {
		owner = apkDownloader;
		url = string;
		button = pauseBtn;
	}

	@Override
	public final void onClick(View v) {
		if (owner.downloadTasks.get(url).isDownloading()) {
			owner.downloadTasks.get(url).pause();
			button.setText("继续");
		} else {
			owner.startDownload(url);
			button.setText("暂停");
		}
	}

}
