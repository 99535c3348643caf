/*
 * Login by number response wrapping the logged-in user's UserInfo, which stays null when the
 * response carries none.
 */
package com.lanviza.myCollege.bean.user.login;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.UserInfo;

/**
 * 根据号码登录返回
 * @className LoginByNumberResBean
 * @package com.lanviza.myCollege.bean.user.login
 */
public class LoginByNumberResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户信息
	 */
	@Expose
	private UserInfo userInfo;

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

}
