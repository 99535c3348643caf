/*
 * Request for an SMS verification code that adds the purpose flag and the target phone number to
 * the inherited code and paging fields.
 */
package com.lanviza.myCollege.bean.app.checksum;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 获取短信验证码请求
 * @className ChecksumReqBean
 * @package com.lanviza.myCollege.bean.app.checksum
 */
public class ChecksumReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 验证码用途：R注册、F找回密码、B绑定手机
	 */
	@Expose
	private String flag;

	/**
	 * 手机号
	 */
	@Expose
	private String phone;

	public String getFlag() {
		return flag;
	}

	/**
	 * The flag is stored as given; nothing here checks it against R, F or B.
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
