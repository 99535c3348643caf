/*
 * Sends a new pushKey for the user given by userCode. Both fields are exposed and set without
 * checks, and either one stays null if the JSON omits it.
 */
package com.lanviza.myCollege.bean.user.push;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class UpdatePushKeyReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	@Expose
	private Integer userCode;
	@Expose
	private String pushKey;

	public String getPushKey() {
		return pushKey;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setPushKey(String pushKey) {
		this.pushKey = pushKey;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

}
