/*
 * Response to a third-party binding check; callers treat a null userInfo as the unbound case,
 * since only a bound account brings user info.
 */
package com.lanviza.myCollege.bean.user.login;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.UserInfo;

/**
 * 验证第三方账号是否已绑定返回，已绑定时带用户信息
 * @className CheckThirdBindResBean
 * @package com.lanviza.myCollege.bean.user.login
 */
public class CheckThirdBindResBean extends ResponseBean {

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
