/*
 * Handles the reply to the time check: the server returns the times of dates this user already
 * released, and the chosen time is valid only if isTimeIntervalValid accepts it against that list.
 * The result is kept in timeValid.
 */
package com.lanviza.myCollege.activity.iDate;

import android.widget.Toast;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.release.CheckDateResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

/**
 * 校验时间（69）的回调：返回该用户已发布约饭的时间，所选时间与每一个的间隔都须满足要求
 */
final class CheckDateCallback implements ResponseCallback {
	final IDateReleaseActivity activity;

	CheckDateCallback(IDateReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean response) {
		MyProgress.onCreate().hide();
		if (response != null && response.getResCode().intValue() == 200) {
			// The cast assumes a 200 reply is always a CheckDateResBean.
			List<String> releasedTimes = ((CheckDateResBean) response).getTimeList();
			// No earlier releases means nothing can clash, so the time is accepted.
			if (CommonUtils.isEmptyList(releasedTimes)) {
				activity.timeValid = true;
			} else {
				activity.timeValid = IDateReleaseActivity.isTimeIntervalValid(activity, releasedTimes);
			}
		} else {
			// 无法校验时不允许发布
			activity.timeValid = false;
			MyToast.makeText(activity.context9, "时间校验失败，请重新选择", Toast.LENGTH_LONG);
		}
	}
}
