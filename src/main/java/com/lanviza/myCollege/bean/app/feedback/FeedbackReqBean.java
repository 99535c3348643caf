/*
 * Feedback request that bundles the user's text and contact details with client and system version
 * information, sent as @Expose fields on top of RequestBean's code and paging fields. Every field
 * is a plain holder and nothing is validated or filled in here, so the caller must set the
 * versions and osType itself.
 */
package com.lanviza.myCollege.bean.app.feedback;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 意见反馈请求
 * @className FeedbackReqBean
 * @package com.lanviza.myCollege.bean.app.feedback
 */
public class FeedbackReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户code，未登录时为空
	 */
	@Expose
	private Integer userCode;

	/**
	 * 反馈内容
	 */
	@Expose
	private String content;

	/**
	 * 联系方式
	 */
	@Expose
	private String contacts;

	/**
	 * 客户端版本
	 */
	@Expose
	private String clientVersion;

	/**
	 * 系统类型：1安卓
	 */
	@Expose
	private String osType;

	/**
	 * 系统版本
	 */
	@Expose
	private String osVersion;

	public Integer getUserCode() {
		return userCode;
	}

	/**
	 * Leave null for an anonymous submission; Integer allows that where int would force 0.
	 */
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContacts() {
		return contacts;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

}
