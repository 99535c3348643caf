/*
 * Handles the reply to a follow request. It first hides the shared progress indicator in every
 * case. Only a non-null response with code 200 then shows a toast, sets the fan's friend flag to
 * "T" (the value FansActionListener routes to cancelFollow) and relabels the button. Any other
 * reply leaves the row unchanged.
 */
package com.lanviza.myCollege.adapter.helper;

import android.widget.Button;
import android.widget.Toast;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.fans.FansInfo;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

final class FollowCallback implements ResponseCallback {
	final MyFansAdapter adapter;

	private final FansInfo fans;

	private final Button followButton;

	FollowCallback(MyFansAdapter adapter, FansInfo fans, Button followButton) {
		this.adapter = adapter;
		this.fans = fans;
		this.followButton = followButton;
	}

	@Override
	public final void onCallBack(ResponseBean response) {
		MyProgress.onCreate().hide();
		if ((response != null) && (response.getResCode().intValue() == 200)) {
			MyToast.makeText(adapter.context, "关注成功", Toast.LENGTH_SHORT);
			fans.setIsFirend("T");
			followButton.setText("取消关注");
			adapter.notifyDataSetChanged();
		}
	}
}
