/*
 * Retry hook for the search page's LoadView: a tap reruns searchVideos with "2", the argument a
 * keyboard search also uses, and the stored keyword.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.widget.LoadView;

final class VideoSearchReloadListener implements LoadView.ReLoadDataListener {

	final VideoSearchActivity activity;

	VideoSearchReloadListener(VideoSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void reLoadData() {
		VideoSearchActivity.searchVideos(activity, "2");
	}
}
