/*
 * Loads a user's profile from the server and opens a screen with it. Each load shows a progress
 * dialog and sends request code 12 with the target user code. A callback then hides the dialog and
 * opens the info or home page. The class also offers static lookups of a school name and the
 * stored user's code from the local database.
 */
package com.lanviza.myCollege.util;

import android.content.Context;

import com.lanviza.myCollege.bean.user.GetUserInfoReqBean;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.database.UserInfoDao;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.widget.MyProgress;

public class UserInfoLoader {
	
	private static UserInfoLoader instance = null;
	
	public static UserInfoLoader getInstance() {
		if (instance == null) {
			synchronized (UserInfoLoader.class) {
				if (instance == null) {
					instance = new UserInfoLoader();
				}
			}
		}
		return instance;
	}
	
	public static String covertString(String schoCode) {
		SchoolDao schoolDao = new SchoolDao();
		return schoolDao.getSchoolName(schoCode);
	}
	
	public static Integer getCurrUserCode() {
		UserInfoDao userInfoDao = new UserInfoDao();
		UserInfo userInfo = userInfoDao.getUserInfo();
		// Stays null when no user is stored locally.
		Integer currUserCode = null;
		if (userInfo != null) {
			currUserCode = userInfo.getUserCode();
		}
		return currUserCode;
	}
	
	// 加载用户信息，打开个人资料页
	public final void loadUserInfo(Context context, Integer userCode) {
		MyProgress.onCreate().show(context, "正在加载用户信息，稍等哈...", true);
		GetUserInfoReqBean reqBean = new GetUserInfoReqBean();
		reqBean.setCode(12);
		reqBean.setUserCode(userCode);
		RequestManager.getInstance().sendRequest(reqBean, new PersonalInfoCallback(this, context));
	}
	
	// 加载用户信息，打开个人主页
	public final void loadUserInfoWithCurrCode(Context context, Integer currUserCode, Integer userCode) {
		MyProgress.onCreate().show(context, "正在加载用户信息，稍等哈...", true);
		GetUserInfoReqBean reqBean = new GetUserInfoReqBean();
		reqBean.setCode(12);
		// The viewer's code is sent only when it is positive; null or 0 leaves it unset.
		if (currUserCode != null && currUserCode.intValue() > 0) {
			reqBean.setCurrCode(currUserCode);
		}
		reqBean.setUserCode(userCode);
		RequestManager.getInstance().sendRequest(reqBean, new PersonalHomeCallback(this, context));
	}
	
}
