/*
 * Exact search response carrying at most one found user, null when the response holds no match.
 */
package com.lanviza.myCollege.bean.user.search;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.UserInfo;

/**
 * 精确搜索返回
 * @className RefineSearchResBean
 * @package com.lanviza.myCollege.bean.user.search
 */
public class RefineSearchResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 搜到的用户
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
