/*
 * Request parameters for adding or removing a favorite. It sends the whole post as an ITalkInfo
 * object, the acting user's code, and a string flag, isAdd. The values of isAdd are not defined
 * here.
 */
package com.lanviza.myCollege.bean.iTalk.favorite;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;

/**
 * @desc 收藏我说列表/删除我说收藏的请求参数的实体
 */
public class ITalkFavoriteReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Kept as a String rather than a boolean, so whatever value the caller sets is passed through
	 * unchanged.
	 */
	@Expose
	private String isAdd;
	/**
	 * The JSON key is italk, with a lowercase t, unlike the iTalkInfo keys used elsewhere; the
	 * getItalk and setItalk names follow it.
	 */
	@Expose
	private ITalkInfo italk;
	@Expose
	private Integer userCode;
	
	
	public String getIsAdd() {
		return isAdd;
	}
	public ITalkInfo getItalk() {
		return italk;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public void setIsAdd(String isAdd) {
		this.isAdd = isAdd;
	}
	public void setItalk(ITalkInfo italk) {
		this.italk = italk;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

}
