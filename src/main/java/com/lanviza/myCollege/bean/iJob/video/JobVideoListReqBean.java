/*
 * Filter sent when asking for the video list: a postType, an induType and a cityCode, each a
 * string that may be left null.
 */
package com.lanviza.myCollege.bean.iJob.video;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 
 * 视频展示页面请求对象
 *
 *
 */
public class JobVideoListReqBean extends RequestBean {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * These strings have the same type as the postType and induType fields of PostTypeInfo,
	 * InduTypeInfo and JobVideoInfo.
	 */
	@Expose
	private String postType;
	@Expose
	private String induType;
	@Expose
	private String cityCode;
	
	public String getCityCode() {
		return cityCode;
	}
	public String getInduType() {
		return induType;
	}
	public String getPostType() {
		return postType;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setInduType(String induType) {
		this.induType = induType;
	}
	public void setPostType(String postType) {
		this.postType = postType;
	}
	
}
