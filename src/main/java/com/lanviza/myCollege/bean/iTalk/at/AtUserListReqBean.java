/*
 * Request parameters for fetching the list of users who can be @-mentioned, carrying one user code
 * for Gson to serialize.
 */
package com.lanviza.myCollege.bean.iTalk.at;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @desc 获取@用户列表的请求参数的实体
 */
public class AtUserListReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Boxed, so it stays null until set; by default Gson leaves a null field out of the JSON.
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
