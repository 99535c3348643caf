/*
 * Ends an unfollow request made by FolwUnfollowCallback. It hides that progress, and on a 200
 * response shows a toast and reloads the follow list from the server. Other responses only close
 * the progress, leaving the list as it was.
 */
package com.lanviza.myCollege.activity.user;

import android.widget.Toast;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

final class UnfollowResponseCallback implements ResponseCallback {

	final MyFolwActivity activity;

	UnfollowResponseCallback(MyFolwActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean responseBean) {
		activity.hideProgress();
		if (responseBean != null
				&& responseBean.getResCode() == 200) {
			MyToast.makeText(activity.context, "取消成功", Toast.LENGTH_SHORT);
			activity.loadFollows();
		}
	}

}
