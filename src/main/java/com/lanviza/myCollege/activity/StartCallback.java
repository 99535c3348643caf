/*
 * Response callback for the start screen's request. A non-null response goes to
 * StartActivity.onVersionChecked; a null one skips straight to the main screen.
 */
package com.lanviza.myCollege.activity;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;

/**
 * 启动页请求回调
 *
 */
final class StartCallback implements ResponseCallback
{
	StartCallback(StartActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean bean)
	{
		if (bean != null){
			StartActivity.onVersionChecked(activity, bean);
		}else{
			activity.enterMain();
		}
	}

	final StartActivity activity;
}
