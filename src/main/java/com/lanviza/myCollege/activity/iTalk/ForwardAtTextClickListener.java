/*
 * Opens the profile of a user @-mentioned in text on the forward screen. It matches the tapped
 * nickname against the given user list and loads the profile through the activity's hostActivity.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.dialog.OnAtTextClickListener;
import com.lanviza.myCollege.util.UserInfoLoader;

import java.util.Iterator;
import java.util.List;

/**
 * 被@用户昵称点击事件监听器
 */
final class ForwardAtTextClickListener
implements OnAtTextClickListener
{
	private final List atUsers;

	final ITalkForwardActivity activity;

	ForwardAtTextClickListener(ITalkForwardActivity activity, List list) {
		this.activity = activity;
		this.atUsers = list;
	}

	@Override
	public void onAtTextClick(String nickName)
	{
		// Stops at the first exact nickname match, and no match does nothing. Unlike the
		// detail-screen listener, no current-user code is sent.
		for (Iterator itr = this.atUsers.iterator(); itr.hasNext();) {
			UserInfo user = (UserInfo) itr.next();
			if (user.getNickName().equals(nickName)) {
				UserInfoLoader.getInstance().loadUserInfo(
	                    this.activity.hostActivity,
	                    user.getUserCode());
				break;
			}
		}
		
		
	}
}
