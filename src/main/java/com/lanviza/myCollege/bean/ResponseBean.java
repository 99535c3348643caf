/*
 * Base for response beans; subclasses add their payload fields beside the shared business code,
 * result code and message, all marked @Expose for Gson.
 */
package com.lanviza.myCollege.bean;

import com.google.gson.annotations.Expose;

/**
 * @desc 响应参数的实体基类，resCode为200时成功
 */
public class ResponseBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private Integer code;

	/**
	 * Boxed, so a response without resCode leaves it null, and unboxing it in a comparison with
	 * 200 would then throw.
	 */
	@Expose
	private Integer resCode;

	@Expose
	private String resMsg;

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public Integer getResCode() {
		return resCode;
	}

	public void setResCode(Integer resCode) {
		this.resCode = resCode;
	}

	public String getResMsg() {
		return resMsg;
	}

	public void setResMsg(String resMsg) {
		this.resMsg = resMsg;
	}

}
