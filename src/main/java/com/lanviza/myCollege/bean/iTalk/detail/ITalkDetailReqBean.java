/*
 * Request parameters for fetching one iTalk post's details, keyed by the post id.
 */
package com.lanviza.myCollege.bean.iTalk.detail;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @desc 获取我说详情接口的请求参数
 */
public class ITalkDetailReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Gson reads and writes this field under its own name, iTalkId; the getiTalkId and setiTalkId
	 * accessor names do not change the key.
	 */
	@Expose
	private Integer iTalkId;

	public Integer getiTalkId() {
		return iTalkId;
	}

	public void setiTalkId(Integer iTalkId) {
		this.iTalkId = iTalkId;
	}
	
	

}
