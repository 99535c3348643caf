/*
 * Handles the chat action on a followed person by asking the shared user info loader for that
 * person's info, passing the logged-in user's code along with the followed code.
 */
package com.lanviza.myCollege.activity.user;

import com.lanviza.myCollege.bean.listside.FolwEntity;
import com.lanviza.myCollege.dialog.FolwChatListener;
import com.lanviza.myCollege.util.UserInfoLoader;

final class FolwChatCallback implements FolwChatListener {

	final MyFolwActivity activity;

	/* 构造函数 */
	FolwChatCallback(MyFolwActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChat(FolwEntity entity) {
		UserInfoLoader.getInstance().loadUserInfoWithCurrCode(
				activity.context, activity.userInfo.getUserCode(),
				entity.getFolwCode());
	}

}
