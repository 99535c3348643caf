/*
 * Back-button handler: it marks the download as background and posts 6 so installHandler shows the
 * notification and closes the dialog. It calls startDownload only when the pause button is GONE.
 */
package com.lanviza.myCollege.download;

import android.view.View;
import android.widget.Button;

final class RetryClickListener implements View.OnClickListener {
	private final Button button;
	private final String url;
	final ApkDownloader owner;
	
	RetryClickListener(ApkDownloader apkDownloader, Button pauseBtn, String string) {
		owner = apkDownloader;
		button = pauseBtn;
		url = string;
	}
	
	@Override
	public final void onClick(View view) {
		ApkDownloader.inBackground = true;
		owner.installHandler.sendEmptyMessage(6);
		if (button.getVisibility() == View.GONE) {
			owner.startDownload(url);
		}
	}
}
