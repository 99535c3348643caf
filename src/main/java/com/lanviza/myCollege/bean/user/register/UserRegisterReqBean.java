/*
 * Registration request that nests a UserInfo object next to the provCode and cityCode strings.
 * Gson writes the nested UserInfo as a JSON object. When Gson filters on Expose, only the
 * Expose-marked fields of UserInfo are kept.
 */
package com.lanviza.myCollege.bean.user.register;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;
import com.lanviza.myCollege.bean.user.UserInfo;

/**
 * 用户注册
 */
public class UserRegisterReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	@Expose
	private UserInfo userInfo;
	
	@Expose
	private String provCode;
	
	@Expose
	private String cityCode;

	public String getCityCode() {
		return cityCode;
	}

	public String getProvCode() {
		return provCode;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	
}
