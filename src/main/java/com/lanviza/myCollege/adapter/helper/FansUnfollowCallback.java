/*
 * Handles the server reply to an unfollow request for one fan row. It hides the shared progress
 * dialog on every reply. Only a non-null reply with result code 200 goes on to show a toast,
 * update the FansInfo flag and button label, and ask the adapter to redraw.
 */
package com.lanviza.myCollege.adapter.helper;

import android.widget.Button;
import android.widget.Toast;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.fans.FansInfo;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

final class FansUnfollowCallback implements ResponseCallback {
	final MyFansAdapter		adapter;
	private final Button	button;
	private final FansInfo	info;

	FansUnfollowCallback(MyFansAdapter adapter, FansInfo info, Button button) {
		this.adapter = adapter;
		this.info = info;
		this.button = button;
	}

	@Override
	public void onCallBack(ResponseBean responseBean) {
		MyProgress.onCreate().hide();
		if (responseBean != null) {
			int rspCode = responseBean.getResCode();
			if (rspCode == 200) {
				MyToast.makeText(adapter.context, "取消成功", Toast.LENGTH_SHORT);
				// Marks the row as no longer followed, so the redraw below, fed from the same
				// FansInfo, matches the relabelled button.
				info.setIsFirend("F");
				button.setText("+关注");
				adapter.notifyDataSetChanged();
			}
		}
	}
}
