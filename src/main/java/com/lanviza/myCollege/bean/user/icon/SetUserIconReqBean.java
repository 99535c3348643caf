/*
 * Carries four exposed values for setting an icon: userCode, userIcon, iconAlbum and isUpload.
 * Every accessor stores or returns its value unchanged with no checks, so null or empty values
 * pass straight through to the code that reads them.
 */
package com.lanviza.myCollege.bean.user.icon;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class SetUserIconReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	@Expose
	private Integer userCode;
	
	@Expose
	private String userIcon;
	
	@Expose
	private String iconAlbum;
	
	/**
	 * isUpload is a String, not a boolean, so the values it accepts are decided by whatever reads
	 * it.
	 */
	@Expose
	private String isUpload;

	public String getIconAlbum() {
		return iconAlbum;
	}

	public String getIsUpload() {
		return isUpload;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setIconAlbum(String iconAlbum) {
		this.iconAlbum = iconAlbum;
	}

	public void setIsUpload(String isUpload) {
		this.isUpload = isUpload;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

}
