/*
 * Response payload for user authentication that adds one authentication state string to the
 * ResponseBean fields.
 */
package com.lanviza.myCollege.bean.user.auth;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 用户认证返回
 * @className UserAuthResBean
 * @package com.lanviza.myCollege.bean.user.auth
 */
public class UserAuthResBean extends ResponseBean{
	
	private static final long serialVersionUID = 1L;

	/**
	 * 认证状态
	 */
	@Expose
	private String authState;

	/**
	 * The state is held as free text, and this class does not enforce any set of allowed values.
	 */
	public String getAuthState() {
		return authState;
	}

	public void setAuthState(String authState) {
		this.authState = authState;
	}
}
