/*
 * Request carrying only the userCode to check for a release on the current day; any other request
 * data comes from RequestBean.
 */
package com.lanviza.myCollege.bean.iDate.release;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 
 * 判断当天是否有发布
*/
public class CheckDateReqBean extends RequestBean{

	private static final long serialVersionUID = 1L;

	@Expose
	private Integer userCode;

	public Integer getUserCode() {
		return userCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

}
