/*
 * One followed-user entry, with the same shape as the fan entry: code, icon path, nickname,
 * school, gender, friend flag and time. It extends ResponseBean, so each entry also carries the
 * ResponseBean fields. MyFollowListResBean and MyFollowSearchResBean both hold lists of this type.
 */
package com.lanviza.myCollege.bean.user.follow;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 关注人信息
 * @className FolwInfo
 * @package com.lanviza.myCollege.bean.user.follow
 */
public class FolwInfo extends ResponseBean{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 关注人用户code
	 */
	@Expose
	private Integer folwCode;
	
	/**
	 * 关注人头像路径
	 */
	@Expose
	private String folwIcon;
	
	/**
	 * 关注人昵称
	 */
	@Expose
	private String nickName;
	
	/**
	 * 关注人学校
	 */
	@Expose
	private String schoName;
	
	/**
	 * 性别
	 */
	@Expose
	private String gender;
	
	/**
	 * 是否是好友
	 */
	@Expose
	private String isFirend;
	
	/**
	 * 时间
	 */
	@Expose
	private String time;

	public Integer getFolwCode() {
		return folwCode;
	}

	public String getFolwIcon() {
		return folwIcon;
	}

	public String getGender() {
		return gender;
	}

	/**
	 * The friend flag is a String, so its text is compared rather than treated as a boolean.
	 */
	public String getIsFirend() {
		return isFirend;
	}

	public String getNickName() {
		return nickName;
	}

	public String getSchoName() {
		return schoName;
	}

	public String getTime() {
		return time;
	}

	public void setFolwCode(Integer folwCode) {
		this.folwCode = folwCode;
	}

	public void setFolwIcon(String folwIcon) {
		this.folwIcon = folwIcon;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setIsFirend(String isFirend) {
		this.isFirend = isFirend;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSchoName(String schoName) {
		this.schoName = schoName;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
