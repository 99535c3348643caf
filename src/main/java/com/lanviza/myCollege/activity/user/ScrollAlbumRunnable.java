/*
 * Scrolls the album strip to its right end so the newest item is visible. The offset is content
 * width minus viewport width, e.g. 800 minus 480 scrolls to 320. Content that fits is not
 * scrolled.
 */
package com.lanviza.myCollege.activity.user;

final class ScrollAlbumRunnable implements Runnable {
	// 滚动到底部，显示新增的图标
	final MineFragment2 mineFragment;

	ScrollAlbumRunnable(final MineFragment2 mineFragment) {
		this.mineFragment = mineFragment;
	}

	@Override
	public final void run() {
		int albumContentWidth = mineFragment.albumContainer.getMeasuredWidth();
		int albumScrollWidth = mineFragment.albumScroll.getWidth();
		int albumOffset = albumContentWidth - albumScrollWidth;
		if (albumOffset > 0) {
			mineFragment.albumScroll.scrollTo(albumOffset, 0);
		}
	}
}
