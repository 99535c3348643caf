/*
 * Describes one pushed message: the target userCode plus msgCode, msgTime, msgType and msgText,
 * all exposed to Gson. It extends ResponseBean rather than RequestBean, so it also carries
 * whatever fields that base class declares.
 */
package com.lanviza.myCollege.bean.user.push;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

public class PushMsgInfo extends ResponseBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private Integer userCode;
	
	@Expose
	private String msgCode;

	/**
	 * msgTime and msgType are Strings, so any sorting or filtering by them depends on the format
	 * the sender uses.
	 */
	@Expose
	private String msgTime;
	
	@Expose
	private String msgType;

	@Expose
	private String msgText;
	
	public String getMsgCode() {
		return msgCode;
	}

	public String getMsgText() {
		return msgText;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public String getMsgType() {
		return msgType;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}

	public void setMsgText(String msgText) {
		this.msgText = msgText;
	}

	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

}
