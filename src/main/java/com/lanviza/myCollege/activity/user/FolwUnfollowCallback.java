/*
 * Starts an unfollow: it shows a progress, then sends request code 21 with the user's code and the
 * entry's follow code. UnfollowResponseCallback handles the outcome; it hides the progress and
 * reloads the list on success.
 */
package com.lanviza.myCollege.activity.user;

import com.lanviza.myCollege.bean.listside.FolwEntity;
import com.lanviza.myCollege.bean.user.follow.UnFollowReqBean;
import com.lanviza.myCollege.dialog.FolwUnfollowListener;
import com.lanviza.myCollege.dispatch.RequestManager;

final class FolwUnfollowCallback implements FolwUnfollowListener {

	final MyFolwActivity activity;

	/* 构造函数 */
	FolwUnfollowCallback(MyFolwActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onUnfollow(FolwEntity entity) {
		activity.showProgress("正在取消关注，稍等哈...", true);
		UnFollowReqBean reqBean = new UnFollowReqBean();
		reqBean.setCode(21);
		reqBean.setUserCode(activity.userInfo.getUserCode());
		reqBean.setFolwCode(entity.getFolwCode());
		RequestManager.getInstance().sendRequest(reqBean,
				new UnfollowResponseCallback(activity));
	}

}
