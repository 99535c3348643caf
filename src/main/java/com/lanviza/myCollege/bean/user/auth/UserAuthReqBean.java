/*
 * Request payload for submitting a user authentication. It carries a leave message, a photo URL
 * and the user code, in addition to whatever RequestBean already carries.
 */
package com.lanviza.myCollege.bean.user.auth;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 用户认证请求
 * @className UserAuthReqBean
 * @package com.lanviza.myCollege.bean.user.auth
 */
public class UserAuthReqBean extends RequestBean{

	private static final long serialVersionUID = 1L;
	
	/**
	 * 留言
	 */
	@Expose
	private String leaveMsg;
	
	/**
	 * 图片url
	 */
	@Expose
	private String photoUrl;
	
	/**
	 * 用户code
	 */
	@Expose
	private Integer userCode;

	public String getLeaveMsg() {
		return leaveMsg;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	/**
	 * The code is a boxed Integer, so callers must allow for null when it was never set or was
	 * missing from the incoming data.
	 */
	public Integer getUserCode() {
		return userCode;
	}

	public void setLeaveMsg(String leaveMsg) {
		this.leaveMsg = leaveMsg;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
