/*
 * Response to a user info request, wrapping a single UserInfo that is null when the response
 * carries none.
 */
package com.lanviza.myCollege.bean.user;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 获取用户信息返回
 * @className GetUserInfoResBean
 * @package com.lanviza.myCollege.bean.user
 */
public class GetUserInfoResBean extends ResponseBean {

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
