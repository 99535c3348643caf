/*
 * Handles the reply to releasing a date: code 200 closes the page with RESULT_OK, and failure
 * keeps it open with a toast.
 */
package com.lanviza.myCollege.activity.iDate;

import android.widget.Toast;
import android.app.Activity;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

/**
 * 发布约饭（61）的回调，成功后带RESULT_OK返回列表页
 */
final class ReleaseCallback implements ResponseCallback {
	final IDateReleaseActivity activity;

	ReleaseCallback(IDateReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean response) {
		// Hidden on every outcome, before the result is checked.
		MyProgress.onCreate().hide();
		if (response != null && response.getResCode().intValue() == 200) {
			MyToast.makeText(activity.context9, "发布成功", Toast.LENGTH_SHORT);
			IDateReleaseActivity.finishWithResult(activity, Activity.RESULT_OK);
		} else {
			MyToast.makeText(activity.context9, "发布失败，请稍后重试", Toast.LENGTH_SHORT);
		}
	}
}
