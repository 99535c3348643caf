/*
 * Request payload for removing a user from a blacklist. It has the same shape as the add request,
 * with blckCode for the user to remove and userCode for the acting user.
 */
package com.lanviza.myCollege.bean.user.blacklist;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 黑名单删除请求
 * @className BlacklistRmvReqBean
 * @package com.lanviza.myCollege.bean.user.blacklist
 */
public class BlacklistRmvReqBean extends RequestBean{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 对方code
	 */
	@Expose
	private Integer blckCode;
	
	/**
	 * 用户code
	 */
	@Expose
	private Integer userCode;

	/**
	 * Returns null when the code was never set.
	 */
	public Integer getBlckCode() {
		return blckCode;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setBlckCode(Integer blckCode) {
		this.blckCode = blckCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
