/*
 * Resolves a tapped @nickname in post text to a user from the mentioned-user list and opens that
 * user's profile through UserInfoLoader. ITalkDetailViewBinder.bindText creates one for each bound
 * text that has mentions.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.util.UserInfoLoader;

import java.util.Iterator;
import java.util.List;

/**
 * 被@用户昵称点击事件监听器
 */
final class AtTextClickListener implements
		com.lanviza.myCollege.dialog.OnAtTextClickListener {
	private final List atUsers;

	final ITalkDetailViewBinder owner;

	AtTextClickListener(ITalkDetailViewBinder owner, List list) {
		this.owner = owner;
		this.atUsers = list;
	}

	@Override
	public void onAtTextClick(String nickName) {
		String log = "OnAtTextClickListener---------@的用户昵称："
				+ nickName;
		// Scans the list for an exact nickname match. Only the first matching user is loaded, and
		// a name that matches no one does nothing.
		for (Iterator itr = this.atUsers.iterator(); itr.hasNext();) {
			UserInfo user = (UserInfo) itr.next();
			if (user.getNickName().equals(nickName)) {
				// The viewer's own user code is passed only when logged in; otherwise null is
				// passed in its place.
				if (this.owner.activity.isLogin) {
					UserInfoLoader.getInstance().loadUserInfoWithCurrCode(
							this.owner.activity.context,
							this.owner.activity.userInfo.getUserCode(),
							user.getUserCode());
				} else {
					UserInfoLoader.getInstance().loadUserInfoWithCurrCode(
							this.owner.activity.context,
							null,
							user.getUserCode());
				}
				return;
			}
		}
	}
}
