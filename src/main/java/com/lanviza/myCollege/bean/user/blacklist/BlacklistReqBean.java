/*
 * Request payload for fetching a user's blacklist; its only own field is the user code, which is
 * null until set.
 */
package com.lanviza.myCollege.bean.user.blacklist;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 黑名单请求
 * @className BlacklistReqBean
 * @package com.lanviza.myCollege.bean.user.blacklist
 */
public class BlacklistReqBean extends RequestBean{

	private static final long serialVersionUID = 1L;

	/**
	 * 用户code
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
