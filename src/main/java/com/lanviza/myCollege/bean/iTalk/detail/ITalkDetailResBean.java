/*
 * Response carrying one post's details as a single nested ITalkInfo object, alongside whatever
 * ResponseBean holds.
 */
package com.lanviza.myCollege.bean.iTalk.detail;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;

/**
 * @desc 获取我说详情接口的响应参数
 */
public class ITalkDetailResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Null when the response JSON has no iTalkInfo key, so callers need to check it before use.
	 */
	@Expose
	private ITalkInfo iTalkInfo;


	public ITalkInfo getiTalkInfo() {
		return iTalkInfo;
	}


	public void setiTalkInfo(ITalkInfo iTalkInfo) {
		this.iTalkInfo = iTalkInfo;
	}
	

}
