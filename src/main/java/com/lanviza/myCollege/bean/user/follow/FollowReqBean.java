/*
 * Request for following one user, with folwCode as the target and userCode as the acting user.
 */
package com.lanviza.myCollege.bean.user.follow;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 添加关注请求
 * @className FollowReqBean
 * @package com.lanviza.myCollege.bean.user.follow
 */
public class FollowReqBean extends RequestBean{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 要添加关注的用户code
	 */
	@Expose
	private Integer folwCode;
	
	/**
	 * 用户code
	 */
	@Expose
	private Integer userCode;

	public Integer getFolwCode() {
		return folwCode;
	}

	public Integer getUserCode() {
		return userCode;
	}

	/**
	 * Both codes are boxed and stay null until set, and nothing here prevents the two codes from
	 * being equal.
	 */
	public void setFolwCode(Integer folwCode) {
		this.folwCode = folwCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
