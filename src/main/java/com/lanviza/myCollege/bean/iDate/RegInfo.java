/*
 * One registrant of a dating post as a ResponseBean, listed in IDateInfo.regMgr: profile fields,
 * school name, contact phone and a confirmation flag, all with plain accessors.
 */
package com.lanviza.myCollege.bean.iDate;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

public class RegInfo extends ResponseBean {

	private static final long serialVersionUID = 1L;
	@Expose private String gender;
	/**
	 * A string flag, not a boolean; the values that mean confirmed are not defined in this class.
	 */
	@Expose private String isConfirm; //	是否确认为约会
	@Expose private String nickName;
	@Expose private String phone;
	@Expose private String schoName;
	/**
	 * Boxed Integer, so it is null when absent; it can be matched against IDateInfo.userCode.
	 */
	@Expose private Integer userCode;
	@Expose private String userIcon;

	public String getGender() {
		return gender;
	}

	public String getIsConfirm() {
		return isConfirm;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPhone() {
		return phone;
	}

	public String getSchoName() {
		return schoName;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setIsConfirm(String isConfirm) {
		this.isConfirm = isConfirm;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSchoName(String schoName) {
		this.schoName = schoName;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

}
