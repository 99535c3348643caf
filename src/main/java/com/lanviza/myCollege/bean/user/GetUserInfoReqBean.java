/*
 * Requests a user's information by two codes, currCode and userCode. Both are Integer with
 * independent setters, so either can be left null, and Gson by default then leaves that key out of
 * the JSON.
 */
package com.lanviza.myCollege.bean.user;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @FileName GetUserInfoReqBean.java
 * @Description 获取用户信息请求参数
 */
public class GetUserInfoReqBean extends RequestBean {
	
	private static final long serialVersionUID = 1L;

	@Expose
	private Integer currCode;
	@Expose
	private Integer userCode;

	public Integer getCurrCode() {
		return currCode;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setCurrCode(Integer currCode) {
		this.currCode = currCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
	

}
