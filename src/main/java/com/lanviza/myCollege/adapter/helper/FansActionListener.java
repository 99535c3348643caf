/*
 * Click handler for a fan row's follow button. With no logged-in user on the adapter it opens
 * LoginActivity and stops. Otherwise a type of "T" goes to cancelFollow, and any other value, null
 * included, goes to addFollow; both get the clicked view cast to a Button.
 */
package com.lanviza.myCollege.adapter.helper;

import android.view.View;
import android.widget.Button;

import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.user.fans.FansInfo;
import com.lanviza.myCollege.util.IntentUtils;

final class FansActionListener implements View.OnClickListener {
	final MyFansAdapter adapter;

	private final String type;

	private final FansInfo fans;

	FansActionListener(MyFansAdapter adapter, String type, FansInfo fans) {
		this.adapter = adapter;
		this.type = type;
		this.fans = fans;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.user == null) {
			IntentUtils.startActivity(adapter.context, LoginActivity.class);
			return;
		}

		if ("T".equals(this.type)) {
			MyFansAdapter.cancelFollow(adapter, (Button) v, fans);
		} else {
			MyFansAdapter.addFollow(adapter, (Button) v, fans);
		}
	}
}
