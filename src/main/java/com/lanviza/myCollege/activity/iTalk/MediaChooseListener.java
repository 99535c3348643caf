/*
 * Opens ITalkReleaseActivity for a result (request code 1) when a post type is chosen on the tab
 * page, passing the chosen type string unchanged as the "ITALK_TYPE" extra.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.content.Intent;

import com.lanviza.myCollege.widget.iTalk.ITalkTypeView.OnMediaChooseListener;

/**
 * iTalk形式选择
 * 
 */
final class MediaChooseListener implements OnMediaChooseListener {
	/** 落地页 */
	final ITalkTabActivity activity;

	MediaChooseListener(ITalkTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMediaChoose(String networkType) {
		Intent intent = new Intent(activity.activity,
				ITalkReleaseActivity.class);
		intent.putExtra("ITALK_TYPE", networkType);
		activity.startActivityForResult(intent, 1);
	}
}
