/*
 * Registration response returning one UserInfo and rcmList, a list of UserInfo objects, both
 * exposed to Gson.
 */
package com.lanviza.myCollege.bean.user.register;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.UserInfo;

import java.util.List;

/**
 * 用户注册
 */
public class UserRegisterResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
	@Expose
	private UserInfo userInfo;
	/**
	 * rcmList stays null when it is absent from the JSON. Gson uses the generic field type to fill
	 * it with UserInfo objects.
	 */
	@Expose
	private List<UserInfo> rcmList;

	public List<UserInfo> getRcmList() {
		return rcmList;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setRcmList(List<UserInfo> rcmList) {
		this.rcmList = rcmList;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

}
