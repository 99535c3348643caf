/*
 * Carries userCode and newPwd, the ModifyPwdReqBean fields without oldPwd. Both are exposed to
 * Gson and stored as given, with no checks.
 */
package com.lanviza.myCollege.bean.user.pwd;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class ResetPwdReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	/** 用户编码 */
	@Expose
	private Integer userCode;
	/** 重置密码 */
	@Expose
	private String newPwd;

	public String getNewPwd() {
		return newPwd;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
