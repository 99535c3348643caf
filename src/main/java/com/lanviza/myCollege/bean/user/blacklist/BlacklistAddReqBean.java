/*
 * Request payload for adding another user to a blacklist, where blckCode names the user to block
 * and userCode names the acting user.
 */
package com.lanviza.myCollege.bean.user.blacklist;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 黑名单添加请求
 * @className BlacklistAddReqBean
 * @package com.lanviza.myCollege.bean.user.blacklist
 */
public class BlacklistAddReqBean extends RequestBean{
	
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

	public Integer getBlckCode() {
		return blckCode;
	}

	public Integer getUserCode() {
		return userCode;
	}

	/**
	 * Both codes are boxed Integers and stay null until they are set.
	 */
	public void setBlckCode(Integer blckCode) {
		this.blckCode = blckCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
