/*
 * Holds the user code and iTalk id for a praise request, with the same two fields as
 * ITalkPraiseCancelReqBean. PraiseServiceParams keeps lists of both kinds side by side.
 */
package com.lanviza.myCollege.bean.iTalk.praise;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @FileName ITalkPraiseReqBean.java
 * @Description iTALK点赞请求参数。
 */
public class ITalkPraiseReqBean extends RequestBean {
	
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
