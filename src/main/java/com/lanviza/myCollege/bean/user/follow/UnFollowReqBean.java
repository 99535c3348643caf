/*
 * Request for unfollowing one user, mirroring the follow request, where folwCode names the user to
 * drop and userCode names the acting user.
 */
package com.lanviza.myCollege.bean.user.follow;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 取消关注请求
 * @className UnFollowReqBean
 * @package com.lanviza.myCollege.bean.user.follow
 */
public class UnFollowReqBean extends RequestBean{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 要取消关注的用户code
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
	 * Boxed Integer, so a null value is accepted and kept.
	 */
	public void setFolwCode(Integer folwCode) {
		this.folwCode = folwCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
