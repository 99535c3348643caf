package com.lanviza.myCollege.activity.gallery;

import android.widget.AbsListView;

import com.lanviza.myCollege.manager.PictureLoader;

final class PhotoScrollListener implements AbsListView.OnScrollListener {
	final PhotoGridFragment fragment;

	PhotoScrollListener(PhotoGridFragment paramPhotoGridFragment) {
		this.fragment = paramPhotoGridFragment;
	}

	public final void onScroll(AbsListView paramAbsListView,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	// Image loading is paused while the grid is scrolling
	public final void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
		// State 0 is idle. Any other state, touch scroll or fling, keeps loading paused until the
		// grid settles.
		if (paramInt == 0)
			PictureLoader.getInstance().resumeLoading();
		else
			PictureLoader.getInstance().pauseLoading();
	}
}
