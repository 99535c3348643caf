/*
 * Background thread that copies the activity's chosen paths, in SparseArray key order, into a
 * fresh pathList, then posts message 1 so ResultHandler finishes the picker on the UI thread.
 */
package com.lanviza.myCollege.activity.gallery;

import android.util.SparseArray;

import java.util.ArrayList;

final class ImageProcessThread extends Thread {
	final GalleryGirdActivity activity;

	ImageProcessThread(GalleryGirdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Replaced before the message is sent, so the handler sees this run's list.
		activity.pathList = new ArrayList<String>();

		SparseArray<String> paths = activity.chosenPaths;
		// size is only a flag: 0 when paths exist, and 1 for a null or empty array. In the second
		// case pathList stays empty but message 1 is still sent.
		int size = (paths != null && paths.size() > 0) ? 0 : 1;
		if (size == 0) {
			for (int i = 0; i < activity.chosenPaths.size(); i++) {
				String img = activity.chosenPaths.valueAt(i);

				activity.pathList.add(img);
			}
		}
		activity.handler.sendEmptyMessage(1);
	}
}
