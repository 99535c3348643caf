/*
 * Holds account, platType and pushKey, each exposed to Gson. LoginByThirdReqBean carries the same
 * three names and adds profile fields to them.
 */
package com.lanviza.myCollege.bean.user.login;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class CheckThirdBindReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	@Expose
	private String account;
	
	@Expose
	private String platType;
	
	/**
	 * pushKey also travels in the login beans and in UpdatePushKeyReqBean under the same JSON
	 * name.
	 */
	@Expose
	private String pushKey;

	public String getAccount() {
		return account;
	}

	public String getPlatType() {
		return platType;
	}

	public String getPushKey() {
		return pushKey;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setPlatType(String platType) {
		this.platType = platType;
	}

	public void setPushKey(String pushKey) {
		this.pushKey = pushKey;
	}

}
