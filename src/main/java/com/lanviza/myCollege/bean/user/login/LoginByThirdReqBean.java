/*
 * Login request that repeats the three CheckThirdBindReqBean fields (pushKey, platType and
 * account) and adds nickname, userIcon, gender, exTime, provCode, cityCode and schoCode. Every
 * field is a String marked with Expose. The accessors store and return values unchanged, so
 * nothing here is validated or defaulted, and an absent JSON key leaves its field null.
 */
package com.lanviza.myCollege.bean.user.login;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class LoginByThirdReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	@Expose
	private String pushKey;
	
	@Expose
	private String platType;
	
	@Expose
	private String account;
	
	@Expose
	private String nickname;
	
	@Expose
	private String userIcon;
	
	@Expose
	private String gender;
	
	/**
	 * exTime is a String, so its format and unit are set by the sender and are not checked here.
	 */
	@Expose
	private String exTime;
	
	/**
	 * provCode and cityCode share their names with UserRegisterReqBean fields; among these beans,
	 * schoCode appears only here.
	 */
	@Expose
	private String provCode;
	
	@Expose
	private String cityCode;
	
	@Expose
	private String schoCode;

	public String getAccount() {
		return account;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getExTime() {
		return exTime;
	}

	public String getGender() {
		return gender;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPlatType() {
		return platType;
	}

	public String getProvCode() {
		return provCode;
	}

	public String getPushKey() {
		return pushKey;
	}

	public String getSchoCode() {
		return schoCode;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setExTime(String exTime) {
		this.exTime = exTime;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPlatType(String platType) {
		this.platType = platType;
	}

	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}

	public void setPushKey(String pushKey) {
		this.pushKey = pushKey;
	}

	public void setSchoCode(String schoCode) {
		this.schoCode = schoCode;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	
}
