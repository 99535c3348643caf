/*
 * Login request made of pushKey, number and pwd, all exposed strings. It matches
 * LoginByPhoneReqBean field for field, with number in place of phone.
 */
package com.lanviza.myCollege.bean.user.login;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class LoginByNumberReqBean extends RequestBean{
	private static final long serialVersionUID = 1L;
	@Expose
	private String pushKey;
	
	/**
	 * number is kept as a String, so leading zeros and non-digit characters survive the JSON round
	 * trip.
	 */
	@Expose
	private String number;
	
	@Expose
	private String pwd;

	public String getPushKey() {
		return pushKey;
	}

	public void setPushKey(String pushKey) {
		this.pushKey = pushKey;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
