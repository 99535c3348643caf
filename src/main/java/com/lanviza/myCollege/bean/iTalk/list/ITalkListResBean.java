/*
 * Response with a list of iTalk posts; Gson turns each element of a JSON array into an ITalkInfo.
 */
package com.lanviza.myCollege.bean.iTalk.list;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;

import java.util.List;

/**
 * @desc 获取我说列表响应参数的实体
 */
public class ITalkListResBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null when the JSON lacks this key and empty when the array is empty, so callers need to
	 * handle both cases.
	 */
	@Expose
	private List<ITalkInfo> iTalkList;

	public List<ITalkInfo> getiTalkList() {
		return iTalkList;
	}

	public void setiTalkList(List<ITalkInfo> iTalkList) {
		this.iTalkList = iTalkList;
	}
	
	

}
