/*
 * Request for listing a user's favorites, carrying a favorite type string and the user code.
 */
package com.lanviza.myCollege.bean.user.favorites;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 查询收藏请求
 * @className MyFavoriteListReqBean
 * @package com.lanviza.myCollege.bean.user.favorites
 */
public class MyFavoriteListReqBean extends RequestBean{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 收藏类型
	 */
	@Expose
	private String fvrtType;
	
	/**
	 * 用户code
	 */
	@Expose
	private Integer userCode;

	/**
	 * The type is free text, and this class does not restrict which values are allowed.
	 */
	public String getFvrtType() {
		return fvrtType;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setFvrtType(String fvrtType) {
		this.fvrtType = fvrtType;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
