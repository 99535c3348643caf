/*
 * Request for searching a user's fans by keyword, carrying the keyword and the user code on top of
 * the RequestBean fields.
 */
package com.lanviza.myCollege.bean.user.fans;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 我的粉丝关键字搜索请求
 * @className MyFansSearchReqBean
 * @package com.lanviza.myCollege.bean.user.fans
 */
public class MyFansSearchReqBean extends RequestBean{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 搜索关键字
	 */
	@Expose
	private String keyword;
	
	/**
	 * 用户code
	 */
	@Expose
	private Integer userCode;

	/**
	 * The keyword is returned exactly as set, with no trimming or empty check applied here.
	 */
	public String getKeyword() {
		return keyword;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
