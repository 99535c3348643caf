/*
 * Follows the same flow as the home-page callback but opens PersonalInfoActivity. The loading
 * dialog is hidden first on every response, so it also closes on failure.
 */
package com.lanviza.myCollege.util;

import android.content.Context;
import android.widget.Toast;

import com.lanviza.myCollege.activity.uInfo.PersonalInfoActivity;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.GetUserInfoResBean;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

final class PersonalInfoCallback implements ResponseCallback {
	
	private final Context context;
	
	PersonalInfoCallback(UserInfoLoader _userInfoLoader, Context context) {
		super();
		this.context = context;
	}
	
	@Override
	public final void onCallBack(ResponseBean responseBean) {
		MyProgress.onCreate().hide();
		// A null response, a code other than 200 or a missing user all show the failure toast; the
		// cast relies on a successful response being a GetUserInfoResBean.
		if (responseBean != null && responseBean.getResCode().intValue() == 200) {
			UserInfo userInfo = ((GetUserInfoResBean) responseBean).getUserInfo();
			if (userInfo != null) {
				IntentUtils.startActivityWithBean(context, PersonalInfoActivity.class, userInfo);
			} else {
				MyToast.makeText(context, "用户信息获取失败", Toast.LENGTH_SHORT);
			}
		} else {
			MyToast.makeText(context, "用户信息获取失败", Toast.LENGTH_SHORT);
		}
	}
	
}
