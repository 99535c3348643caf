/*
 * Handles the server reply to publishing a post. The progress indicator is hidden first. On
 * success it shows a toast, deletes the temporary files and finishes with -1, the value of
 * Activity.RESULT_OK. On failure it shows a toast and leaves the page open with its content.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.Toast;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

/**
 * 发布回调
 * 
 */
final class ReleaseResponseCallback implements ResponseCallback {
	/** 发布页面 */
	final ITalkReleaseActivity activity;

	ReleaseResponseCallback(ITalkReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean responseBean) {
		MyProgress.onCreate().hide();
		if (responseBean != null && responseBean.getResCode() == 200) {
			MyToast.makeText(activity.activity, "发布成功", Toast.LENGTH_SHORT);
			ITalkReleaseActivity.deleteTempFiles(activity);
			ITalkReleaseActivity.finishWithResult(activity, -1);
		} else {
			MyToast.makeText(activity.activity, "发布失败", Toast.LENGTH_SHORT);
		}
	}
}
