/*
 * One fan entry for fan lists, holding the fan's code, icon path, nickname, school name, gender, a
 * friend flag and a time. It extends ResponseBean, so each entry also carries every field that
 * ResponseBean declares. All values except the code are plain strings. The formats of the gender,
 * the friend flag and the time therefore depend on whoever fills them, and nothing here checks
 * them.
 */
package com.lanviza.myCollege.bean.user.fans;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 粉丝信息
 * @className FansInfo
 * @package com.lanviza.myCollege.bean.user.fans
 */
public class FansInfo extends ResponseBean{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 粉丝用户code
	 */
	@Expose
	private Integer fansCode;
	
	/**
	 * 粉丝头像路径
	 */
	@Expose
	private String fansIcon;
	
	/**
	 * 粉丝昵称
	 */
	@Expose
	private String nickName;
	
	/**
	 * 粉丝学校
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

	public Integer getFansCode() {
		return fansCode;
	}

	public String getFansIcon() {
		return fansIcon;
	}

	public String getGender() {
		return gender;
	}

	/**
	 * The friend flag is a String rather than a boolean, so callers compare its text instead of
	 * testing it as true or false.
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

	public void setFansCode(Integer fansCode) {
		this.fansCode = fansCode;
	}

	public void setFansIcon(String fansIcon) {
		this.fansIcon = fansIcon;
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
