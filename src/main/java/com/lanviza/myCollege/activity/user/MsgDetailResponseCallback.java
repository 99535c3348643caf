/*
 * Completes the message-click flow started by MsgItemClickListener. It hides the shared progress
 * shown there, and on a 200 response opens IDateDetailActivity with the returned detail info as
 * its bean. Any other response, including null, shows a failure toast.
 */
package com.lanviza.myCollege.activity.user;

import android.widget.Toast;
import com.lanviza.myCollege.activity.iDate.IDateDetailActivity;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.iDate.detail.IDateDetailResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

final class MsgDetailResponseCallback implements ResponseCallback {

	final MyMsgActivity activity;

	MsgDetailResponseCallback(MyMsgActivity activity) {
		this.activity = activity;
	}

	// ------------ 约饭详细信息获取完毕 ------------
	@Override
	public final void onCallBack(ResponseBean responseBean) {
		// The progress is hidden before the result is checked, so it closes on both success and
		// failure.
		MyProgress.onCreate().hide();
		if (responseBean != null
				&& responseBean.getResCode() == 200) {
			// - 数据泛型转换
			IDateDetailResBean resBean = (IDateDetailResBean) responseBean;
			IDateInfo iDateInfo = resBean.getiDateInfo();
			IntentUtils.startActivityWithBean(activity.context,
					IDateDetailActivity.class, iDateInfo);
		} else {
			MyToast.makeText(activity.context, "约饭信息获取失败", Toast.LENGTH_SHORT);
		}
	}

}
