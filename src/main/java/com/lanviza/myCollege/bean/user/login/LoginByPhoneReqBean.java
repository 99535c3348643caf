/*
 * Has the same shape as LoginByNumberReqBean, with phone in place of number. Gson maps each
 * exposed field by its Java name.
 */
package com.lanviza.myCollege.bean.user.login;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class LoginByPhoneReqBean extends RequestBean{
	private static final long serialVersionUID = 1L;
	@Expose
	private String pushKey;
	
	/**
	 * As a String, phone keeps any leading zeros or plus sign exactly as they were sent.
	 */
	@Expose
	private String phone;
	
	@Expose
	private String pwd;

	public String getPushKey() {
		return pushKey;
	}

	public void setPushKey(String pushKey) {
		this.pushKey = pushKey;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

}
