/*
 * On popup dismissal, restores the at-selector background, dismisses the face grid and calls
 * showDelayed, undoing the state that ReleaseClickListener sets when it opens the grid.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.PopupWindow.OnDismissListener;

import com.lanviza.myCollege.R;

/**
 * 弹出框监听器
 * 
 * 
 */
final class ReleasePopupDismissListener implements OnDismissListener {
	/** 发布页面 */
	final ITalkReleaseActivity activity;

	ReleasePopupDismissListener(ITalkReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.btnAudio.setBackgroundResource(R.drawable.release_talk_at_selector);
		activity.faceGrid.dismiss();
		activity.showDelayed();
	}
}
