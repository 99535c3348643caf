/*
 * Request for listing the users that a given user follows; its only own field is the user code,
 * which is null until set.
 */
package com.lanviza.myCollege.bean.user.follow;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 查询我的关注列表请求
 * @className MyFollowListReqBean
 * @package com.lanviza.myCollege.bean.user.follow
 */
public class MyFollowListReqBean extends RequestBean{
	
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
