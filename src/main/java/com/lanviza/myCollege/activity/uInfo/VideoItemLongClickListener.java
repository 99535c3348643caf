/*
 * On a long press, offers to delete the video from favorites when the user is logged in, or opens
 * the login screen otherwise.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * 视频列表Item长按监听
 */
final class VideoItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyFavoriteVideoFragment activity;
	
	VideoItemLongClickListener(MyFavoriteVideoFragment activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, 
			View view, int position, long id) {
		// Returning true in every branch consumes the long press, so no regular item click follows
		// it.
		if(activity.adapter == null) return true;
		// Same one-row offset as the click listener: position 1 is adapter index 0.
		JobVideoInfo video = activity.adapter.getJobAt(position - 1);
		boolean isLogin = activity.activity.isLogin();
		if(isLogin) {
			MyFavoriteVideoFragment.showDeleteDialog(activity, video.getId());
		} else {
			IntentUtils.startActivity(activity.activity, LoginActivity.class);
		}
		return true;
	}
}
