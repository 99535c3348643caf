/*
 * Forwards the emoji grid's events to the release page's static helpers: the backspace item
 * deletes before the cursor, and an emoji item inserts that emoji.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.widget.face.FaceEmoji;
import com.lanviza.myCollege.widget.face.FaceGridView.OnFaceClickListener;

/**
 * 表情符号项点击事件回调器
 * 
 * 
 */
final class ReleaseFaceClickListener implements OnFaceClickListener {
	/** 发布页面 */
	final ITalkReleaseActivity activity;

	ReleaseFaceClickListener(ITalkReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onBackSpace(FaceEmoji employeeEmoji) {// 退格
		ITalkReleaseActivity.deleteBeforeCursor(activity);
	}

	@Override
	public final void onFaceClick(FaceEmoji employeeEmoji) {// 表情符号项点击
		ITalkReleaseActivity.insertFace(activity, employeeEmoji);
	}
}
