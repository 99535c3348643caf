/*
 * Holds the user code and iTalk id for a cancel-praise request. Both are Integer, so a field never
 * set stays null, and @Expose lets Gson include them when it is built to skip unmarked fields.
 */
package com.lanviza.myCollege.bean.iTalk.praise;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @FileName ITalkPraiseCancelReqBean.java
 * @Description 取消iTALK点赞请求参数。
 */
public class ITalkPraiseCancelReqBean extends RequestBean {
	
	private static final long serialVersionUID = 1L;
	
	@Expose
	private Integer userCode;
	@Expose
	private Integer iTalkId;
	
	public Integer getUserCode() {
		return userCode;
	}
	public Integer getiTalkId() {
		return iTalkId;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	public void setiTalkId(Integer iTalkId) {
		this.iTalkId = iTalkId;
	}
}
