/*
 * Holds a user's profile as parsed from a response: identity, school and department, contact and
 * account fields, and follower and post counts. Gson fills only the @Expose fields when it is
 * configured to skip unmarked ones, and any key absent from the JSON leaves its field null. Every
 * getter and setter is plain, with no checks, so values come through exactly as sent.
 */
package com.lanviza.myCollege.bean.user;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @FileName UserInfo.java
 * @Description 用户信息实体
 */
public class UserInfo extends ResponseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * authState is held as a String, so any check on it must match the exact text the server
	 * sends.
	 */
	@Expose
	private String authState;
	/**
	 * birthday is kept as unparsed text, so any date handling must parse it first.
	 */
	@Expose
	private String birthday;
	@Expose
	private String deptCode;
	@Expose
	private String deptName;
	/**
	 * The counts are Integer, not int, so a missing count is null rather than 0. Unboxing it, as
	 * in arithmetic or an int assignment, throws NullPointerException.
	 */
	@Expose
	private Integer fansNum;
	@Expose
	private Integer followNum;
	@Expose
	private String gender;
	@Expose
	private String iconAlbum;
	/**
	 * isFirend is a String, not a boolean, so callers compare its text. A null value means the key
	 * was absent.
	 */
	@Expose
	private String isFirend;
	@Expose
	private Integer italkNum;
	@Expose
	private String nickName;
	@Expose
	private String number;
	@Expose
	private String phone;
	@Expose
	private String pushKey;
	@Expose
	private String pwd;
	@Expose
	private String schoCode;
	@Expose
	private String schoName;
	/**
	 * userCode is the only Integer identifier here. The school and department codes are Strings
	 * and are compared as text.
	 */
	@Expose
	private Integer userCode;
	@Expose
	private String userIcon;
	@Expose
	private String userName;
	@Expose
	private String userSign;

	public String getAuthState() {
		return authState;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public String getDeptName() {
		return deptName;
	}

	public Integer getFansNum() {
		return fansNum;
	}

	public Integer getFollowNum() {
		return followNum;
	}

	public String getGender() {
		return gender;
	}

	public String getIconAlbum() {
		return iconAlbum;
	}

	public String getIsFirend() {
		return isFirend;
	}

	public Integer getItalkNum() {
		return italkNum;
	}

	public String getNickName() {
		return nickName;
	}

	public String getNumber() {
		return number;
	}

	public String getPhone() {
		return phone;
	}

	public String getPushKey() {
		return pushKey;
	}

	public String getPwd() {
		return pwd;
	}

	public String getSchoCode() {
		return schoCode;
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

	public String getUserName() {
		return userName;
	}

	public String getUserSign() {
		return userSign;
	}

	public void setAuthState(String authState) {
		this.authState = authState;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setFansNum(Integer fansNum) {
		this.fansNum = fansNum;
	}

	public void setFollowNum(Integer followNum) {
		this.followNum = followNum;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setIconAlbum(String iconAlbum) {
		this.iconAlbum = iconAlbum;
	}

	public void setIsFirend(String isFirend) {
		this.isFirend = isFirend;
	}

	public void setItalkNum(Integer italkNum) {
		this.italkNum = italkNum;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPushKey(String pushKey) {
		this.pushKey = pushKey;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setSchoCode(String schoCode) {
		this.schoCode = schoCode;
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

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserSign(String userSign) {
		this.userSign = userSign;
	}

}
