/*
 * Response to a verification code request, carrying the code itself and, for password recovery,
 * the user code tied to the phone number.
 */
package com.lanviza.myCollege.bean.app.checksum;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 获取短信验证码返回
 * @className ChecksumResBean
 * @package com.lanviza.myCollege.bean.app.checksum
 */
public class ChecksumResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 验证码
	 */
	@Expose
	private String checksum;

	/**
	 * 手机号对应的用户code（找回密码时）
	 */
	@Expose
	private Integer userCode;

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	/**
	 * Integer, so it stays null when the response omits the user code instead of turning into 0.
	 */
	public Integer getUserCode() {
		return userCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

}
