/*
 * Opens the tapped fan's profile through the UserInfoLoader singleton. It passes the fan's code
 * together with the logged-in user's code, or null in place of that code when the adapter has no
 * user.
 */
package com.lanviza.myCollege.adapter.helper;

import android.view.View;

import com.lanviza.myCollege.bean.user.fans.FansInfo;
import com.lanviza.myCollege.util.UserInfoLoader;

final class FansProfileListener implements View.OnClickListener {
	final MyFansAdapter adapter;

	private final FansInfo fans;

	FansProfileListener(MyFansAdapter adapter, FansInfo fans) {
		this.adapter = adapter;
		this.fans = fans;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.user == null) {
			UserInfoLoader.getInstance().loadUserInfoWithCurrCode(adapter.context, null, fans.getFansCode());
		} else {
			UserInfoLoader.getInstance().loadUserInfoWithCurrCode(adapter.context, adapter.user.getUserCode(), fans.getFansCode());
		}
	}
}
