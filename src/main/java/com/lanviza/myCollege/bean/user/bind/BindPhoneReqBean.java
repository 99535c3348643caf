/*
 * Request payload for binding a phone number to a user, carrying the phone, a password and the
 * user code alongside the RequestBean fields.
 */
package com.lanviza.myCollege.bean.user.bind;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 绑定手机号码请求
 * @className BindPhoneReqBean
 * @package com.lanviza.myCollege.bean.user.bind
 */
public class BindPhoneReqBean extends RequestBean{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 联系电话
	 */
	@Expose
	private String phone;
	
	/**
	 * 密码
	 */
	@Expose
	private String pwd;
	
	/**
	 * 用户code
	 */
	@Expose
	private Integer userCode;

	public String getPhone() {
		return phone;
	}

	/**
	 * The password is stored and returned as the same String it was set with; this class applies
	 * no transformation to it.
	 */
	public String getPwd() {
		return pwd;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
