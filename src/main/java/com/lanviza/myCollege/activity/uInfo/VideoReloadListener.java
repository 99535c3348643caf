/*
 * Lets the load view's reload action request the first page of favorite videos again.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.widget.LoadView;

/**
 * 重新加载监听
 */
final class VideoReloadListener implements LoadView.ReLoadDataListener {
	final MyFavoriteVideoFragment activity;
	
	VideoReloadListener(MyFavoriteVideoFragment activity) {
		this.activity = activity;
	}
	
	@Override
	public final void reLoadData() {
		MyFavoriteVideoFragment.requestFirstPage(activity);
	}
}
