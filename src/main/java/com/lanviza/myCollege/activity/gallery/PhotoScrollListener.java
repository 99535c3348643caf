package com.lanviza.myCollege.activity.gallery;

import android.widget.AbsListView;

import com.lanviza.myCollege.manager.PictureLoader;

final class PhotoScrollListener implements AbsListView.OnScrollListener {
	final PhotoGridFragment fragment;

	PhotoScrollListener(PhotoGridFragment gridFragment) {
		this.fragment = gridFragment;
	}

	public final void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	// Image loading is paused while the grid is scrolling
	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {
		// Any state but idle, touch scroll or fling, keeps loading paused until the grid settles.
		if (scrollState == SCROLL_STATE_IDLE)
			PictureLoader.getInstance().resumeLoading();
		else
			PictureLoader.getInstance().pauseLoading();
	}
}
