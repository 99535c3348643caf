/*
 * Logout request holding just the exposed userCode.
 */
package com.lanviza.myCollege.bean.user.logout;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 用户登出
 */
public class UserLogoutReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * userCode is an Integer, so it stays null when the JSON omits it instead of defaulting to
	 * zero.
	 */
	@Expose
	private Integer userCode;

	public Integer getUserCode() {
		return userCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
