/*
 * Carries the userCode and userIcon values of an icon delete request, both marked with Expose so
 * Gson writes and reads them.
 */
package com.lanviza.myCollege.bean.user.icon;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class DelUserIconReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	@Expose
	private Integer userCode;
	
	@Expose
	private String userIcon;

	public Integer getUserCode() {
		return userCode;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

}
