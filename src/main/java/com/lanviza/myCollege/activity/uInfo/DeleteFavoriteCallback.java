/*
 * Handles the server reply to a favorite-removal request. On a 200 result it drops the matching
 * video from the fragment's videos list and redraws the list, reaching the fragment through the
 * owning confirm listener.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;

/**
 * 删除确认回调
 */
final class DeleteFavoriteCallback implements ResponseCallback {
	final DeleteFavoriteConfirmListener owner;
	
	private final Integer videoId;
	
	DeleteFavoriteCallback(DeleteFavoriteConfirmListener owner, Integer videoId) {
		this.owner = owner;
		this.videoId = videoId;
	}
	
	@Override
	public final void onCallBack(ResponseBean responseBean) {
		// The progress dialog is hidden before the result check, so it also closes on failure; a
		// failed or null reply returns without touching the list.
		MyProgress.onCreate().hide();
		if(responseBean == null || responseBean.getResCode().intValue() != 200) {
			
			return;
		}
		for (JobVideoInfo videoInfo : owner.activity.videos) {
			// compareTo compares the Integer values, not the references. The break right after
			// remove stops the for-each before its iterator advances over the list it just
			// changed.
			if(videoInfo.getId().compareTo(videoId) == 0) {
				owner.activity.videos.remove(videoInfo);
				break;
			}
		}
		MyFavoriteVideoFragment.showList(owner.activity, false, owner.activity.videos);
	}
}
