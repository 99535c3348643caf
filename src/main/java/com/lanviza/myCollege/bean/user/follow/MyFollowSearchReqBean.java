/*
 * Request for searching the users one follows by keyword, carrying the keyword and the user code.
 */
package com.lanviza.myCollege.bean.user.follow;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 我的关注关键字搜索请求
 * @className MyFollowSearchReqBean
 * @package com.lanviza.myCollege.bean.user.follow
 */
public class MyFollowSearchReqBean extends RequestBean{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 关键字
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
