/*
 * Handles the reply to a cancel-registration request. On code 200 it removes the current user from
 * the registration list, lowers the count, hides the registration row and switches the buttons;
 * otherwise it only shows a toast.
 */
package com.lanviza.myCollege.activity.iDate;

import android.widget.Toast;
import android.app.Activity;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.RegInfo;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

/**
 * 取消报名（63）的回调：成功后把自己移出报名名单，按钮变回报名
 */
final class CancelRegCallback implements ResponseCallback {
	final IDateDetailActivity activity;

	CancelRegCallback(IDateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean response) {
		// Hidden before the result is checked, so it closes on success, failure and a null
		// response alike.
		MyProgress.onCreate().hide();
		if (response != null && response.getResCode().intValue() == 200) {
			MyToast.makeText(activity.context, "已取消报名", Toast.LENGTH_SHORT);
			List<RegInfo> regList = activity.dateInfo.getRegMgr();
			if (regList != null) {
				// Removes only the first entry whose user code matches; the break ends the loop
				// right after the removal, before the iterator steps over the changed list.
				for (RegInfo regInfo : regList) {
					if (activity.userInfo.getUserCode().equals(regInfo.getUserCode())) {
						regList.remove(regInfo);
						break;
					}
				}
			}
			// A null count is read as 0, and the count never drops below 0: 3 becomes 2, while 0
			// stays 0.
			int regNum = activity.dateInfo.getRegNum() == null ? 0 : activity.dateInfo.getRegNum();
			if (regNum > 0) {
				regNum--;
			}
			activity.dateInfo.setRegNum(regNum);
			activity.viewHolder.regCountText.setText(regNum + "人报名");
			activity.isRegistered = false;
			activity.viewHolder.regRow.setVisibility(android.view.View.GONE);
			activity.updateButtons(1);
			// Marks the data as changed, so the page reports RESULT_OK when it closes.
			activity.resultCode = Activity.RESULT_OK;
		} else {
			MyToast.makeText(activity.context, "取消报名失败，请稍后重试", Toast.LENGTH_SHORT);
		}
	}
}
