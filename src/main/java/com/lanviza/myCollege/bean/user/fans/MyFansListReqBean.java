/*
 * Request for listing a user's fans; its only own field is the user code, a boxed Integer that is
 * null until set.
 */
package com.lanviza.myCollege.bean.user.fans;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 查询我的粉丝列表请求
 * @className MyFansListReqBean
 * @package com.lanviza.myCollege.bean.user.fans
 */
public class MyFansListReqBean extends RequestBean{
	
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
