/*
 * Request parameters for deleting one iTalk post, identified only by its id.
 */
package com.lanviza.myCollege.bean.iTalk.delete;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @desc 删除我说的请求参数的实体
 */
public class ITalkDeleteReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until set; by default Gson omits null fields, so an unset id is simply absent from the
	 * request.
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
