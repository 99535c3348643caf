/*
 * Carries only the iTalk id whose praise list is wanted. Left unset it stays null, and Gson by
 * default then leaves the key out of the JSON.
 */
package com.lanviza.myCollege.bean.iTalk.praise;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @FileName ITalkPraiseListReqBean.java
 * @Description 获取点赞列表请求参数。
 */
public class ITalkPraiseListReqBean extends RequestBean {
	
	private static final long serialVersionUID = 1L;
	
	@Expose
	private Integer iTalkId;

	public Integer getiTalkId() {
		return iTalkId;
	}
	public void setiTalkId(Integer iTalkId) {
		this.iTalkId = iTalkId;
	}
}
