/*
 * Request parameters for fetching the comments of one iTalk post, identified by its id.
 */
package com.lanviza.myCollege.bean.iTalk.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @desc 获取我说评论列表请求参数的实体
 */
public class ITalkEvalListReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Serialized under the field name iTalkId; the lowercase-i accessors do not affect the JSON
	 * key.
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
