/*
 * Reacts to a button in the delete-confirmation dialog. Only the button whose text equals
 * confirmText shows a progress dialog and sends a favorite-removal request for one video;
 * DeleteFavoriteCallback later hides that progress and updates the list.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.iJob.video.favorite.JobVideoFavoriteReqBean;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.widget.MyProgress;

/**
 * 删除确认弹层监听
 */
final class DeleteFavoriteConfirmListener implements DialogButtonListener {
	private final String confirmText;
	private final Integer videoId;
	final MyFavoriteVideoFragment activity;
	
	DeleteFavoriteConfirmListener(MyFavoriteVideoFragment activity, 
			String confirmText, Integer videoId) {
		this.activity = activity;
		this.confirmText = confirmText;
		this.videoId = videoId;
	}
	
	@Override
	public final void onBtnClick(String btnText) {
		// Any other button text does nothing here. equals is called on confirmText, so a null
		// btnText simply fails the match.
		if(confirmText.equals(btnText)){
			MyProgress.onCreate().show(activity.activity, "正在删除，请稍后...", true);
			JobVideoFavoriteReqBean request = new JobVideoFavoriteReqBean();
			request.setCode(57);
			// "F" is the isAdd flag this request carries for removal, while videoId and the
			// current user's code identify which favorite to remove.
			request.setIsAdd("F");
			request.setVideoId(videoId);
			request.setUserCode(activity.user.getUserCode());
			RequestManager.getInstance().sendRequest(
					request, new DeleteFavoriteCallback(this, videoId));
		}
	}
}
