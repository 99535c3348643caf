/*
 * A Runnable that sets the follow screen's letter hint to GONE, so the hint is hidden and takes no
 * layout space.
 */
package com.lanviza.myCollege.activity.user;

import android.view.View;

/* 隐藏指示器 */
final class HideViewTask implements Runnable {

	final MyFolwActivity activity;

	/* 构造函数 */
	HideViewTask(MyFolwActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.letterHint.setVisibility(View.GONE);
	}

}
