/*
 * Handles the reply to a registration request. On code 200 it adds the current user to the
 * registration list, raises the count and switches the buttons; otherwise it only shows a toast.
 */
package com.lanviza.myCollege.activity.iDate;

import android.widget.Toast;
import android.app.Activity;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.RegInfo;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

import java.util.ArrayList;

/**
 * 报名（68）的回调：成功后把自己加入报名名单，按钮变为取消报名
 */
final class RegisterCallback implements ResponseCallback {
	final IDateDetailActivity activity;

	RegisterCallback(IDateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean response) {
		MyProgress.onCreate().hide();
		if (response != null && response.getResCode().intValue() == 200) {
			MyToast.makeText(activity.context, "报名成功", Toast.LENGTH_SHORT);
			// The new entry is built from the logged-in user's profile, with isConfirm set to "N".
			RegInfo regInfo = new RegInfo();
			regInfo.setUserCode(activity.userInfo.getUserCode());
			regInfo.setNickName(activity.userInfo.getNickName());
			regInfo.setUserIcon(activity.userInfo.getUserIcon());
			regInfo.setGender(activity.userInfo.getGender());
			regInfo.setSchoName(activity.userInfo.getSchoName());
			regInfo.setPhone(activity.userInfo.getPhone());
			regInfo.setIsConfirm("N");
			// Creates the list when the date has none yet, so the add below has a target.
			if (activity.dateInfo.getRegMgr() == null) {
				activity.dateInfo.setRegMgr(new ArrayList<RegInfo>());
			}
			activity.dateInfo.getRegMgr().add(regInfo);
			// A null count is read as 0: null becomes 1, and 4 becomes 5.
			int regNum = activity.dateInfo.getRegNum() == null ? 0 : activity.dateInfo.getRegNum();
			activity.dateInfo.setRegNum(regNum + 1);
			activity.viewHolder.regCountText.setText((regNum + 1) + "人报名");
			activity.isRegistered = true;
			activity.updateButtons(0);
			// Marks the data as changed, so the page reports RESULT_OK when it closes.
			activity.resultCode = Activity.RESULT_OK;
		} else {
			MyToast.makeText(activity.context, "报名失败，请稍后重试", Toast.LENGTH_SHORT);
		}
	}
}
