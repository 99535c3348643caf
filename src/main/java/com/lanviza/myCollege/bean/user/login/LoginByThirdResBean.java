/*
 * Third-party login response wrapping the user's UserInfo, which stays null when the response
 * carries none.
 */
package com.lanviza.myCollege.bean.user.login;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.UserInfo;

/**
 * 使用第三方登录返回
 * @className LoginByThirdResBean
 * @package com.lanviza.myCollege.bean.user.login
 */
public class LoginByThirdResBean extends ResponseBean {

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
