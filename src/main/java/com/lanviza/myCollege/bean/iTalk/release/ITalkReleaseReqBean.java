/*
 * Wraps one ITalkInfo for a release request. Gson writes it as a nested object under this field,
 * and by default writes nothing for it when it is null.
 */
package com.lanviza.myCollege.bean.iTalk.release;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;

/**
 * @FileName ITalkReleaseReqBean.java
 * @Description iTALK发布请求参数。
 */
public class ITalkReleaseReqBean extends RequestBean {
	
	private static final long serialVersionUID = 1L;
	
	@Expose
	private ITalkInfo iTalkInfo;

	public ITalkInfo getiTalkInfo() {
		return iTalkInfo;
	}
	public void setiTalkInfo(ITalkInfo iTalkInfo) {
		this.iTalkInfo = iTalkInfo;
	}
}
