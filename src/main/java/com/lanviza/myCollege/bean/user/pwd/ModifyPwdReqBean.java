/*
 * Holds userCode with oldPwd and newPwd. Unlike ResetPwdReqBean, which sends only userCode and
 * newPwd, it also carries oldPwd. All three fields are exposed to Gson and stored as given.
 */
package com.lanviza.myCollege.bean.user.pwd;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

public class ModifyPwdReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	@Expose
	private Integer userCode;
	
	@Expose
	private String oldPwd;
	
	@Expose
	private String newPwd;

	public String getNewPwd() {
		return newPwd;
	}

	public String getOldPwd() {
		return oldPwd;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

	public void setOldPwd(String oldPwd) {
		this.oldPwd = oldPwd;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
