/*
 * Request parameters for fetching a list of iTalk posts for the user given by userCode.
 */
package com.lanviza.myCollege.bean.iTalk.list;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @desc 获取我说列表请求参数的实体
 */
public class ITalkListReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until set, and a null field is left out of Gson's default output.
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
