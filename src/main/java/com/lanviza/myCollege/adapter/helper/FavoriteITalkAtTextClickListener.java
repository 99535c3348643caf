/*
 * Resolves a clicked @name in a favorite iTalk row to a user from the given list and loads that
 * user's page through UserInfoLoader.
 */
package com.lanviza.myCollege.adapter.helper;

import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.util.UserInfoLoader;

import java.util.List;

/**
 * 注册点击@的用户名跳转到用户空间页面
 */
final class FavoriteITalkAtTextClickListener implements com.lanviza.myCollege.dialog.OnAtTextClickListener {
	final MyFavoriteITalkAdapter	adapter;
	private final List				users;

	FavoriteITalkAtTextClickListener(MyFavoriteITalkAdapter adapter, List users) {
		this.adapter = adapter;
		this.users = users;
	}

	@Override
	public void onAtTextClick(String name) {

		String msg = "OnAtTextClickListener---------@的用户昵称：" + name;

		// Stops at the first user whose nickname equals the clicked name, so duplicate nicknames
		// resolve to the earliest entry; with no match nothing is loaded. Each element must be a
		// UserInfo for the cast to succeed.
		for (Object object : users) {
			UserInfo info = (UserInfo) object;
			if (info.getNickName().equals(name)) {
				// 跳转到用户微空间
				if (adapter.loggedIn) {
					// When logged in, the current user's code goes along with the target's code;
					// otherwise null takes its place.
					UserInfoLoader.getInstance().loadUserInfoWithCurrCode(adapter.context, adapter.currentUser.getUserCode(), info.getUserCode());
				} else {
					UserInfoLoader.getInstance().loadUserInfoWithCurrCode(adapter.context, null, info.getUserCode());
				}
				break;
			}
		}

	}

}
